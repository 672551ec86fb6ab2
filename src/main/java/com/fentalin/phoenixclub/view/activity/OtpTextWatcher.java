/*
 * Watches the OTP field and, once it holds exactly six characters and the linked activity already
 * has a verification ID from a sent code, builds a Firebase phone credential from that ID and the
 * typed code and passes it to the activity's sign-in method.
 */
package com.fentalin.phoenixclub.view.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;

import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

class OtpTextWatcher implements TextWatcher {
    /**
     * Activity whose mVerificationId and signInWithPhoneAuthCredential the watcher uses; it must
     * be set before any text change reaches afterTextChanged.
     */
    PhoneAuthenticationActivity activity;
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.length() > 0) {
            Log.d(PhoneAuthenticationActivity.TAG, "afterTextChanged: "+editable);
            // The non-empty ID check keeps a six-character entry from becoming a credential before
            // Firebase's onCodeSent has run; shorter or longer entries are ignored.
            if (editable.length()==6&&!TextUtils.isEmpty(activity.mVerificationId)){
                PhoneAuthCredential credential = PhoneAuthProvider.getCredential(activity.mVerificationId, editable.toString());
                activity.signInWithPhoneAuthCredential(credential);
            }
        }
    }
}
