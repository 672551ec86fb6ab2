package com.fentalin.phoenixclub.model.notificationmodel;

import com.google.gson.annotations.SerializedName;

/**
 * Gson body of the unread badge count call. Status arrives as text.
 */
public class NotificationBadgeCountResponse {

    @SerializedName("count")
    private Integer mCount;
    @SerializedName("status")
    private String mStatus;

    public Integer getCount() {
        return mCount;
    }

    public String getStatus() {
        return mStatus;
    }
}
