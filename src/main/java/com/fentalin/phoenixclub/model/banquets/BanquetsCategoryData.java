/*
 * Gson model of one banquet category with a name, a description and image URLs. Being Serializable
 * lets it be put into an Intent or Bundle.
 */
package com.fentalin.phoenixclub.model.banquets;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One banquet category. Serializable so it can travel in a Bundle.
 */
public class BanquetsCategoryData implements Serializable {

    @SerializedName("description")
    private String mDescription;
    /**
     * Null if the JSON has no images key.
     */
    @SerializedName("images")
    private List<String> mImages;
    @SerializedName("name")
    private String mName;

    public String getDescription() {
        return mDescription;
    }

    public List<String> getImages() {
        return mImages;
    }

    public String getName() {
        return mName;
    }
}
