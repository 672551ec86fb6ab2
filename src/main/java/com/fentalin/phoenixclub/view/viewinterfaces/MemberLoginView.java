/*
 * Callbacks for the login flow: progress toggles, an error without text, a failure with its
 * message, the login response, the member profile and a completed registration.
 */
package com.fentalin.phoenixclub.view.viewinterfaces;

import com.fentalin.phoenixclub.model.MemberDetailResponse;
import com.fentalin.phoenixclub.model.MemberLoginResponse;

/**
 * Receives login, profile and registration outcomes from MemberLoginPresenterImpl.
 */
public interface MemberLoginView {

    void showProgress();

    void hideProgress();

    void onLoginError();

    void onLoginFailure(String errLogin);

    void onSuccessfullLogin(MemberLoginResponse response);

    void setMemberProfile(MemberDetailResponse response);

    void onSuccessfullRegister();
}
