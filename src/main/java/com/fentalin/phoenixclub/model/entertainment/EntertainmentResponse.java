package com.fentalin.phoenixclub.model.entertainment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson body of the history page: a text status, an HTML text and slider images.
 */
public class EntertainmentResponse {

    @SerializedName("data")
    private String mData;
    @SerializedName("image")
    private List<String> mImage;
    @SerializedName("status")
    private String mStatus;

    public String getData() {
        return mData;
    }

    public List<String> getImage() {
        return mImage;
    }

    public String getStatus() {
        return mStatus;
    }
}
