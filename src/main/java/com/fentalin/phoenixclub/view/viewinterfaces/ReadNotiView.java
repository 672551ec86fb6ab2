package com.fentalin.phoenixclub.view.viewinterfaces;

/**
 * Told by ReadNotiPresenterImpl when a notification was marked read.
 */
public interface ReadNotiView {

    void onSuccessfullRead();
}
