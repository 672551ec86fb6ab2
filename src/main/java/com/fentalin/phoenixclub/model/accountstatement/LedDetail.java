/*
 * Gson model of one member ledger entry: an account code, two amounts, a bill date and number, a
 * company name, CrDr and a narration, all exposed through read-only getters.
 */
package com.fentalin.phoenixclub.model.accountstatement;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the member ledger.
 */
public class LedDetail {

    /**
     * Gson fills these fields by reflection, so a key missing from the JSON leaves a number at
     * zero and a string at null.
     */
    @SerializedName("ActCode")
    private int mActCode;
    @SerializedName("Amount")
    private double mAmount;
    @SerializedName("BillDate")
    private String mBillDate;
    @SerializedName("BillNum")
    private String mBillNum;
    @SerializedName("CompanyName")
    private String mCompanyName;
    @SerializedName("CrDr")
    private String mCrDr;
    /**
     * Kept apart from Amount; both are doubles, so sums of them can show floating-point rounding.
     */
    @SerializedName("DrAmount")
    private double mDrAmount;
    @SerializedName("Narration")
    private String mNarration;

    public int getActCode() {
        return mActCode;
    }

    public double getAmount() {
        return mAmount;
    }

    public String getBillDate() {
        return mBillDate;
    }

    public String getBillNum() {
        return mBillNum;
    }

    public String getCompanyName() {
        return mCompanyName;
    }

    public String getCrDr() {
        return mCrDr;
    }

    public double getDrAmount() {
        return mDrAmount;
    }

    public String getNarration() {
        return mNarration;
    }
}
