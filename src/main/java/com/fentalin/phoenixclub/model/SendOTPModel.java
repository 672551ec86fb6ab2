package com.fentalin.phoenixclub.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson body of the OTP send and check calls. Status arrives as text.
 */
public class SendOTPModel {

    @SerializedName("message")
    private String mMessage;
    @SerializedName("status")
    private String mStatus;

    public String getMessage() {
        return mMessage;
    }

    public String getStatus() {
        return mStatus;
    }
}
