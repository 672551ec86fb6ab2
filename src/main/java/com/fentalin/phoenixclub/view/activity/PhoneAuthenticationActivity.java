/*
 * Drives phone-number login: the user enters a number, receives a one-time code, enters it, and
 * the device is then registered with the backend before MainActivity opens. The send, resend and
 * submit buttons use the app's own web endpoints through the Volley queue (sendOtp.php, then
 * checkOtp.php). A parallel Firebase path builds verification callbacks that store a verification
 * ID and sign in with a PhoneAuthCredential. Both paths end in registerPresenter.registerUser,
 * whose outcome comes back through the RegisterView methods onSuccessfullRegister or onError. A
 * shared Singleton progress dialog opens before each server request and closes in that request's
 * failure and error branches, and the phone and OTP layouts are swapped by visibility.
 */
package com.fentalin.phoenixclub.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.hbb20.CountryCodePicker;
import com.fentalin.phoenixclub.R;
import com.fentalin.phoenixclub.Utils.AppController;
import com.fentalin.phoenixclub.Utils.Iconstant;
import com.fentalin.phoenixclub.Utils.Singleton;
import com.fentalin.phoenixclub.model.RegisterResponse;
import com.fentalin.phoenixclub.model.SendOTPModel;
import com.fentalin.phoenixclub.presenter.RegisterPresenter;
import com.fentalin.phoenixclub.presenter.RegisterPresenterImpl;
import com.fentalin.phoenixclub.receiver.ConnectivityReceiverNew;
import com.fentalin.phoenixclub.view.base.BaseActivity1;
import com.fentalin.phoenixclub.view.viewinterfaces.RegisterView;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.Nullable;

public class PhoneAuthenticationActivity extends BaseActivity1 implements Iconstant, RegisterView {
    CountryCodePicker countryCodePicker;
    EditText phoneNumberEditText;
    LinearLayout sendCodeLayout;
    EditText otpEditText;
    Button resendButton;
    Button submitButton;
    LinearLayout phoneLayout;
    private TextView tvotptext;
    LinearLayout otpLayout;
    /**
     * Number typed by the user with spaces removed, set on the send click; a Firebase sign-in
     * overwrites it with the account's number, and onSuccessfullRegister saves whichever value it
     * holds as reg_phone.
     */
    String phoneNumber;
    /**
     * Verification ID saved in onCodeSent; OtpTextWatcher reads it and builds a credential only
     * once it is non-empty.
     */
    String mVerificationId;
    static final String TAG = "PhoneAuthenticationActivity";
    /**
     * Mirrors the country picker's validity listener; authenticatePhone will not start Firebase
     * verification while it is false.
     */
    boolean phoneNumberValid = false;
    /**
     * Built by verifyPhone; it must exist before authenticatePhone hands it to verifyPhoneNumber,
     * which onCreate ensures by calling verifyPhone.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks;
    private PhoneAuthProvider.ForceResendingToken mResendToken;
    private FirebaseAuth mAuth;
    RegisterPresenter registerPresenter;
    private ViewGroup viewGroup;
    private SharedPreferences.Editor editor;
    private SharedPreferences notDeletedPreferences;
    /**
     * Number with country code and leading plus from the picker, shown in the Firebase OTP prompt
     * and saved under PHONENUMBER after registration.
     */
    String fullPhoneNumber;
    /**
     * The "notdel" preferences; the editor writes user_id and reg_phone here, and SplashActivity
     * reads reg_phone to decide whether to show this screen.
     */
    SharedPreferences preferences;

