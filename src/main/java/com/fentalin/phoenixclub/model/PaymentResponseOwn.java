package com.fentalin.phoenixclub.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson body of the payment record call. Status arrives as text.
 */
public class PaymentResponseOwn {

    @SerializedName("status")
    private String mStatus;
    @SerializedName("message")
    private String mMessage;

    public String getStatus() {
        return mStatus;
    }

    public String getMessage() {
        return mMessage;
    }
}
