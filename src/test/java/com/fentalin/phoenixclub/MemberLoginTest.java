/*
 * Exercises the login screen reached from the home tile when the stored phone number belongs to no
 * member. Credentials are typed into the fields and the button clicked. A good pair stores the
 * member code and login flag, registers the device and opens the profile. Empty fields set field
 * errors, and a wrong password shows a toast and stays on the screen. The forgotten-password link
 * switches the form to member id and phone number, shows the password in a dialog that can copy
 * it, and returns to login mode. Two further tests leave the screen while a reply is pending, and
 * have device registration refused.
 */
package com.fentalin.phoenixclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.provider.Settings;
import android.view.View;

import com.fentalin.phoenixclub.Utils.Singleton;
import com.fentalin.phoenixclub.view.activity.MainActivity;
import com.fentalin.phoenixclub.view.fragment.AboutClubFragment;
import com.fentalin.phoenixclub.view.fragment.HomeFragment;
import com.fentalin.phoenixclub.view.fragment.MemberLoginFragment;
import com.fentalin.phoenixclub.view.fragment.MemberProfileFragment;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Login by member id and password, its field errors and the forgotten password. */
public class MemberLoginTest extends MemberAreaBase {

    /** A number no member has opens the login screen from the member tile. */
    private static View loginScreen(String phone, MainActivity[] out) {
        store("PHONENUMBER", phone);
        MainActivity main = main(null);
        // main[0] carries the activity back to the caller, which needs it to await later screens.
        out[0] = main;
        click(await(main, HomeFragment.class).getView().findViewById(R.id.memeberlogin));
        return await(main, MemberLoginFragment.class).getView();
    }

    private static JsonObject registration(String phone) {
        // The first registration the server received for that phone, or null if none, which is how
        // a login that stopped short of registering is detected.
        return server.registrations().stream().filter(r -> r.get("phone_number").getAsString().equals(phone))
                .findFirst().orElse(null);
    }

    @Test
    public void memberIdAndPasswordLogInRegisterAndOpenProfile() {
        // A known token is saved first, so the registration can be checked to carry it as device
        // id.
        Singleton.getinstance().saveToken(app(), "tok-member-1");
        MainActivity[] main = new MainActivity[1];
        View login = loginScreen("+919000000081", main);
        type(login, R.id.username_login, "1002");
        type(login, R.id.password_login, "beta456");
        // The stand-in prints each request line: the password goes in a form body, not the address.
        PrintStream out = System.out;
        ByteArrayOutputStream requests = new ByteArrayOutputStream();
        // The buffer replaces System.out only for the click and the await; finally restores it
        // even if the await fails, so later output is printed normally.
        System.setOut(new PrintStream(requests, true));
        MemberProfileFragment profile;
        try {
            click(login.findViewById(R.id.login_btn));
            profile = await(main[0], MemberProfileFragment.class);
        } finally {
            System.setOut(out);
        }
        // The whole buffer is the assertion message, so a failure shows every request line that
        // was made.
        assertTrue(requests.toString(), requests.toString().contains("POST /memberservice/services/memberserviceusers.asmx/CheckLoginStatus -> 200"));
        assertFalse(requests.toString(), requests.toString().contains("beta456"));
        assertEquals("1002", stored(Singleton.Keys.MEMCODE.name()));
        assertEquals("1", stored(Singleton.Keys.MEMBERLOGINKEY.name()));
        // The device registration carries the member's code, status and token, plus the name and
        // email from the member's profile.
        JsonObject reg = registration("+919000000081");
        assertEquals("1002", reg.get("member_code").getAsString());
        assertEquals("1", reg.get("member_status").getAsString());
        assertEquals("tok-member-1", reg.get("device_id").getAsString());
        assertEquals("Meera S Iyer", reg.get("name").getAsString());
        assertEquals("meera.iyer@example.com", reg.get("emailid").getAsString());
        waitUntil(() -> text(profile.getView(), R.id.name).equals("Meera S Iyer"));
    }

    @Test
    public void wrongPasswordAndEmptyFieldsKeepLoginScreen() {
        MainActivity[] main = new MainActivity[1];
        View login = loginScreen("+919000000082", main);
        // With both fields empty only the user name error is checked; the password error is
        // checked once a user name is typed.
        click(login.findViewById(R.id.login_btn));
        assertEquals(app().getString(R.string.err_user_name_empty), String.valueOf(error(login, R.id.username_login)));
        type(login, R.id.username_login, "1001");
        click(login.findViewById(R.id.login_btn));
        assertEquals(app().getString(R.string.err_password_empty), String.valueOf(error(login, R.id.password_login)));
        type(login, R.id.password_login, "wrong");
        click(login.findViewById(R.id.login_btn));
        // The wrong password is answered with a message shown as a toast; afterwards the screen,
        // the login flag and the missing registration must all be unchanged.
        waitUntil(() -> "Invalid password.".equals(toast()));
        assertTrue(shown(main[0]) instanceof MemberLoginFragment);
        assertEquals("", stored(Singleton.Keys.MEMBERLOGINKEY.name()));
        assertNull(registration("+919000000082"));
    }

