/*
 * Shows a member login screen that switches between two modes held in loginMode: login with member
 * id and password, and password retrieval with member id and phone number. Taps arrive in
 * onViewClicked, which validates the fields and checks connectivity. It then either hands the
 * credentials to the MemberLoginPresenter or calls retrievePassword, which sends a Volley request
 * itself and shows the returned password in a dialog. The presenter calls back in order:
 * onSuccessfullLogin stores the member code and asks for profile data, setMemberProfile gathers
 * member and device details for register, and onSuccessfullRegister replaces the screen with
 * MemberProfileFragment. View fields are bound in onCreateView and released in onDestroyView.
 */
package com.fentalin.phoenixclub.view.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.fentalin.phoenixclub.R;
import com.fentalin.phoenixclub.Utils.AppController;
import com.fentalin.phoenixclub.Utils.Iconstant;
import com.fentalin.phoenixclub.Utils.Singleton;
import com.fentalin.phoenixclub.interfaces.OnBackPressedListener;
import com.fentalin.phoenixclub.model.MemberDetailResponse;
import com.fentalin.phoenixclub.model.MemberLoginResponse;
import com.fentalin.phoenixclub.presenter.MemberLoginPresenter;
import com.fentalin.phoenixclub.presenter.MemberLoginPresenterImpl;
import com.fentalin.phoenixclub.receiver.ConnectivityReceiverNew;
import com.fentalin.phoenixclub.view.activity.MainActivity;
import com.fentalin.phoenixclub.view.base.BaseFragment;
import com.fentalin.phoenixclub.view.viewinterfaces.MemberLoginView;
import com.scottyab.showhidepasswordedittext.ShowHidePasswordEditText;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements MemberLoginView so the presenter can report login, profile and register results here,
 * and OnBackPressedListener so that back leads to HomeFragment.
 */
