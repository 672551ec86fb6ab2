/*
 * Gson model for contact details: each field carries a SerializedName matching a snake_case JSON
 * key, and plain getters and setters read and replace the fields. All values, latitude and
 * longitude included, arrive as strings, and phone_key and phone_value arrive as two separate
 * string lists.
 */
package com.fentalin.phoenixclub.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContactUsResponse {
    @SerializedName("address")
    private String mAddress;
    @SerializedName("contact_person")
    private String mContactPerson;
    @SerializedName("contact_person_number")
    private String mContactPersonNumber;
    @SerializedName("email")
    private String mEmail;
    /**
     * Kept as text, so a caller needing a coordinate must parse it, for example with
     * Double.parseDouble on "12.97", and must handle null when the key is absent.
     */
    @SerializedName("latitude")
    private String mLatitude;
    @SerializedName("longitude")
    private String mLongitude;
    /**
     * Parallel to phone_value; nothing here checks that both lists have the same length, so a
     * reader pairing entries by index must guard against a mismatch.
     */
    @SerializedName("phone_key")
    private List<String> mPhoneKey;
    @SerializedName("phone_number")
    private String mPhoneNumber;
    @SerializedName("phone_value")
    private List<String> mPhoneValue;
    /**
     * Status is a string here, unlike the Boolean Status in the member responses.
     */
    @SerializedName("status")
    private String mStatus;

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public String getContactPerson() {
        return mContactPerson;
    }

    public void setContactPerson(String contactPerson) {
        mContactPerson = contactPerson;
    }

    public String getContactPersonNumber() {
        return mContactPersonNumber;
    }

    public void setContactPersonNumber(String contactPersonNumber) {
        mContactPersonNumber = contactPersonNumber;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getLatitude() {
        return mLatitude;
    }

    public void setLatitude(String latitude) {
        mLatitude = latitude;
    }

    public String getLongitude() {
        return mLongitude;
    }

    public void setLongitude(String longitude) {
        mLongitude = longitude;
    }

    public List<String> getPhoneKey() {
        return mPhoneKey;
    }

    public void setPhoneKey(List<String> phoneKey) {
        mPhoneKey = phoneKey;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        mPhoneNumber = phoneNumber;
    }

    public List<String> getPhoneValue() {
        return mPhoneValue;
    }

    public void setPhoneValue(List<String> phoneValue) {
        mPhoneValue = phoneValue;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

}
