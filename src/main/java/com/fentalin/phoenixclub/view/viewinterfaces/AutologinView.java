package com.fentalin.phoenixclub.view.viewinterfaces;

import com.fentalin.phoenixclub.model.MemberOtpResponse;

/**
 * Receives the OTP request outcome from AutoLoginPresenterImpl.
 */
public interface AutologinView {

    void showProgress();

    void hideProgress();

    void onsentOtpSucessfully(MemberOtpResponse response);

    void onOtpNotSent(String errMsg);
}
