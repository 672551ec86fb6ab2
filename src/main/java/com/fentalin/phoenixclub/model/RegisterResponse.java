package com.fentalin.phoenixclub.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson body of the device registration call. Status arrives as text.
 */
public class RegisterResponse {

    @SerializedName("message")
    private String mMessage;
    @SerializedName("status")
    private String mStatus;
    @SerializedName("user_id")
    private String mUserId;

    public String getMessage() {
        return mMessage;
    }

    public String getStatus() {
        return mStatus;
    }

    public String getUserId() {
        return mUserId;
    }
}
