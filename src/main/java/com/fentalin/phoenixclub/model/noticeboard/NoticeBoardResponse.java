package com.fentalin.phoenixclub.model.noticeboard;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson body of the notice board call. Status arrives as text.
 */
public class NoticeBoardResponse {

    @SerializedName("data")
    private List<NoticeBoardData> mData;
    @SerializedName("status")
    private String mStatus;

    public List<NoticeBoardData> getData() {
        return mData;
    }

    public String getStatus() {
        return mStatus;
    }
}
