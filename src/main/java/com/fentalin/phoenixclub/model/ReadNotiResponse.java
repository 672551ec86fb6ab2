package com.fentalin.phoenixclub.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson body of the mark-as-read call.
 */
public class ReadNotiResponse {

    @SerializedName("message")
    private String mMessage;

    public String getMessage() {
        return mMessage;
    }
}
