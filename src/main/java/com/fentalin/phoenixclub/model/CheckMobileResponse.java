/*
 * Read-only Gson model of a mobile-check reply. With no setters, only deserialization fills
 * ErrMsg, MemCode and Status, and absent primitives stay 0 or false.
 */
package com.fentalin.phoenixclub.model;

import com.google.gson.annotations.SerializedName;

public class CheckMobileResponse {

    @SerializedName("ErrMsg")
    private String errMsg;
    @SerializedName("MemCode")
    private int memCode;
    @SerializedName("Status")
    private boolean status;

    public String getErrMsg() {
        return errMsg;
    }

    public int getMemCode() {
        return memCode;
    }

    public boolean isStatus() {
        return status;
    }
}
