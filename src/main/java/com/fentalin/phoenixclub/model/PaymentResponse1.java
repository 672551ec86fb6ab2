/*
 * Gson model of a payment reply whose result field is a nested PaymentResult object, which Gson
 * builds from the result JSON object using that class's own mappings.
 */
package com.fentalin.phoenixclub.model;

import com.google.gson.annotations.SerializedName;

public class PaymentResponse1 {

    /**
     * Declared as Object, so Gson fills it with whatever JSON type arrives: a string stays a
     * String, a number becomes a Double, an object becomes a map, and callers must check the type
     * before casting.
     */
    @SerializedName("errorCode")
    private Object errorCode;

    @SerializedName("message")
    private String message;

    /**
     * Typed as Object like errorCode, so the same type check applies before any cast.
     */
    @SerializedName("responseCode")
    private Object responseCode;

    @SerializedName("result")
    private PaymentResult result;

    @SerializedName("status")
    private int status;

    public Object getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public Object getResponseCode() {
        return responseCode;
    }

    public PaymentResult getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseCode(Object responseCode) {
        this.responseCode = responseCode;
    }

    public void setResult(PaymentResult result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The result part of the string comes from PaymentResult's own toString.
     */
    @Override
    public String toString() {
        return
                "PaymentResponse1{" +
                        "result = '" + result + '\'' +
                        ",errorCode = '" + errorCode + '\'' +
                        ",message = '" + message + '\'' +
                        ",status = '" + status + '\'' +
                        ",responseCode = '" + responseCode + '\'' +
                        "}";
    }
}
