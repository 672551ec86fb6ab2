package com.fentalin.phoenixclub.model;

import com.google.gson.annotations.SerializedName;

/**
 * Member-service result of a received payment; VNum is the voucher number.
 */
public class ReceivePaymentResponse {

    @SerializedName("ErrMsg")
    private String mErrMsg;
    @SerializedName("Status")
    private boolean mStatus;
    @SerializedName("VNum")
    private String mVNum;

    public String getErrMsg() {
        return mErrMsg;
    }

    public boolean isStatus() {
        return mStatus;
    }

    public String getVNum() {
        return mVNum;
    }
}
