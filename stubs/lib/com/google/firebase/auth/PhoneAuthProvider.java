// Stand-in for firebase-auth (com.google.firebase:firebase-auth): not served by any registry here.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Issues a random 6-digit code per verification and keeps it in memory. No SMS is sent: the code
 * is written to the log (tag PhoneAuthProvider) so a tester can type it in.
 */
public class PhoneAuthProvider {

    /** Receives the outcome of verifyPhoneNumber on the main thread. */
    public abstract static class OnVerificationStateChangedCallbacks {

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }
    }

    /** Handed to onCodeSent; carries nothing here. */
    public static class ForceResendingToken {

        ForceResendingToken() {
        }
    }

    private static final String TAG = "PhoneAuthProvider";
    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();

    /** verification id -> {phone number, code} */
    private static final Map<String, String[]> ISSUED = new ConcurrentHashMap<>();

    private final SecureRandom random = new SecureRandom();

    private PhoneAuthProvider() {
    }

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    public static PhoneAuthCredential getCredential(String verificationId, String code) {
        return new PhoneAuthCredential(verificationId, code);
    }

    /**
     * Issues a code for phoneNumber and reports onCodeSent, then onCodeAutoRetrievalTimeOut after
     * the timeout. An empty number is reported to onVerificationFailed. Nothing is reported once
     * the activity is finishing.
     */
    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, final Activity activity,
                                  final OnVerificationStateChangedCallbacks callbacks) {
        Handler main = new Handler(Looper.getMainLooper());
        if (TextUtils.isEmpty(phoneNumber)) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (!activity.isFinishing()) {
                        callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException("Invalid phone number."));
                    }
                }
            });
            return;
        }
        final String verificationId = UUID.randomUUID().toString();
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        ISSUED.put(verificationId, new String[]{phoneNumber, code});
        Log.i(TAG, "Verification code for " + phoneNumber + ": " + code + " (verification id " + verificationId + ")");
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    callbacks.onCodeSent(verificationId, new ForceResendingToken());
                }
            }
        });
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    callbacks.onCodeAutoRetrievalTimeOut(verificationId);
                }
            }
        }, unit.toMillis(timeout));
    }

    /** The phone number the credential's code was issued for, or null if the code does not match. */
    static String verifiedPhoneNumber(PhoneAuthCredential credential) {
        String[] issued = credential.verificationId == null ? null : ISSUED.get(credential.verificationId);
        if (issued == null || !issued[1].equals(credential.smsCode)) {
            return null;
        }
        return issued[0];
    }
}
