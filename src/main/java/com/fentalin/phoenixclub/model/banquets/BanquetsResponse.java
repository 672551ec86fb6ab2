package com.fentalin.phoenixclub.model.banquets;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson body of the banquets page: a text status, slider images and categories.
 */
public class BanquetsResponse {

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
     * Banquet slider images and the banquet categories.
     */
    public static class Data {

        @SerializedName("banquet_images")
        private List<String> mBanquetImages;
        @SerializedName("category_data")
        private List<BanquetsCategoryData> mCategoryData;

        public List<String> getBanquetImages() {
            return mBanquetImages;
        }

        public List<BanquetsCategoryData> getCategoryData() {
            return mCategoryData;
        }
    }
}
