package com.fentalin.phoenixclub.presenter;

/**
 * Login, profile fetch and registration for the member login screen.
 */
public interface MemberLoginPresenter {

    void checkLoginStatus(String email, String pwd);

    void getMemberProfileData(String m_id);

    void register(String ch_FN, String ch_LN, String ch_Email, String ch_Mobile, String ch_Gender, String ch_DOB, String ch_Address, String ch_Password);
}
