/*
 * Contract for loading a member's balance and profile, each with optional progress.
 */
package com.fentalin.phoenixclub.presenter;

public interface MemberProfilePresenter {
    void getMemberBalance(String m_id,boolean isNeedProgress);
    void getMemberProfileData(String m_id,boolean isNeedProgress);
}
