// Stand-in for firebase-auth (com.google.firebase:firebase-auth): not served by any registry here.
package com.google.firebase.auth;

/** The signed-in user: just the phone number that was verified. */
public class FirebaseUser {

    private final String phoneNumber;

    FirebaseUser(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
