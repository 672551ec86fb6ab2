/*
 * Robolectric tests for registering a phone number. sendCode() builds PhoneAuthenticationActivity,
 * enters a number and waits for the OTP layout; submit() enters a code and returns the next
 * activity it starts. The helpers share the activity field, so sendCode(), or building the
 * activity directly, must come first. The tests compare the app's stored values and the server's
 * recorded registrations with what was typed. They cover codes refused on the device and by the
 * server, resend and back navigation, a test number with a fixed code, and an HTML page answering
 * the send request.
 */
package com.fentalin.phoenixclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fentalin.phoenixclub.Utils.Singleton;
import com.fentalin.phoenixclub.fcm.MyFirebaseMessagingService;
import com.fentalin.phoenixclub.view.activity.MainActivity;
import com.fentalin.phoenixclub.view.activity.PhoneAuthenticationActivity;
import com.fentalin.phoenixclub.view.fragment.MemberProfileFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Phone registration through sendOtp.php, checkOtp.php and register.php. */
public class PhoneRegistrationTest extends AppTest {

    /**
     * Set by sendCode() or directly by a test; view() and type() read from it.
     */
    private PhoneAuthenticationActivity activity;

    private View view(int id) {
        return activity.findViewById(id);
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    private void sendCode(String number) {
        activity = Robolectric.buildActivity(PhoneAuthenticationActivity.class).setup().get();
        type(R.id.phonenumberEdit, number);
        view(R.id.sendConfCodeBtn).performClick();
        waitUntil(() -> view(R.id.otplayout).getVisibility() == View.VISIBLE);
    }

    private Intent submit(String code) {
        type(R.id.otpEdit, code);
        view(R.id.submit_button).performClick();
        // The wait uses peek so the started intent stays in place, and getNextStartedActivity then
        // takes it.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static JsonObject registration(String userId) {
        // Finds the server's registration record for userId; findFirst().get() throws if none was
        // recorded.
        return server.registrations().stream().filter(r -> r.get("user_id").getAsString().equals(userId)).findFirst().get();
    }

    @Test
    public void printedCodeRegistersWithTokenAndOpensMain() {
        // The FCM token is set before registering, so the registration carries it as device_id.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("tok-reg-1");
        sendCode("9876500001");
        assertEquals(View.GONE, view(R.id.phonelayout).getVisibility());
        assertEquals("A one-time password (OTP) has been sent to your mobile number 9876500001. Please enter it here to log in.",
                ((TextView) view(R.id.tvotptext)).getText().toString());
        Intent next = submit(server.lastOtp("9876500001"));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences notdel = app.getSharedPreferences("notdel", Context.MODE_PRIVATE);
        String userId = notdel.getString("user_id", "");
        // The number is kept twice: bare as reg_phone in notdel, and with the +91 prefix as
        // PHONENUMBER. The user id in notdel must match the one Singleton holds.
        assertEquals("9876500001", notdel.getString("reg_phone", ""));
        assertEquals(userId, Singleton.getinstance().getValue(app, Singleton.Keys.USER_ID.name()));
        assertEquals("+919876500001", Singleton.getinstance().getValue(app, "PHONENUMBER"));
        JsonObject reg = registration(userId);
        assertEquals("9876500001", reg.get("phone_number").getAsString());
        assertEquals("tok-reg-1", reg.get("device_id").getAsString());

        // The stored number finds the member, so the member tile opens the profile.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitUntil(() -> main.findViewById(R.id.memeberlogin) != null);
        main.findViewById(R.id.memeberlogin).performClick();
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container_main) instanceof MemberProfileFragment);
    }

    @Test
    public void badCodesResendAndBack() {
        sendCode("9876500002");
        EditText otp = (EditText) view(R.id.otpEdit);
        for (String code : new String[]{"", "123"}) {
            // The error is cleared before each try, so the assertion sees the error this submit
            // set; both the empty code and the three-digit code are refused on the device.
            otp.setError(null);
            type(R.id.otpEdit, code);
            view(R.id.submit_button).performClick();
            assertEquals("Enter valid code", String.valueOf(otp.getError()));
        }
        type(R.id.otpEdit, "000000");
        view(R.id.submit_button).performClick();
        // A six-digit wrong code reaches the server, whose message appears as a toast, and no
        // activity is started.
        waitUntil(() -> "The OTP is wrong.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shadowOf(activity).peekNextStartedActivity() == null);

        String first = server.lastOtp("9876500002");
        view(R.id.resendButton).performClick();
        // Resend has worked once the server's last code for the number changes.
        waitUntil(() -> !first.equals(server.lastOtp("9876500002")));

        // The first back returns from the OTP layout to the phone layout without finishing; only
        // the second back finishes the activity.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, view(R.id.phonelayout).getVisibility());
        assertEquals(View.GONE, view(R.id.otplayout).getVisibility());
        assertTrue(!activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void testNumberRegistersOnlyWithItsFixedCode() throws InterruptedException {
        sendCode("5555550100");
        type(R.id.otpEdit, "123456");
        view(R.id.submit_button).performClick();
        // A negative result cannot be awaited, so the test sleeps a second and drains the main
        // looper. This gives any reply time to start an activity before the check that none was
        // started.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).peekNextStartedActivity());
        // Only 654123 registers this number, and lastOtp shows that a code was still recorded for
        // it.
        Intent next = submit("654123");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        String userId = RuntimeEnvironment.getApplication().getSharedPreferences("notdel", Context.MODE_PRIVATE).getString("user_id", "");
        assertEquals("5555550100", registration(userId).get("phone_number").getAsString());
        assertNotEquals(null, server.lastOtp("5555550100"));
    }

    @Test
    public void htmlPageInsteadOfJsonShowsAnErrorAndKeepsThePhoneScreen() {
        // While sendOtp answers with ERROR_PAGE, sending a code shows "Unknown error", keeps the
        // phone layout and leaves the latest dialog closed.
        whileServerAnswers("sendOtp", ERROR_PAGE, () -> {
            activity = Robolectric.buildActivity(PhoneAuthenticationActivity.class).setup().get();
            type(R.id.phonenumberEdit, "9876500009");
            view(R.id.sendConfCodeBtn).performClick();
            waitUntil(() -> "Unknown error".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(View.VISIBLE, view(R.id.phonelayout).getVisibility());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        });
    }
}
