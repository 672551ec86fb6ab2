// Stand-in for firebase-auth (com.google.firebase:firebase-auth): not served by any registry here.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

/** A wrong verification code, or a phone number that cannot be verified. */
public class FirebaseAuthInvalidCredentialsException extends FirebaseException {

    public FirebaseAuthInvalidCredentialsException(String message) {
        super(message);
    }
}
