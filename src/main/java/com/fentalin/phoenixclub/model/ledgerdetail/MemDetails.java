/*
 * Gson fills the three text fields by key, and a missing key leaves its field null; there are no
 * setters.
 */
package com.fentalin.phoenixclub.model.ledgerdetail;

import com.google.gson.annotations.SerializedName;

/**
 * Name and address of the member a bill belongs to.
 */
public class MemDetails {

    @SerializedName("MemberAddress1")
    private String mMemberAddress1;
    @SerializedName("MemberCity")
    private String mMemberCity;
    @SerializedName("MemberName")
    private String mMemberName;

    public String getMemberAddress1() {
        return mMemberAddress1;
    }

    public String getMemberCity() {
        return mMemberCity;
    }

    public String getMemberName() {
        return mMemberName;
    }
}
