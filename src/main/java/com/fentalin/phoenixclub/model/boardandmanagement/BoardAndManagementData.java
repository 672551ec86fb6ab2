/*
 * Gson model of one member card: a name, a position that is null when its key is missing, and one
 * photo URL held as a single string.
 */
package com.fentalin.phoenixclub.model.boardandmanagement;

import com.google.gson.annotations.SerializedName;

/**
 * One member card: name, optional position and a photo URL.
 */
public class BoardAndManagementData {

    @SerializedName("images")
    private String mImages;
    @SerializedName("name")
    private String mName;
    @SerializedName("position")
    private String mPosition;

    public String getImages() {
        return mImages;
    }

    public String getName() {
        return mName;
    }

    public String getPosition() {
        return mPosition;
    }
}