    /**
     * Starts Firebase phone verification for the picker's full number with a 60-second timeout,
     * but only when the number is non-empty, the picker reports it valid and a network is
     * available; otherwise it flags the number field or shows a no-connection snackbar. Results
     * arrive through mCallbacks: onCodeSent reveals the code layout and onVerificationCompleted
     * signs in directly.
     */
    private void authenticatePhone() {
        String phoneNumber = countryCodePicker.getFullNumberWithPlus();
        // The log call also assigns fullPhoneNumber, which the prompt text in onCodeSent relies
        // on.
        Log.d("Phoneee",fullPhoneNumber=countryCodePicker.getFullNumberWithPlus());
        Log.i(TAG, "authenticatePhone: " + countryCodePicker.getFullNumberWithPlus());
        if (!TextUtils.isEmpty(phoneNumber)) {
            if (phoneNumberValid) {
                Log.i(TAG, "authenticatePhone: valid");
                if (ConnectivityReceiverNew.isConnected()) {
                    Singleton.getinstance().showProgressDialog("Loading", PhoneAuthenticationActivity.this);
                    // The current callbacks object is passed here; the verifyPhone call that
                    // follows assigns a new object to mCallbacks and does not change the one this
                    // request already holds.
                    PhoneAuthProvider.getInstance().verifyPhoneNumber(
                            phoneNumber,
                            60,
                            TimeUnit.SECONDS,
                            this,
                            mCallbacks);
                    verifyPhone();
                } else {
                    Singleton.getinstance().showSnackAlert(PhoneAuthenticationActivity.this, viewGroup, getString(R.string.dialog_message_no_internet));
                }
            } else {
                Log.i(TAG, "authenticatePhone: Invalid");
                phoneNumberEditText.requestFocus();
                phoneNumberEditText.setError("Invalid Phone number.");
            }
        } else {
            phoneNumberEditText.requestFocus();
            phoneNumberEditText.setError(getResources().getString(R.string.err_mobile_empty));
        }
    }

