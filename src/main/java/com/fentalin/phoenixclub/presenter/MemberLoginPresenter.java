/*
 * Contract for password login, fetching a member profile by m_id, and registration with phone,
 * device and member fields.
 */
package com.fentalin.phoenixclub.presenter;

public interface MemberLoginPresenter {

    void checkLoginStatus(String username, String pwd);

    void getMemberProfileData(String m_id);

    void register(String phoneNumber, String deviceId, String androidId, String memberCode, String memberStatus, String category, String email, String name);
}
