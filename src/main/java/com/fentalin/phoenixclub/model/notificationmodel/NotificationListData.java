/*
 * Gson model of one notification: attached file names, id, message, sent time, read status and
 * subject, all held as text except the file list. Setters exist for most fields, but sent time and
 * status can only come from parsing.
 */
package com.fentalin.phoenixclub.model.notificationmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One notification. Serializable so it can travel in a Bundle; status "1" means read.
 */
public class NotificationListData implements Serializable {

    @SerializedName("filename")
    private List<String> mFilename;
    @SerializedName("id")
    private String mId;
    @SerializedName("msg")
    private String mMsg;
    @SerializedName("sent_on")
    private String mSentOn;
    /**
     * Held as text, so checking whether a notification is read means comparing strings, not
     * numbers.
     */
    @SerializedName("status")
    private String mStatus;
    @SerializedName("subject")
    private String mSubject;

    public List<String> getFilename() {
        return mFilename;
    }

    public void setFilename(List<String> filename) {
        mFilename = filename;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public String getSentOn() {
        return mSentOn;
    }

    public String getStatus() {
        return mStatus;
    }

    public String getSubject() {
        return mSubject;
    }

    public void setSubject(String subject) {
        mSubject = subject;
    }
}
