package com.fentalin.phoenixclub.model.notificationmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson body of the notification list call.
 */
public class NotificationListResponse {

    @SerializedName("data")
    private List<NotificationListData> mData;

    public List<NotificationListData> getData() {
        return mData;
    }
}
