/*
 * Gson model of a member-service reply: a list of code and name items, an error message and a
 * status flag.
 */
package com.fentalin.phoenixclub.model.affilations;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Member-service list of countries, states or cities of affiliated clubs.
 */
public class AffilationsDataResponse {

    @SerializedName("ClubDetails")
    private List<AffilationsDataItem> mClubDetails;
    @SerializedName("ErrMsg")
    private String mErrMsg;
    /**
     * Primitive, so a missing Status key reads as false.
     */
    @SerializedName("Status")
    private boolean mStatus;

    public List<AffilationsDataItem> getClubDetails() {
        return mClubDetails;
    }

    public String getErrMsg() {
        return mErrMsg;
    }

    public boolean isStatus() {
        return mStatus;
    }
}
