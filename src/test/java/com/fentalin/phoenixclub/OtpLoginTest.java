/*
 * Robolectric tests for member login by one-time password. otpScreen() stores a phone number,
 * starts MainActivity and walks from the home tile through the member login screen to
 * AutoLoginFragment. The tests then request an OTP for a member id and mobile. Using the server's
 * last sent code and the stored login keys, they check that a wrong code, or a mobile not
 * registered for the member, leaves the member logged out, and that the right code opens the
 * profile.
 */
package com.fentalin.phoenixclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fentalin.phoenixclub.Utils.Singleton;
import com.fentalin.phoenixclub.view.activity.MainActivity;
import com.fentalin.phoenixclub.view.fragment.AutoLoginFragment;
import com.fentalin.phoenixclub.view.fragment.HomeFragment;
import com.fentalin.phoenixclub.view.fragment.MemberLoginFragment;
import com.fentalin.phoenixclub.view.fragment.MemberProfileFragment;

import org.junit.Test;

/** Login with an OTP sent by SendMemberOTP. */
public class OtpLoginTest extends MemberAreaBase {

    /**
     * The one-element array hands the activity back to the caller along with the returned OTP
     * screen view.
     */
    private static View otpScreen(MainActivity[] out) {
        store("PHONENUMBER", "+919000000084");
        MainActivity main = main(null);
        out[0] = main;
        click(await(main, HomeFragment.class).getView().findViewById(R.id.memeberlogin));
        click(await(main, MemberLoginFragment.class).getView().findViewById(R.id.loginUsingOtp));
        return await(main, AutoLoginFragment.class).getView();
    }

    @Test
    public void rightOtpOpensProfileAfterWrongOneIsRefused() {
        MainActivity[] main = new MainActivity[1];
        View otp = otpScreen(main);
        type(otp, R.id.otpMemberId, "1003");
        type(otp, R.id.otpMobile, "9876500003");
        click(otp.findViewById(R.id.sendOtpBtn));
        waitUntil(() -> otp.findViewById(R.id.otpLayout).getVisibility() == View.VISIBLE);
        String code = server.lastOtp("9876500003");
        // The test types whichever of the two fixed codes differs from the real one, so the first
        // attempt is always wrong.
        type(otp, R.id.otpCode, code.equals("111111") ? "222222" : "111111");
        click(otp.findViewById(R.id.verifyOtpBtn));
        assertEquals(app().getString(R.string.err_otp_wrong), toast());
        assertTrue(shown(main[0]) instanceof AutoLoginFragment);
        // MEMBERLOGINKEY stays empty until a verified code sets it to "1", together with MEMCODE.
        assertEquals("", stored(Singleton.Keys.MEMBERLOGINKEY.name()));
        type(otp, R.id.otpCode, code);
        click(otp.findViewById(R.id.verifyOtpBtn));
        MemberProfileFragment profile = await(main[0], MemberProfileFragment.class);
        assertEquals("1003", stored(Singleton.Keys.MEMCODE.name()));
        assertEquals("1", stored(Singleton.Keys.MEMBERLOGINKEY.name()));
        waitUntil(() -> text(profile.getView(), R.id.memcode).equals("Member ID: 1003"));
    }

    @Test
    public void mobileNotTheMembersShowsServerMessageAndShortOneAnError() {
        MainActivity[] main = new MainActivity[1];
        View otp = otpScreen(main);
        type(otp, R.id.otpMemberId, "1001");
        type(otp, R.id.otpMobile, "98765");
        click(otp.findViewById(R.id.sendOtpBtn));
        // A five-digit mobile is refused on the field with err_mobile_empty. Only the ten-digit
        // number gets the server's refusal, which is shown as a toast while the OTP entry stays
        // hidden.
        assertEquals(app().getString(R.string.err_mobile_empty), String.valueOf(error(otp, R.id.otpMobile)));
        type(otp, R.id.otpMobile, "9876500002");
        click(otp.findViewById(R.id.sendOtpBtn));
        waitUntil(() -> "This mobile number is not registered for member 1001.".equals(toast()));
        assertEquals(View.GONE, otp.findViewById(R.id.otpLayout).getVisibility());
        assertEquals("", stored(Singleton.Keys.MEMBERLOGINKEY.name()));
    }
}
