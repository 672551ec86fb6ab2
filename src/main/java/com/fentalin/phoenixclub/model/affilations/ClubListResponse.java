/*
 * Gson model of the member-service club list reply: the clubs, an error message and a status flag.
 */
package com.fentalin.phoenixclub.model.affilations;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Member-service list of affiliated clubs in one city.
 */
public class ClubListResponse {

    @SerializedName("ClubList")
    private List<ClubListDataItem> mClubList;
    @SerializedName("ErrMsg")
    private String mErrMsg;
    /**
     * Primitive, so a missing Status reads as false.
     */
    @SerializedName("Status")
    private boolean mStatus;

    public List<ClubListDataItem> getClubList() {
        return mClubList;
    }

    public String getErrMsg() {
        return mErrMsg;
    }

    public boolean isStatus() {
        return mStatus;
    }
}
