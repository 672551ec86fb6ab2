/*
 * Gson model of a member balance reply. Balance, ErrMsg and Status are boxed types, so each is
 * null when its key is missing from the JSON, and callers that unbox getStatus or getBalance must
 * check for null first.
 */
package com.fentalin.phoenixclub.model;

import com.google.gson.annotations.SerializedName;

public class MemberBalanceResponse {

    @SerializedName("Balance")
    private Double mBalance;
    @SerializedName("ErrMsg")
    private String mErrMsg;
    @SerializedName("Status")
    private Boolean mStatus;

    public Double getBalance() {
        return mBalance;
    }

    public void setBalance(Double balance) {
        mBalance = balance;
    }

    public String getErrMsg() {
        return mErrMsg;
    }

    public void setErrMsg(String errMsg) {
        mErrMsg = errMsg;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public void setStatus(Boolean status) {
        mStatus = status;
    }

}
