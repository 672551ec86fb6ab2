/*
 * Gson model of one notice: a name, a description and one image URL string, each null when its key
 * is missing; it has getters only.
 */
package com.fentalin.phoenixclub.model.noticeboard;

import com.google.gson.annotations.SerializedName;

/**
 * One notice with a single image URL.
 */
public class NoticeBoardData {

    @SerializedName("description")
    private String mDescription;
    @SerializedName("image")
    private String mImage;
    @SerializedName("name")
    private String mName;

    public String getDescription() {
        return mDescription;
    }

    public String getImage() {
        return mImage;
    }

    public String getName() {
        return mName;
    }
}
