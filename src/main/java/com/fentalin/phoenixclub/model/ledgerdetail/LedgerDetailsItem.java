package com.fentalin.phoenixclub.model.ledgerdetail;

import com.google.gson.annotations.SerializedName;

/**
 * One ledger or tax row of a voucher. Only one of the two amounts is normally set.
 */
public class LedgerDetailsItem {

    @SerializedName("CrAmount")
    private String mCrAmount;
    @SerializedName("Details")
    private String mDetails;
    @SerializedName("DrAmount")
    private String mDrAmount;
    @SerializedName("SrNo")
    private int mSrNo;

    public String getCrAmount() {
        return mCrAmount;
    }

    public String getDetails() {
        return mDetails;
    }

    public String getDrAmount() {
        return mDrAmount;
    }

    public int getSrNo() {
        return mSrNo;
    }
}
