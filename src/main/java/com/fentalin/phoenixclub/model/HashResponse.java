/*
 * Gson model of a hash request reply holding errorCode, responseCode, result and status, with
 * getters, setters and a toString that prints all four fields.
 */
package com.fentalin.phoenixclub.model;

import com.google.gson.annotations.SerializedName;

public class HashResponse {

    @SerializedName("errorCode")
    private String errorCode;

    @SerializedName("responseCode")
    private String responseCode;

    @SerializedName("result")
    private String result;

    /**
     * A primitive int, so a reply without this key reads as 0.
     */
    @SerializedName("status")
    private int status;

    /**
     * Returns errorCode, the same value getErrorCode gives; no discount key is mapped in this
     * class.
     */
    public String getDiscount() {
        return errorCode;
    }


    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return
                "HashResponse{" +
                        "result = '" + result + '\'' +
                        ",status = '" + status + '\'' +
                        ",errorCode = '" + errorCode + '\'' +
                        ",responseCode = '" + responseCode + '\'' +
                        "}";
    }
}
