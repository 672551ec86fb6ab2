package com.fentalin.phoenixclub.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson body of the gallery call: a text status and the image URLs.
 */
public class GalleryResponse {

    @SerializedName("status")
    private String mStatus;
    @SerializedName("image")
    private List<String> mImage;

    public String getStatus() {
        return mStatus;
    }

    public List<String> getImage() {
        return mImage;
    }
}
