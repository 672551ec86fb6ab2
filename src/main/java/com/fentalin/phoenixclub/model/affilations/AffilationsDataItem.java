package com.fentalin.phoenixclub.model.affilations;

import com.google.gson.annotations.SerializedName;

/**
 * One country, state or city: its code and its name.
 */
public class AffilationsDataItem {

    @SerializedName("Code")
    private String mCode;
    @SerializedName("Desc")
    private String mDesc;

    public String getCode() {
        return mCode;
    }

    public String getDesc() {
        return mDesc;
    }
}