public class MemberLoginFragment extends BaseFragment implements OnBackPressedListener, MemberLoginView {
    @BindView(R.id.username_login)
    EditText usernameLogin;
    @BindView(R.id.phone_login)
    EditText phoneLogin;
    @BindView(R.id.forgot_password_login)
    TextView forgotPasswordLogin;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.mainLayout)
    RelativeLayout mainLayout;
    @BindView(R.id.password_login)
    ShowHidePasswordEditText passwordLogin;
    @BindView(R.id.memIdLayout)
    TextInputLayout memIdLayout;
    @BindView(R.id.passwordLayout)
    TextInputLayout passwordLayout;
    @BindView(R.id.phoneLayout)
    LinearLayout phoneLayout;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.mlLoginLayout)
    LinearLayout mlLoginLayout;
    Unbinder unbinder;
    private Animation animShake;
    private Animation bottom_up_animation;
    private Animation animSideDown;
    private Vibrator vib;
    /**
     * Built in onCreateView with this fragment as its view, so it is only available once the view
     * exists.
     */
    MemberLoginPresenter presenter;
    /**
     * Set from the retrieve response before the password dialog opens, and read again by the copy
     * button's listener when tapped.
     */
    private String forgotPassword;
    private SharedPreferences neverDeletedPreferences;
    private SharedPreferences notDeletedPreferences;
    /**
     * The activity's content root, used as the Snackbar parent for the no-internet messages from
     * the login button.
     */
    ViewGroup contentView;


    // Either "MemberLogin" or "ForgotPass"
    String loginMode;
    private TextView loginUsingOtp;


    /**
     * Dismisses only if showing, then drops the reference so the next showProgressDialog builds a
     * new dialog carrying its own message.
     */
    private void closeProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    /**
     * Loads the shake, move and slide-down animations, attaches the move animation to the logo,
     * and makes the login panel visible before sliding it in; it touches bound views, so it must
     * run after ButterKnife.bind.
     */
    private void launcherAnimation() {
        animShake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
        vib = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);


        bottom_up_animation = AnimationUtils.loadAnimation(getActivity(), R.anim.move);
        animSideDown = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_down);
        logo.setAnimation(bottom_up_animation);
        mlLoginLayout.setVisibility(View.VISIBLE);
        mlLoginLayout.startAnimation(animSideDown);

    }

    /**
     * Open Progress Dialog
     *
     * @param message message to be shown
     */
    private void showProgressDialog(String message) {

        // The message is applied only when a new dialog is built; if one is still held, it is
        // shown again with its earlier message.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(message);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }

        progressDialog.show();
    }

    private void showSnackAlert(@NonNull View parentLay, @NonNull String msg) {

        // Anchors on the activity's content view; every caller uses this red, white-text, short
        // Snackbar for an error message.
        @NonNull Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), msg, Snackbar.LENGTH_SHORT);

        View sbView = snackbar.getView();
        sbView.setBackgroundColor(Color.RED);

        // Uses the Material library's id for the Snackbar's own text view so the message can be
        // recoloured.
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }


    /**
     * Validation for Login Edit Texts
     *
     * @param username entered member id
     * @param password entered password
     * @return true if both fields are filled
     */
    private boolean validation(String username, String password) {
        // The member id is checked first, so when both fields are empty only the id field shows an
        // error and takes focus.
        if (TextUtils.isEmpty(username)) {
            usernameLogin.setError(getString(R.string.err_user_name_empty));
            usernameLogin.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(password)) {
            passwordLogin.setError(getString(R.string.err_password_empty));
            passwordLogin.requestFocus();
            return false;
        }
        return true;
    }

    private boolean forgotPasswordValidation(String userId, String phone) {

        if (TextUtils.isEmpty(userId)) {
            usernameLogin.requestFocus();

            usernameLogin.setError("Please Enter User Id");
            return false;
        } else if (TextUtils.isEmpty(phone)) {
            phoneLogin.setError("Please Enter Phone Number");
            phoneLogin.requestFocus();
            return false;
        } else if (phone.length() < 10) {
            phoneLogin.setError("Please Enter Correct Phone Number");
            phoneLogin.requestFocus();

            return false;
        }
        return true;

    }

    void retrievePassword(String memcode, String phone) {
        Log.d("call", "forgot" + phone);

        showProgressDialog("Retrive Password");
        // Both values are URL-encoded so spaces or "&" in the entries cannot break the query; the
        // one-argument URLEncoder.encode uses the platform's default charset.
        String url = Iconstant.MEMBER_SERVICE_URL + "ReSendLoginPassword?memcode="
                + URLEncoder.encode(memcode) + "&mobileno=" + URLEncoder.encode(phone);
        Log.d("url", url);
        // A null body makes Volley's JsonObjectRequest send a GET; the two listeners below run
        // when it finishes.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The response can come after the fragment has left its activity; returning here
                // keeps getActivity() and the view fields below from being used while detached.
                if (!isAdded()) return;
                try {
                    // Status picks the branch: true reads Pwd and shows it in a dialog, false
                    // shows ErrMsg in a toast; a missing key throws JSONException, which is
                    // logged.
                    Boolean status = response.getBoolean("Status");
                    Log.d("staus", String.valueOf(status));
                    if (status == true) {
                        final Dialog dialog = new Dialog(getActivity(),
                                android.R.style.Theme_Holo_Dialog_NoActionBar);
                        forgotPassword = response.getString("Pwd");
                        // The dialog is shown before its views are looked up, since its content
                        // was only just inflated into it.
                        dialog.setContentView(getLayoutInflater().inflate(R.layout.dialog_get_password, null));
                        dialog.show();
                        final TextView passwordText = dialog.findViewById(R.id.text_password);
                        final Button btnLogin = dialog.findViewById(R.id.btn_login);
                        final Button btnCopy = dialog.findViewById(R.id.btn_copy);
                        passwordText.setText(forgotPassword);
                        btnCopy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                clipboardManager.setText(forgotPassword);
                                Toast.makeText(getActivity(), "Copied password to clipboard", Toast.LENGTH_LONG).show();
                            }
                        });
                        btnLogin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();

                                // Restores the member login layout, as the forgot-password toggle
                                // does, so the next login tap submits id and password.
                                loginMode = "MemberLogin";
                                passwordLayout.setVisibility(View.VISIBLE);
                                forgotPasswordLogin.setVisibility(View.VISIBLE);
                                loginBtn.setText("LOGIN");
                                phoneLayout.setVisibility(View.GONE);
                                forgotPasswordLogin.setText("Forgot Password ?");
                            }
                        });
                    } else {
                        Toast.makeText(getActivity(), response.getString("ErrMsg"), Toast.LENGTH_LONG).show();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached after the true, false and JSON-error cases alike, so the progress dialog
                // closes once any readable response arrives.
                closeProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Closes the progress dialog first, then shows the generic error Snackbar only
                // while the fragment is still attached.
                closeProgressDialog();
                if (isAdded()) onLoginError();
            }
        });
        // Queued on the app-wide request queue held by AppController.
        AppController.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    @Override
    public void onBackPressed() {
        // Back replaces the main container with a new HomeFragment rather than popping a back
        // stack entry.
        HomeFragment homeFragment = new HomeFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, homeFragment).commit();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_member_login_fragment, container, false);
        // Binding must precede launcherAnimation and the forgot-password text below, since both
        // use bound views.
        unbinder = ButterKnife.bind(this, view);
        contentView = getActivity().findViewById(android.R.id.content);
        loginUsingOtp = view.findViewById(R.id.loginUsingOtp);
        launcherAnimation();
        // Starts in member login mode; onViewClicked branches on this value.
        loginMode = "MemberLogin";
        forgotPasswordLogin.setText("Forgot Password ?");

        presenter = new MemberLoginPresenterImpl(getActivity(), this);
        // Hides the activity's logout control while the login screen is shown.
        MainActivity.getInstance().logout.setVisibility(View.GONE);


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every @BindView field and removes the click listeners bound in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onLoginError() {
        // Shared handler for request errors, reached from the presenter and from
        // retrievePassword's error listener.
        showSnackAlert(usernameLogin, getString(R.string.err_message));
    }

    @Override
    public void onLoginFailure(String err_login) {
        Toast.makeText(getActivity(), err_login, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccessfullLogin(MemberLoginResponse resp) {
        Log.i("TAG", "onSuccessfullLogin: llll");
        Singleton.getinstance().saveValue(getActivity(), Singleton.Keys.MEMCODE.name(), resp.getMemCode().toString());
        Singleton.getinstance().saveValue(getActivity(), Singleton.Keys.MEMBERLOGINKEY.name(), "1");

        // Connectivity is checked again at this step; when offline the chain stops here, leaving
        // only the stored code and flag.
        if (ConnectivityReceiverNew.isConnected()) {
            presenter.getMemberProfileData(resp.getMemCode().toString());
        } else {
            showSnackAlert(usernameLogin, getString(R.string.dialog_message_no_internet));
        }


    }

    @Override
    public void onSuccessfullRegister() {
        hideProgress();
        Log.i("TAG", "onSuccessfullLogin: rrr");
        MemberProfileFragment memberProfileFragment = new MemberProfileFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, memberProfileFragment).commit();
    }

    /**
     * One handler serves three views; the clicked view's id selects the branch.
     */
    @OnClick({R.id.forgot_password_login, R.id.login_btn, R.id.loginUsingOtp})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.forgot_password_login:
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(mainLayout.getWindowToken(), 0);
                // Toggles modes: from member login it hides the password field, shows the phone
                // field and relabels the button; from forgot-password mode it puts the login
                // layout back.
                if (loginMode.equals("MemberLogin")) {
                    forgotPasswordLogin.setText(getResources().getString(R.string.member));
                    passwordLayout.setVisibility(View.GONE);
                    phoneLayout.setVisibility(View.VISIBLE);
                    loginMode = "ForgotPass";
                    loginBtn.setText("Retrieve Password");

                    // Only informs the user; the positive button just closes the alert.
                    new android.app.AlertDialog.Builder(getActivity())
                            .setTitle("Retrieve Password")
                            .setMessage(getResources().getString(R.string.retrieve_popup))
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .show();
                } else {
                    forgotPasswordLogin.setText("Forgot Password ?");
                    passwordLayout.setVisibility(View.VISIBLE);
                    phoneLayout.setVisibility(View.GONE);
                    loginBtn.setText("LOGIN");
                    loginMode = "MemberLogin";
                }

                break;

            case R.id.loginUsingOtp:
                AutoLoginFragment autoLoginFragment = new AutoLoginFragment();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, autoLoginFragment).commit();
                break;

            case R.id.login_btn:
                // In member login mode the trimmed id and password go to the presenter; otherwise
                // the trimmed id and phone go to retrievePassword. Each path validates first and
                // shows a no-internet Snackbar when offline.
                if (loginMode.equalsIgnoreCase("MemberLogin")) {
                    String username = usernameLogin.getText().toString().trim();
                    String password = passwordLogin.getText().toString().trim();

                if (validation(username, password)) {

                        if (ConnectivityReceiverNew.isConnected()) {
                            presenter.checkLoginStatus(username, password);
                        } else {

                             Singleton.getinstance().showSnackAlert(getActivity(), contentView, getResources().getString(R.string.dialog_message_no_internet));
                        }
                    }
                } else {
                    String username = usernameLogin.getText().toString().trim();
                    String phone = phoneLogin.getText().toString().trim();
                    if (forgotPasswordValidation(username, phone)) {
                        if (ConnectivityReceiverNew.isConnected()) {
                            retrievePassword(username, phone);

                        } else {
                            Singleton.getinstance().showSnackAlert(getActivity(), contentView, getResources().getString(R.string.dialog_message_no_internet));
                        }
                    }
                }

                break;
        }
    }


    @Override
    public void setMemberProfile(MemberDetailResponse resp) {
        Log.i("TAG", "onSuccessfullLogin: ppp");

        if (ConnectivityReceiverNew.isConnected()) {
            notDeletedPreferences = getActivity().getSharedPreferences("notdel", Context.MODE_PRIVATE);
            neverDeletedPreferences = getActivity().getSharedPreferences("neverdel", Context.MODE_PRIVATE);
            String memberPhoneNumber = Singleton.getinstance().getValue(getActivity(), "PHONENUMBER");
            String token = Singleton.getinstance().getToken(getActivity());
            String androidId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
            String memCode = resp.getMemCode();
            // Only the category is URL-encoded here before being passed on.
            String memCategory = URLEncoder.encode(resp.getCategoryName());
            String memEmailId = resp.getEmailID();
            // Parts are joined with single spaces, so an empty middle name leaves two spaces
            // between first and last name, as in "First  Last".
            String memName = resp.getMemberFirstName() + " " + resp.getMemberMiddleName() + " " + resp.getMemberLastName();

            presenter.register(memberPhoneNumber, token, androidId, memCode, "1", memCategory, memEmailId, memName);
        } else {
            showSnackAlert(usernameLogin, getString(R.string.dialog_message_no_internet));
        }
    }
}
