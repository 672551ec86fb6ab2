/*
 * Logs a member in with a one-time password, in two steps. sendOtp checks the member id and a
 * mobile number of at least ten characters, then asks the presenter for an OTP. The presenter
 * answers through onsentOtpSucessfully, which keeps the response and reveals the OTP field, or
 * through onOtpNotSent, which toasts the error. verifyOtp compares the typed code with the OTP
 * held in that kept response. On a match it stores the member code and the login flag, then
 * replaces the screen with the member profile.
 */
package com.fentalin.phoenixclub.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.fentalin.phoenixclub.R;
import com.fentalin.phoenixclub.Utils.Singleton;
import com.fentalin.phoenixclub.interfaces.OnBackPressedListener;
import com.fentalin.phoenixclub.model.MemberOtpResponse;
import com.fentalin.phoenixclub.presenter.AutoLoginPresenterImpl;
import com.fentalin.phoenixclub.presenter.AutologinPresenter;
import com.fentalin.phoenixclub.receiver.ConnectivityReceiverNew;
import com.fentalin.phoenixclub.view.base.BaseFragment;
import com.fentalin.phoenixclub.view.viewinterfaces.AutologinView;

import org.jetbrains.annotations.Nullable;

/**
 * Member login by one-time password: the member enters member id and mobile number, the member
 * service sends an OTP (SendMemberOTP), and a matching OTP logs the member in and opens the profile.
 */
public class AutoLoginFragment extends BaseFragment implements AutologinView, OnBackPressedListener {

    EditText memberIdEdit;
    EditText mobileEdit;
    EditText otpEdit;
    /**
     * Hidden until an OTP response arrives; set to null in onDestroyView to mark that the view is
     * gone.
     */
    LinearLayout otpLayout;

    AutologinPresenter presenter;
    /** The answer to the last OTP request; its OTP is what the member must type. */
    MemberOtpResponse otpResponse;
    /**
     * The member id of the last request that was actually sent; verifyOtp uses it when the
     * response carries no member code.
     */
    String memberId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_auto_login_fragment, container, false);
        memberIdEdit = view.findViewById(R.id.otpMemberId);
        mobileEdit = view.findViewById(R.id.otpMobile);
        otpEdit = view.findViewById(R.id.otpCode);
        otpLayout = view.findViewById(R.id.otpLayout);
        view.findViewById(R.id.sendOtpBtn).setOnClickListener(v -> sendOtp());
        view.findViewById(R.id.verifyOtpBtn).setOnClickListener(v -> verifyOtp());

        presenter = new AutoLoginPresenterImpl(getActivity(), this);
        return view;
    }

    private void sendOtp() {
        Singleton.getinstance().hideSoftKeyboard(getActivity(), mobileEdit);
        String id = memberIdEdit.getText().toString().trim();
        String mobile = mobileEdit.getText().toString().trim();
        // The checks run in order and stop at the first failure, so only one field shows an error
        // at a time.
        if (TextUtils.isEmpty(id)) {
            memberIdEdit.setError(getString(R.string.err_user_name_empty));
            memberIdEdit.requestFocus();
        } else if (mobile.length() < 10) {
            mobileEdit.setError(getString(R.string.err_mobile_empty));
            mobileEdit.requestFocus();
        } else if (ConnectivityReceiverNew.isConnected()) {
            // Stored only when the request really goes out, so a failed validation keeps the id
            // from the previous request.
            memberId = id;
            presenter.getMemberOTP(id, mobile);
        } else {
            Singleton.getinstance().showSnackAlert(getActivity(), getActivity().findViewById(android.R.id.content),
                    getString(R.string.dialog_message_no_internet));
        }
    }

    private void verifyOtp() {
        String otp = otpEdit.getText().toString().trim();
        // Before any OTP response has arrived, or with the field empty, the same empty-OTP error
        // is shown.
        if (otpResponse == null || TextUtils.isEmpty(otp)) {
            otpEdit.setError(getString(R.string.err_otp_empty));
            otpEdit.requestFocus();
        } else if (otp.equals(String.valueOf(otpResponse.getOTP()))) {
            // A member code of 0 in the response is treated as absent, and the typed member id is
            // used instead.
            String memCode = otpResponse.getMemCode() != 0 ? String.valueOf(otpResponse.getMemCode()) : memberId;
            // A profile cached for another member must not be shown to this one.
            if (!memCode.equals(Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MEMCODE.name()))) {
                Singleton.getinstance().clearSpecificKey(getActivity(), Singleton.Keys.MEMBERPROFILEDATA.name());
            }
            // Written after the cache check, because that check compares against the code saved by
            // the previous login.
            Singleton.getinstance().saveValue(getActivity(), Singleton.Keys.MEMCODE.name(), memCode);
            // The value "1" is what showClubToolbar reads as logged in.
            Singleton.getinstance().saveValue(getActivity(), Singleton.Keys.MEMBERLOGINKEY.name(), "1");
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container_main, new MemberProfileFragment()).commit();
        } else {
            otpEdit.setError(getString(R.string.err_otp_wrong));
            Toast.makeText(getActivity(), R.string.err_otp_wrong, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onsentOtpSucessfully(MemberOtpResponse response) {
        // Kept before the view check, so a correct code still verifies if the view is rebuilt
        // while this fragment instance lives on.
        otpResponse = response;
        if (otpLayout == null) {
            return;
        }
        otpLayout.setVisibility(View.VISIBLE);
        otpEdit.requestFocus();
        Toast.makeText(getActivity(), R.string.otp_sent, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onOtpNotSent(String errMsg) {
        if (getActivity() != null) {
            // An empty or null message falls back to the generic internet error text.
            Toast.makeText(getActivity(), TextUtils.isEmpty(errMsg) ? getString(R.string.dialog_message_internet_err) : errMsg,
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back returns to the member login screen, not to the previous back-stack entry.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_main, new MemberLoginFragment()).commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        otpLayout = null;
    }
}
