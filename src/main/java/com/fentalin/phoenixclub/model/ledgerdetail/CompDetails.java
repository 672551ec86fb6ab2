package com.fentalin.phoenixclub.model.ledgerdetail;

import com.google.gson.annotations.SerializedName;

/**
 * Name and address of the club company that issued a bill.
 */
public class CompDetails {

    @SerializedName("CompAdress1")
    private String mCompAdress1;
    @SerializedName("CompCity")
    private String mCompCity;
    @SerializedName("CompName")
    private String mCompName;

    public String getCompAdress1() {
        return mCompAdress1;
    }

    public String getCompCity() {
        return mCompCity;
    }

    public String getCompName() {
        return mCompName;
    }
}
