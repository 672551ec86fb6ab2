package com.fentalin.phoenixclub.model.boardandmanagement;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson body of a members page: a text status, an HTML text and the member cards.
 */
public class BoardAndManagementResponse {

    @SerializedName("data")
    private String mData;
    @SerializedName("members")
    private List<BoardAndManagementData> mMembers;
    @SerializedName("status")
    private String mStatus;

    public String getData() {
        return mData;
    }

    public List<BoardAndManagementData> getMembers() {
        return mMembers;
    }

    public String getStatus() {
        return mStatus;
    }
}