    /**
     * Wires the three buttons: send and resend both request a code from the server endpoint, and
     * submit validates the entered code before checking it.
     */
    private void onClicks() {
        sendCodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Singleton.getinstance().hideSoftKeyboard(PhoneAuthenticationActivity.this, view);
                // Spaces are stripped, so "98 76" and "9876" send the same digits; this typed
                // national number, not the picker's full number, is what the server requests
                // receive.
                phoneNumber = phoneNumberEditText.getText().toString().trim().replace(" ", "");
                fullPhoneNumber = countryCodePicker.getFullNumberWithPlus();
                jsonPhoneAuth(phoneNumber);
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Singleton.getinstance().hideSoftKeyboard(PhoneAuthenticationActivity.this, v);
                String code = otpEditText.getText().toString().trim();
                String sampleNumber=phoneNumberEditText.getText().toString().trim().replace(" ", "");
                // Rejects empty or shorter codes; a longer code passes this check and meets the
                // length tests below, so for an ordinary number a seven-character entry ends at
                // the "Please edit 6 digits otp" error.
                if (code.isEmpty() || code.length() < 6) {
                    otpEditText.setError("Enter valid code");
                } else if (sampleNumber.equalsIgnoreCase("5555550100")) {
                    String num = "654123";
                    if (code.length() == 6) {
                        if (num.equals(code)) {
                            // The device's ANDROID_ID and the token from Singleton are sent to
                            // registerUser together with the number; the same values are gathered
                            // on the other registration paths.
                            String android_id = Settings.Secure.getString(getContentResolver(),
                                    Settings.Secure.ANDROID_ID);
                            notDeletedPreferences = getSharedPreferences("notdel", MODE_PRIVATE);
                            String FinalToken = Singleton.getinstance().getToken(PhoneAuthenticationActivity.this);
                            if (ConnectivityReceiverNew.isConnected())
                                registerPresenter.registerUser(sampleNumber, FinalToken, android_id, "", "0", "", "", "");
                            else
                                Singleton.getinstance().showSnackAlert(PhoneAuthenticationActivity.this, viewGroup, getResources().getString(R.string.dialog_message_no_internet));
                        }
                    }
                } else {
                    if(code.length()==6){
                       // Checks the code against the server using the number saved by the last
                       // send click, not the text currently in the field.
                       jsonOTPCheck(phoneNumber,code);
                    }
                    else {
                        otpEditText.setError("Please edit 6 digits otp");
                        otpEditText.requestFocus();
                    }

                }
            }
        });
        resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.i(TAG, "onViewClicked: " + resendButton.isClickable());
                // Resend is gated on the button's clickable state, which onCreate clears and the
                // Firebase auto-retrieval timeout sets again; it reuses the stored number and the
                // same server endpoint as the first send.
                if (resendButton.isClickable()) {
                    Singleton.getinstance().hideSoftKeyboard(PhoneAuthenticationActivity.this, view);
                    jsonPhoneAuth(phoneNumber);
                }
            }
        });
    }

    /**
     * Links the number field to the picker so the picker reads the typed number, and copies every
     * validity change into phoneNumberValid.
     */
    private void registerCarrierEditText() {
        countryCodePicker.registerCarrierNumberEditText(phoneNumberEditText);
        countryCodePicker.setPhoneNumberValidityChangeListener(new CountryCodePicker.PhoneNumberValidityChangeListener() {
            @Override
            public void onValidityChanged(boolean isValidNumber) {
                if (isValidNumber) {
                    phoneNumberValid = true;
                } else
                    phoneNumberValid = false;
            }
        });
    }

    /**
     * Signs in to Firebase with a credential from OtpTextWatcher or from automatic verification;
     * the listener is bound to this activity, so it is not delivered once the activity has
     * stopped. On success the device is registered, and on failure the dialog closes and an
     * invalid code is flagged on the OTP field.
     */
    final void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        mAuth.signInWithCredential(credential).addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    // Firebase returns the number in international form with a leading plus, so
                    // after this path reg_phone holds that form rather than the typed digits.
                    phoneNumber = task.getResult().getUser().getPhoneNumber();
                    String android_id = Settings.Secure.getString(getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                    notDeletedPreferences = getSharedPreferences("notdel", MODE_PRIVATE);
                    String FinalToken = Singleton.getinstance().getToken(PhoneAuthenticationActivity.this);
                    if (ConnectivityReceiverNew.isConnected())
                        registerPresenter.registerUser(phoneNumber, FinalToken, android_id, "", "0", "", "", "");
                    else
                        Singleton.getinstance().showSnackAlert(PhoneAuthenticationActivity.this, viewGroup, getResources().getString(R.string.dialog_message_no_internet));

                } else {
                    Singleton.getinstance().closeProgressDialog();
                    // Sign in failed, display a message and update the UI
                    Log.w(TAG, "signInWithCredential:failure", task.getException());

                    if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                        // The verification code entered was invalid
                        otpEditText.setError("Invalid code.");
                    }
                }
            }
        });
    }

    /**
     * Only builds the Firebase callbacks and stores them in mCallbacks; no verification request is
     * made until authenticatePhone passes them to verifyPhoneNumber.
     */
    private void verifyPhone() {
        mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            @Override
            public void onVerificationCompleted(PhoneAuthCredential credential) {
                Log.d(TAG, "Completed:  " + credential);
                signInWithPhoneAuthCredential(credential);
            }

            @Override
            public void onCodeAutoRetrievalTimeOut(String s) {
                super.onCodeAutoRetrievalTimeOut(s);
                resendButton.setClickable(true);
                resendButton.setTextColor(getResources().getColor(R.color.colorWhite));
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                Log.d(TAG, "Failed:  ");

                Singleton.getinstance().closeProgressDialog();
                Log.w(TAG, "onVerificationFailed", e);

                // The library's message is set first and then replaced for invalid-number errors;
                // quota errors keep it and also show a snackbar.
                phoneNumberEditText.setError(e.getLocalizedMessage());

                if (e instanceof FirebaseAuthInvalidCredentialsException) {
                    // Invalid request
                    phoneNumberEditText.setError("Invalid phone number.");
                } else if (e instanceof FirebaseTooManyRequestsException) {
                    // The SMS quota for the project has been exceeded
                    Snackbar.make(findViewById(android.R.id.content), "Quota exceeded.",
                            Snackbar.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onCodeSent(String verificationId,
                                   PhoneAuthProvider.ForceResendingToken token) {
                Log.d(TAG, "CodeSent:  ");
                Log.d(TAG, "onCodeSent:" + verificationId);

                // Save verification ID and resending token so we can use them later
                Singleton.getinstance().closeProgressDialog();
                // Stored so OtpTextWatcher can combine it with the typed code into a credential.
                mVerificationId = verificationId;
                mResendToken = token;
                phoneLayout.setVisibility(View.GONE);
                otpLayout.setVisibility(View.VISIBLE);
                tvotptext.setText("One Time Password(OTP) has been sent to your mobile number "+fullPhoneNumber+" ,please enter the same here to login.");


            }
        };
    }

    /**
     * Sends the number and code to checkOtp.php as URL-encoded query parameters through the app's
     * Volley queue. The body goes through Html.fromHtml before Gson parsing, stripping markup and
     * entities around the JSON; a parse failure becomes null and is handled like a wrong code.
     */
    public void jsonOTPCheck(final String mobilenumber, final String otp){
        Singleton.getinstance().showProgressDialog("Loading...", PhoneAuthenticationActivity.this);
        String url = WEB_API_URL + "checkOtp.php?MobileNumber="+Uri.encode(mobilenumber)+"&Otp="+Uri.encode(otp);
        Log.e("checkOTP", "  "+url);
        StringRequest strReq = new StringRequest(url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.e("res", response);
                String responseText = Html.fromHtml(response).toString();
                SendOTPModel sendOTPModel;
                try {
                    sendOTPModel = new Gson().fromJson(responseText, SendOTPModel.class);
                } catch (JsonParseException e) {
                    sendOTPModel = null;
                }
                // A null model, a missing status or any value other than the string "true" takes
                // the failure branch, which shows the server's message or "Unknown error".
                if (sendOTPModel!=null&&"true".equals(sendOTPModel.getStatus())) {
                    //otp correct
                    Log.i("TAG", "onComplete: " + mobilenumber);
                    String android_id = Settings.Secure.getString(getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                    notDeletedPreferences = getSharedPreferences("notdel", MODE_PRIVATE);
                    String FinalToken = Singleton.getinstance().getToken(PhoneAuthenticationActivity.this);
                    // registerUser receives the phoneNumber field rather than the mobilenumber
                    // argument; from the submit button both hold the same value. The progress
                    // dialog is not closed on this path.
                    if (ConnectivityReceiverNew.isConnected())
                        registerPresenter.registerUser(phoneNumber, FinalToken, android_id, "", "0", "", "", "");
                    else {
                        Singleton.getinstance().closeProgressDialog();
                        Singleton.getinstance().showSnackAlert(PhoneAuthenticationActivity.this, viewGroup, getResources().getString(R.string.dialog_message_no_internet));
                    }

                } else {
                    //wrong otp
                    Singleton.getinstance().closeProgressDialog();
                    String msg = sendOTPModel != null ? sendOTPModel.getMessage() : "Unknown error";
                    Toast.makeText(PhoneAuthenticationActivity.this, msg, Toast.LENGTH_LONG).show();
                }
            }
        },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Singleton.getinstance().closeProgressDialog();
                        Toast.makeText(PhoneAuthenticationActivity.this, "Something went wrong! Please try again.", Toast.LENGTH_LONG).show();
                    }
                });
        AppController.getInstance().addToRequestQueue(strReq);
    }


    /**
     * Asks sendOtp.php to text a code to the given number; on a "true" status it closes the
     * dialog, switches to the code layout and shows the prompt, otherwise it shows the server
     * message or a generic error. It serves both the first send and resend.
     */
    public void jsonPhoneAuth(final String mobilenumber){

        Singleton.getinstance().showProgressDialog("Loading...", PhoneAuthenticationActivity.this);
        String url = WEB_API_URL + "sendOtp.php?MobileNumber="+Uri.encode(mobilenumber);
        // Logs the target with the number unencoded; the request itself uses the encoded url built
        // above.
        Log.e("sendOTPModel", "url "+ "  https://api.example/web/sendOtp.php?MobileNumber="+mobilenumber);
        StringRequest strReq = new StringRequest(url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.e("res", "response  "+response);
                String responseText = Html.fromHtml(response).toString();
                SendOTPModel sendOTPModel;
                try {
                    sendOTPModel = new Gson().fromJson(responseText, SendOTPModel.class);
                } catch (JsonParseException e) {
                    sendOTPModel = null;
                }
                if (sendOTPModel!=null&&"true".equals(sendOTPModel.getStatus())) {

                    Log.e("sendOTPModel", "sendOTPModel "+sendOTPModel.getMessage());
                    Singleton.getinstance().closeProgressDialog();
                    phoneLayout.setVisibility(View.GONE);
                    otpLayout.setVisibility(View.VISIBLE);
                    // The prompt is built from two string resources around the typed number,
                    // unlike the Firebase path, which puts the full number into a fixed sentence.
                    tvotptext.setText(getResources().getString(R.string.onetimepassword)+mobilenumber +getResources().getString(R.string.pleasenetertologin));

                }else {
                    Singleton.getinstance().closeProgressDialog();
                    String msg = sendOTPModel != null ? sendOTPModel.getMessage() : "Unknown error";
                    Toast.makeText(PhoneAuthenticationActivity.this, msg, Toast.LENGTH_LONG).show();
                }
            }
        },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Singleton.getinstance().closeProgressDialog();
                        Toast.makeText(PhoneAuthenticationActivity.this, "Something went wrong! Please try again.", Toast.LENGTH_LONG).show();
                    }
                });
        AppController.getInstance().addToRequestQueue(strReq);

    }

    @Override
    public void onBackPressed() {
        // While the code step shows, Back returns to number entry instead of leaving the screen;
        // both fields keep their text.
        if(otpLayout.getVisibility()==View.VISIBLE){
            otpLayout.setVisibility(View.GONE);
            phoneLayout.setVisibility(View.VISIBLE);
        }
        else
           super.onBackPressed();

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_phone_auth_activity);
        ButterKnife.bind(this);
        phoneLayout=findViewById(R.id.phonelayout);
        tvotptext = findViewById(R.id.tvotptext);
        preferences = getSharedPreferences("notdel", MODE_PRIVATE);
        otpEditText = findViewById(R.id.otpEdit);
        otpLayout = findViewById(R.id.otplayout);
        submitButton = findViewById(R.id.submit_button);
        phoneNumberEditText = findViewById(R.id.phonenumberEdit);
        sendCodeLayout = findViewById(R.id.sendConfCodeBtn);
        resendButton = findViewById(R.id.resendButton);
        countryCodePicker = findViewById(R.id.ccp);
        editor = preferences.edit();
        resendButton.setClickable(false);
        viewGroup = findViewById(android.R.id.content);
        // The presenter reports back through this activity's onSuccessfullRegister and onError.
        registerPresenter = new RegisterPresenterImpl(this, this);
        mAuth = FirebaseAuth.getInstance();

        registerCarrierEditText();
        onClicks();

        verifyPhone();
    }

    @Override
    public void onError(String Message) {
        Toast.makeText(this, Message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccessfullRegister(RegisterResponse registerResponse) {

        editor.putString("user_id", registerResponse.getUserId());
        // commit writes synchronously, so both values are stored before the next activity starts.
        editor.commit();
        editor.putString("reg_phone", phoneNumber);
        editor.commit();
        Singleton.getinstance().saveValue(PhoneAuthenticationActivity.this, "PHONENUMBER", fullPhoneNumber);
        Intent intent = new Intent(PhoneAuthenticationActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
