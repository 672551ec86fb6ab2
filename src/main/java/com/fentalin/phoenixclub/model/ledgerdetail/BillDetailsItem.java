/*
 * Gson model of one bill line: a serial number as text, the item name, quantity, rate and amount,
 * with read-only getters.
 */
package com.fentalin.phoenixclub.model.ledgerdetail;

import com.google.gson.annotations.SerializedName;

/**
 * One item row of a bill. The last row carries the totals.
 */
public class BillDetailsItem {

    @SerializedName("Amount")
    private double mAmount;
    @SerializedName("ItemName")
    private String mItemName;
    /**
     * Quantity is an int, so Gson fails to parse a JSON value that is not a whole number.
     */
    @SerializedName("Qty")
    private int mQty;
    @SerializedName("Rate")
    private double mRate;
    @SerializedName("SrNo")
    private String mSrNo;

    public double getAmount() {
        return mAmount;
    }

    public String getItemName() {
        return mItemName;
    }

    public int getQty() {
        return mQty;
    }

    public double getRate() {
        return mRate;
    }

    public String getSrNo() {
        return mSrNo;
    }
}
