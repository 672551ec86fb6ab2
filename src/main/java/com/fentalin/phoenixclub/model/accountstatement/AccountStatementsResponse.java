package com.fentalin.phoenixclub.model.accountstatement;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Member-service ledger of one member. Status is null when its key is missing.
 */
public class AccountStatementsResponse {

    @SerializedName("LedDetails")
    private ArrayList<LedDetail> mLedDetails;
    @SerializedName("Status")
    private Boolean mStatus;

    public ArrayList<LedDetail> getLedDetails() {
        return mLedDetails;
    }

    public Boolean getStatus() {
        return mStatus;
    }
}
