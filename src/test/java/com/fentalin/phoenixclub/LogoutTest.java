package com.fentalin.phoenixclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.fentalin.phoenixclub.Utils.Singleton;
import com.fentalin.phoenixclub.view.activity.MainActivity;
import com.fentalin.phoenixclub.view.fragment.MemberLoginFragment;
import com.fentalin.phoenixclub.view.fragment.MemberProfileFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 7: the toolbar's logout asks first, then forgets the login but not the member code. */
public class LogoutTest extends MemberAreaBase {

    private static AlertDialog askLogout(MainActivity main) {
        click(main.logout);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Are you sure you want to logout app?", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void logoutAfterConfirmClearsLoginKeyAndOpensLogin() {
        MainActivity[] main = new MainActivity[1];
        profileOf("1002", main);
        assertEquals(View.VISIBLE, main[0].logout.getVisibility());
        click(askLogout(main[0]).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(shown(main[0]) instanceof MemberProfileFragment);
        assertEquals("1", stored(Singleton.Keys.MEMBERLOGINKEY.name()));
        assertEquals("1002", stored(Singleton.Keys.MEMCODE.name()));

        click(askLogout(main[0]).getButton(DialogInterface.BUTTON_POSITIVE));
        await(main[0], MemberLoginFragment.class);
        assertEquals("", stored(Singleton.Keys.MEMBERLOGINKEY.name()));
        assertEquals("1002", stored(Singleton.Keys.MEMCODE.name()));
        assertEquals(View.GONE, main[0].logout.getVisibility());
    }
}
