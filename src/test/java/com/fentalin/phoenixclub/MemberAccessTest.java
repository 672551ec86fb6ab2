/*
 * Checks how the member tile on the home screen and the drawer's member item choose between the
 * profile and the login screen. With no login stored, the phone number saved on the device is
 * looked up. A member's number logs in, storing the member code and the login flag, and opens the
 * profile; an unknown number opens the login and leaves both keys empty. Once logged in, the tile
 * opens the profile straight away whatever number is stored. One test stops the activity while the
 * lookup is pending and expects the profile once it resumes.
 */
package com.fentalin.phoenixclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fentalin.phoenixclub.Utils.Singleton;
import com.fentalin.phoenixclub.view.activity.MainActivity;
import com.fentalin.phoenixclub.view.fragment.HomeFragment;
import com.fentalin.phoenixclub.view.fragment.MemberLoginFragment;
import com.fentalin.phoenixclub.view.fragment.MemberProfileFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The member tile and drawer item open the profile or the login by the stored number. */
public class MemberAccessTest extends MemberAreaBase {

    @Test
    public void memberTileWithMembersNumberLogsInAndOpensProfile() {
        // The stored number belongs to member 1001, whom the lookup must find.
        store("PHONENUMBER", "+919876500001");
        MainActivity main = main(null);
        HomeFragment home = await(main, HomeFragment.class);
        click(home.getView().findViewById(R.id.memeberlogin));
        MemberProfileFragment profile = await(main, MemberProfileFragment.class);
        assertEquals("1001", stored(Singleton.Keys.MEMCODE.name()));
        assertEquals("1", stored(Singleton.Keys.MEMBERLOGINKEY.name()));
        waitUntil(() -> text(profile.getView(), R.id.name).equals("Arjun K Mehta"));
    }

    @Test
    public void unknownNumberOpensLoginFromTileAndDrawer() {
        store("PHONENUMBER", "+919000000000");
        MainActivity main = main(null);
        click(await(main, HomeFragment.class).getView().findViewById(R.id.memeberlogin));
        await(main, MemberLoginFragment.class);
        // A fresh activity, so the drawer is tried from the home screen and not from the login
        // screen the tile opened.
        main = main(null);
        drawer(main, R.id.member_login_drawer);
        await(main, MemberLoginFragment.class);
        assertEquals("", stored(Singleton.Keys.MEMCODE.name()));
        assertEquals("", stored(Singleton.Keys.MEMBERLOGINKEY.name()));
    }

    @Test
    public void drawerLooksUpMembersNumberUnlessAlreadyLoggedIn() {
        store("PHONENUMBER", "+919876500002");
        MainActivity main = main(null);
        drawer(main, R.id.member_login_drawer);
        await(main, MemberProfileFragment.class);
        assertEquals("1002", stored(Singleton.Keys.MEMCODE.name()));
        assertEquals("1", stored(Singleton.Keys.MEMBERLOGINKEY.name()));
        // Logged in: the tile opens the profile at once, whatever number is stored.
        store("PHONENUMBER", "+919000000000");
        main = main(null);
        click(await(main, HomeFragment.class).getView().findViewById(R.id.memeberlogin));
        // Checked right after the click without waiting, since a stored login needs no lookup
        // before the profile shows.
        assertTrue(shown(main) instanceof MemberProfileFragment);
        assertEquals("1002", stored(Singleton.Keys.MEMCODE.name()));
    }

    @Test
    public void lookupAnsweredAfterTheUserLeftShowsTheProfileOnReturn() {
        store("PHONENUMBER", "+919876500002");
        // The controller is kept so the same activity can be paused, stopped and later started
        // again.
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = left.get();
        await(main, HomeFragment.class);
        // Tapping and stopping inside one block synchronized on server puts the activity in the
        // background while the lookup is still unanswered.
        synchronized (server) {
            drawer(main, R.id.member_login_drawer);
            left.pause().stop();
        }
        // The profile replaces the screen while the activity is stopped, and resuming must still
        // show it.
        waitUntil(() -> shown(main) instanceof MemberProfileFragment);
        left.start().resume();
        await(main, MemberProfileFragment.class);
    }
}
