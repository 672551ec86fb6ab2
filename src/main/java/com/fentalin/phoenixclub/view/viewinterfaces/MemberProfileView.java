/*
 * Callbacks for the profile screen: progress toggles, then the member's balance and detail record
 * as separate calls.
 */
package com.fentalin.phoenixclub.view.viewinterfaces;

import com.fentalin.phoenixclub.model.MemberBalanceResponse;
import com.fentalin.phoenixclub.model.MemberDetailResponse;

/**
 * Receives balance and profile from MemberProfilePresenterImpl.
 */
public interface MemberProfileView {

    void showProgress();

    void hideProgress();

    void setMemberBalance(MemberBalanceResponse memberBalance);

    void setMemberProfile(MemberDetailResponse memberDetailResponse);
}
