/*
 * Gson model of a member login reply. MemCode is a boxed Long, so a code beyond int range still
 * parses, and a missing key leaves getMemCode or getStatus returning null.
 */
package com.fentalin.phoenixclub.model;

import com.google.gson.annotations.SerializedName;

public class MemberLoginResponse {

    @SerializedName("ErrMsg")
    private String mErrMsg;
    @SerializedName("MemCode")
    private Long mMemCode;
    @SerializedName("Status")
    private Boolean mStatus;

    public String getErrMsg() {
        return mErrMsg;
    }

    public void setErrMsg(String errMsg) {
        mErrMsg = errMsg;
    }

    public Long getMemCode() {
        return mMemCode;
    }

    public void setMemCode(Long memCode) {
        mMemCode = memCode;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public void setStatus(Boolean status) {
        mStatus = status;
    }

}
