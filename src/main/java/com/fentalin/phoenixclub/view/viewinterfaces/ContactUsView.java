package com.fentalin.phoenixclub.view.viewinterfaces;

import com.fentalin.phoenixclub.model.ContactUsResponse;

/**
 * Receives the club contact details from ContactUsPresenterImpl.
 */
public interface ContactUsView {

    void showProgress();

    void hideProgress();

    void setContactData(ContactUsResponse response);

    void onError();
}
