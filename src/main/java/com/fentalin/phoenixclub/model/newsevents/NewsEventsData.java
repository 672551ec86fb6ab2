/*
 * Gson model of one news or event entry with a name, a description, a list of image URLs and a
 * type text. It also has setters, so entries can be built or edited in code and not only parsed.
 */
package com.fentalin.phoenixclub.model.newsevents;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One news item or event; type tells them apart.
 */
public class NewsEventsData {

    @SerializedName("description")
    private String mDescription;
    /**
     * The JSON value must be an array; a missing key leaves this null.
     */
    @SerializedName("image")
    private List<String> mImage;
    @SerializedName("name")
    private String mName;
    @SerializedName("type")
    private String mType;

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public List<String> getImage() {
        return mImage;
    }

    public void setImage(List<String> image) {
        mImage = image;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }
}