    /** Lets the replies that the stand-in held back reach the main looper. */
    private static void deliver() throws InterruptedException {
        // Thirty rounds of a 100 ms looper step and a 10 ms real sleep give replies arriving from
        // other threads time to be posted and then run.
        for (int i = 0; i < 30; i++) {
            settle();
            Thread.sleep(10);
        }
    }

    @Test
    public void leavingWhileTheMemberCheckOrThePasswordIsPendingKeepsTheNewScreen() throws InterruptedException {
        store("PHONENUMBER", "+919000000084");
        MainActivity main = main(null);
        // Holding server's monitor while tapping the tile and then moving to the About screen
        // keeps the member lookup unanswered until the user has left.
        synchronized (server) {
            click(await(main, HomeFragment.class).getView().findViewById(R.id.memeberlogin));
            drawer(main, R.id.about_drawer);
        }
        deliver();
        assertTrue(shown(main) instanceof AboutClubFragment);
        // No dialog the abandoned lookup may have opened is still showing.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));

        drawer(main, R.id.member_login_drawer);
        View login = await(main, MemberLoginFragment.class).getView();
        // Switches to retrieve mode; the dialog it shows is dismissed so the form can be filled.
        click(login.findViewById(R.id.forgot_password_login));
        ShadowDialog.getLatestDialog().dismiss();
        type(login, R.id.username_login, "1001");
        type(login, R.id.phone_login, "9876500001");
        // This time the pending request is the password retrieval, left by pressing back.
        synchronized (server) {
            click(login.findViewById(R.id.login_btn));
            main.onBackPressed();
            settle();
        }
        deliver();
        // Back from the login returns to the home screen, and the late reply must not move the app
        // off it.
        assertTrue(shown(main) instanceof HomeFragment);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void forgotPasswordShowsItCopiesItAndReturnsToLogin() {
        MainActivity[] main = new MainActivity[1];
        View login = loginScreen("+919000000083", main);
        click(login.findViewById(R.id.forgot_password_login));
        assertEquals(View.GONE, login.findViewById(R.id.passwordLayout).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.phoneLayout).getVisibility());
        assertEquals("Retrieve Password", text(login, R.id.login_btn));
        ShadowDialog.getLatestDialog().dismiss();
        type(login, R.id.username_login, "1001");
        // A five-digit number is rejected with an error on the phone field.
        type(login, R.id.phone_login, "98765");
        click(login.findViewById(R.id.login_btn));
        assertEquals("Please Enter Correct Phone Number", String.valueOf(error(login, R.id.phone_login)));
        type(login, R.id.phone_login, "9876500001");
        click(login.findViewById(R.id.login_btn));
        // Waits for the password dialog, recognised by its password text view.
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.text_password) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's content root lets the shared text helper read the shown password.
        assertEquals("alpha123", text(dialog.findViewById(android.R.id.content), R.id.text_password));
        click(dialog.findViewById(R.id.btn_copy));
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("alpha123", clipboard.getText().toString());
        // The dialog's login button puts the form back in login mode.
        click(dialog.findViewById(R.id.btn_login));
        assertEquals(View.VISIBLE, login.findViewById(R.id.passwordLayout).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.phoneLayout).getVisibility());
        assertEquals("LOGIN", text(login, R.id.login_btn));
        // The mode is back to login: the button now checks the password again.
        type(login, R.id.password_login, "alpha123");
        click(login.findViewById(R.id.login_btn));
        await(main[0], MemberProfileFragment.class);
        assertEquals("1001", stored(Singleton.Keys.MEMCODE.name()));
    }

    @Test
    public void refusedDeviceRegistrationKeepsLoginScreenAndShowsWhy() {
        // Nothing names this device (no number, token or Android id), so the server refuses it.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "");
        MainActivity[] main = new MainActivity[1];
        View login = loginScreen("", main);
        type(login, R.id.username_login, "1001");
        type(login, R.id.password_login, "alpha123");
        click(login.findViewById(R.id.login_btn));
        // The refusal is shown as a toast and the login screen stays.
        waitUntil(() -> "Nothing to register.".equals(toast()));
        assertTrue(shown(main[0]) instanceof MemberLoginFragment);
    }
}
