/*
 * Contract for checking a mobile number and requesting a member's OTP.
 */
package com.fentalin.phoenixclub.presenter;

public interface AutologinPresenter {
    void checkMobile(String mobile);

    void getMemberOTP(String m_id, String mobile);
}
