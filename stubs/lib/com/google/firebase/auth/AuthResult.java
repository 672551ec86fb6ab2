// Stand-in for firebase-auth (com.google.firebase:firebase-auth): not served by any registry here.
package com.google.firebase.auth;

/** The outcome of a successful sign-in. */
public class AuthResult {

    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
