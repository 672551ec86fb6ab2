package com.fentalin.phoenixclub.model.newsevents;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson body of the news and events call. Status arrives as text.
 */
public class NewsEventsResponse {

    @SerializedName("data")
    private List<NewsEventsData> mData;
    @SerializedName("status")
    private String mStatus;

    public List<NewsEventsData> getData() {
        return mData;
    }

    public String getStatus() {
        return mStatus;
    }
}
