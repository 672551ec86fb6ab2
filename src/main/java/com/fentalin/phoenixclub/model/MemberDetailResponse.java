/*
 * Gson model of a member profile reply: each private field is bound to a PascalCase JSON key by
 * SerializedName and exposed through a plain getter and setter. The class implements Serializable,
 * so an instance can be put in an Intent or Bundle extra and passed between screens whole; every
 * field is a String or a Boolean, and both are serializable. Status and ErrMsg arrive in the same
 * object as the profile fields.
 */
package com.fentalin.phoenixclub.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding or
 * removing a field changes that id, and a copy serialized by an older build then fails to
 * deserialize.
 */
public class MemberDetailResponse implements Serializable {

    @SerializedName("Address1")
    private String mAddress1;
    @SerializedName("Address2")
    private String mAddress2;
    @SerializedName("Address3")
    private String mAddress3;
    /**
     * Kept as raw text; nothing here parses or checks a date format.
     */
    @SerializedName("BirthDate")
    private String mBirthDate;
    @SerializedName("CategoryName")
    private String mCategoryName;
    @SerializedName("CityName")
    private String mCityName;
    @SerializedName("CorporateName")
    private String mCorporateName;
    /**
     * Held as text, so any arithmetic on it needs parsing by the caller, and a null must be
     * handled when the key is missing.
     */
    @SerializedName("CreditLimit")
    private String mCreditLimit;
    @SerializedName("EmailID")
    private String mEmailID;
    @SerializedName("ErrMsg")
    private String mErrMsg;
    @SerializedName("FatherName")
    private String mFatherName;
    /**
     * Boxed Boolean that is null when the key is absent, so a check like if (getImageExists())
     * throws a NullPointerException on a reply without this key.
     */
    @SerializedName("ImageExists")
    private Boolean mImageExists;
    @SerializedName("ImagePath")
    private String mImagePath;
    /**
     * Also a boxed Boolean, with the same null rule as ImageExists.
     */
    @SerializedName("IsOutStation")
    private Boolean mIsOutStation;
    /**
     * A String here, while MemberLoginResponse stores MemCode as a Long and CheckMobileResponse as
     * an int, so comparing codes across these models needs a conversion such as
     * Long.parseLong("1024").
     */
    @SerializedName("MemCode")
    private String mMemCode;
    /**
     * First, middle and last names are separate fields; any one may be null, and a caller must
     * join them for a full name.
     */
    @SerializedName("MemberFirstName")
    private String mMemberFirstName;
    @SerializedName("MemberLastName")
    private String mMemberLastName;
    @SerializedName("MemberMiddleName")
    private String mMemberMiddleName;
    @SerializedName("MobileNo")
    private String mMobileNo;
    @SerializedName("PanNo")
    private String mPanNo;
    /**
     * Phone1 and Phone2 are separate from MobileNo, and each is just the string from its own key.
     */
    @SerializedName("Phone1")
    private String mPhone1;
    @SerializedName("Phone2")
    private String mPhone2;
    /**
     * Remarks1 to Remarks3 are three independent free-text fields, and nothing here orders or
     * combines them.
     */
    @SerializedName("Remarks1")
    private String mRemarks1;
    @SerializedName("Remarks2")
    private String mRemarks2;
    @SerializedName("Remarks3")
    private String mRemarks3;
    @SerializedName("StateName")
    private String mStateName;
    /**
     * Boxed Boolean: null when Status is missing, so unboxing it without a check throws.
     */
    @SerializedName("Status")
    private Boolean mStatus;

    public String getAddress1() {
        return mAddress1;
    }

    public void setAddress1(String address1) {
        mAddress1 = address1;
    }

    public String getAddress2() {
        return mAddress2;
    }

    public void setAddress2(String address2) {
        mAddress2 = address2;
    }

    public String getAddress3() {
        return mAddress3;
    }

    public void setAddress3(String address3) {
        mAddress3 = address3;
    }

    public String getBirthDate() {
        return mBirthDate;
    }

    public void setBirthDate(String birthDate) {
        mBirthDate = birthDate;
    }

    public String getCategoryName() {
        return mCategoryName;
    }

    public void setCategoryName(String categoryName) {
        mCategoryName = categoryName;
    }

    public String getCityName() {
        return mCityName;
    }

    public void setCityName(String cityName) {
        mCityName = cityName;
    }

    public String getCorporateName() {
        return mCorporateName;
    }

    public void setCorporateName(String corporateName) {
        mCorporateName = corporateName;
    }

    public String getCreditLimit() {
        return mCreditLimit;
    }

    public void setCreditLimit(String creditLimit) {
        mCreditLimit = creditLimit;
    }

    public String getEmailID() {
        return mEmailID;
    }

    public void setEmailID(String EmailID) {
        mEmailID = EmailID;
    }

    public String getErrMsg() {
        return mErrMsg;
    }

    public void setErrMsg(String errMsg) {
        mErrMsg = errMsg;
    }

    public String getFatherName() {
        return mFatherName;
    }

    public void setFatherName(String fatherName) {
        mFatherName = fatherName;
    }

    public Boolean getImageExists() {
        return mImageExists;
    }

    public void setImageExists(Boolean imageExists) {
        mImageExists = imageExists;
    }

    public String getImagePath() {
        return mImagePath;
    }

    public void setImagePath(String imagePath) {
        mImagePath = imagePath;
    }

    public Boolean getIsOutStation() {
        return mIsOutStation;
    }

    public void setIsOutStation(Boolean isOutStation) {
        mIsOutStation = isOutStation;
    }

    public String getMemCode() {
        return mMemCode;
    }

    public void setMemCode(String memCode) {
        mMemCode = memCode;
    }

    public String getMemberFirstName() {
        return mMemberFirstName;
    }

    public void setMemberFirstName(String memberFirstName) {
        mMemberFirstName = memberFirstName;
    }

    public String getMemberLastName() {
        return mMemberLastName;
    }

    public void setMemberLastName(String memberLastName) {
        mMemberLastName = memberLastName;
    }

    public String getMemberMiddleName() {
        return mMemberMiddleName;
    }

    public void setMemberMiddleName(String memberMiddleName) {
        mMemberMiddleName = memberMiddleName;
    }

    public String getMobileNo() {
        return mMobileNo;
    }

    public void setMobileNo(String mobileNo) {
        mMobileNo = mobileNo;
    }

    public String getPanNo() {
        return mPanNo;
    }

    public void setPanNo(String panNo) {
        mPanNo = panNo;
    }

    public String getPhone1() {
        return mPhone1;
    }

    public void setPhone1(String phone1) {
        mPhone1 = phone1;
    }

    public String getPhone2() {
        return mPhone2;
    }

    public void setPhone2(String phone2) {
        mPhone2 = phone2;
    }

    public String getRemarks1() {
        return mRemarks1;
    }

    public void setRemarks1(String remarks1) {
        mRemarks1 = remarks1;
    }

    public String getRemarks2() {
        return mRemarks2;
    }

    public void setRemarks2(String remarks2) {
        mRemarks2 = remarks2;
    }

    public String getRemarks3() {
        return mRemarks3;
    }

    public void setRemarks3(String remarks3) {
        mRemarks3 = remarks3;
    }

    public String getStateName() {
        return mStateName;
    }

    public void setStateName(String stateName) {
        mStateName = stateName;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public void setStatus(Boolean status) {
        mStatus = status;
    }

}
