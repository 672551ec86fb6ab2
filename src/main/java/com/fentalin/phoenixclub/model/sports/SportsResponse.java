package com.fentalin.phoenixclub.model.sports;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson body of the sports page: a text status, slider images and categories.
 */
public class SportsResponse {

    @SerializedName("data")
    private Data mData;
    @SerializedName("status")
    private String mStatus;

    public Data getData() {
        return mData;
    }

    public String getStatus() {
        return mStatus;
    }

    /**
     * Sports slider images and the sports categories.
     */
    public static class Data {

        @SerializedName("category_data")
        private List<SportsCategoryData> mCategoryData;
        @SerializedName("sport_images")
        private List<String> mSportImages;

        public List<SportsCategoryData> getCategoryData() {
            return mCategoryData;
        }

        public List<String> getSportImages() {
            return mSportImages;
        }
    }
}
