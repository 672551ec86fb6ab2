/*
 * Contract for loading the club's contact details, with optional progress.
 */
package com.fentalin.phoenixclub.presenter;

public interface ContactUsPresenter {
    void getContactsDetail(boolean isNeedProgress);
}
