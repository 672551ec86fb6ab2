/*
 * Gson model of one affiliated club's contact details: two address lines, name, contact person,
 * email and mobile number, all held as text with read-only getters.
 */
package com.fentalin.phoenixclub.model.affilations;

import com.google.gson.annotations.SerializedName;

/**
 * Contact details of one affiliated club.
 */
public class ClubListDataItem {

    /**
     * A key missing from the JSON leaves its field null, so any code showing these values must
     * handle null.
     */
    @SerializedName("Address1")
    private String mAddress1;
    @SerializedName("Address2")
    private String mAddress2;
    @SerializedName("ClubName")
    private String mClubName;
    @SerializedName("ContactPerson")
    private String mContactPerson;
    @SerializedName("EmailID")
    private String mEmailID;
    @SerializedName("MobileNo")
    private String mMobileNo;

    public String getAddress1() {
        return mAddress1;
    }

    public String getAddress2() {
        return mAddress2;
    }

    public String getClubName() {
        return mClubName;
    }

    public String getContactPerson() {
        return mContactPerson;
    }

    public String getEmailID() {
        return mEmailID;
    }

    public String getMobileNo() {
        return mMobileNo;
    }
}
