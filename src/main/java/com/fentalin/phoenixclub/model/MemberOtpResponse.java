/*
 * Gson model of an OTP reply with read-only ErrMsg, OTP and Status. setMemCode is the only setter,
 * so a caller can replace the member code after parsing; absent primitives read as 0 or false.
 */
package com.fentalin.phoenixclub.model;

import com.google.gson.annotations.SerializedName;

public class MemberOtpResponse {

    @SerializedName("ErrMsg")
    private String errMsg;
    @SerializedName("MemCode")
    private int memCode;
    @SerializedName("OTP")
    private int otp;
    @SerializedName("Status")
    private boolean status;

    public String getErrMsg() {
        return errMsg;
    }

    public int getMemCode() {
        return memCode;
    }

    public int getOTP() {
        return otp;
    }

    public boolean isStatus() {
        return status;
    }

    public void setMemCode(int memCode) {
        this.memCode = memCode;
    }
}
