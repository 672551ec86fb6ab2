/*
 * Drives the toolbar logout icon with real touch events on a screen sized by the config qualifier,
 * so the icon is laid out and can be hit. Cancelling the confirmation keeps the profile and both
 * stored keys. Confirming clears only the login flag, hides the icon and opens the login screen,
 * while the member code stays stored. A login as another member must then replace that code and
 * show the other member's profile and balance, not the one shown before.
 */
package com.fentalin.phoenixclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.fentalin.phoenixclub.Utils.Singleton;
import com.fentalin.phoenixclub.view.activity.MainActivity;
import com.fentalin.phoenixclub.view.fragment.MemberLoginFragment;
import com.fentalin.phoenixclub.view.fragment.MemberProfileFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The toolbar's logout asks first, then forgets the login and the member's cached profile. */
@Config(qualifiers = "w360dp-h640dp")
public class LogoutTest extends MemberAreaBase {

    /** Touches the middle of the view on the screen, so a view off the screen or without size gets no tap. */
    private static void tap(MainActivity main, View view) {
        // Settling first lets a pending layout pass give the view its final position and size
        // before they are read.
        settle();
        // Receives the view's top-left corner in window coordinates; adding half the width and
        // height gives the centre, e.g. a 48x48 icon at (300, 24) is touched at (324, 48).
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // One timestamp serves as down time and event time of both events, so they form a single
        // instantaneous tap.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
            // Dispatching from the decor view routes the touch by hit-testing, as a finger would,
            // unlike performClick, which calls the listener whether or not the view can be
            // reached.
            main.getWindow().getDecorView().dispatchTouchEvent(event);
            // Obtained events come from a shared pool and go back to it once dispatched.
            event.recycle();
        }
        // Lets the click's posted work, such as showing the confirmation, run before the dialog is
        // looked up.
        settle();
    }

    private static AlertDialog askLogout(MainActivity main) {
        tap(main, main.logout);
        // The latest alert dialog is taken as the one this tap opened; any other dialog would fail
        // the message check below.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Are you sure you want to logout app?", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void logoutAfterConfirmOpensLoginAndTheNextMemberSeesHisOwnProfile() {
        NotificationsTest.newUser();
        // The phone registered on this device; the login below registers the device under it.
        store("PHONENUMBER", "+919000000071");
        // A one-slot array lets profileOf hand back the activity it launched while returning the
        // profile fragment.
        MainActivity[] main = new MainActivity[1];
        profileOf("1002", main);
        // Unread notifications show the badge on "Alerts" beside the logout icon.
        waitUntil(() -> main[0].findViewById(R.id.notification_count).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main[0].logout.getVisibility());
        // The negative button cancels: the profile stays on screen and both stored keys keep their
        // values.
        click(askLogout(main[0]).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(shown(main[0]) instanceof MemberProfileFragment);
        assertEquals("1", stored(Singleton.Keys.MEMBERLOGINKEY.name()));
        assertEquals("1002", stored(Singleton.Keys.MEMCODE.name()));

        click(askLogout(main[0]).getButton(DialogInterface.BUTTON_POSITIVE));
        View login = await(main[0], MemberLoginFragment.class).getView();
        assertEquals("", stored(Singleton.Keys.MEMBERLOGINKEY.name()));
        assertEquals("1002", stored(Singleton.Keys.MEMCODE.name()));
        assertEquals(View.GONE, main[0].logout.getVisibility());

        // The balance wait passes only once the newly logged-in member's own debit balance is
        // shown.
        type(login, R.id.username_login, "1001");
        type(login, R.id.password_login, "alpha123");
        click(login.findViewById(R.id.login_btn));
        View profile = await(main[0], MemberProfileFragment.class).getView();
        waitUntil(() -> text(profile, R.id.balance).equals("Balance:Dr. 10310.6"));
        assertEquals("Arjun K Mehta", text(profile, R.id.name));
        assertEquals("Member ID: 1001", text(profile, R.id.memcode));
    }
}
