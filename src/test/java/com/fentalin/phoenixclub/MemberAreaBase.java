/*
 * Gives the member-area tests shared steps over stored values and the main activity. Keys are
 * written and read through the app's Singleton store. MainActivity is launched and awaited until
 * its container holds a fragment, and a given screen type is awaited until its view is built.
 * Clicks and drawer taps advance the main looper by 100 ms so layout and posted work run.
 * profileOf stores a logged-in member before launch, so the drawer goes straight to that member's
 * profile.
 */
package com.fentalin.phoenixclub;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fentalin.phoenixclub.Utils.Singleton;
import com.fentalin.phoenixclub.view.activity.MainActivity;
import com.fentalin.phoenixclub.view.fragment.MemberProfileFragment;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Helpers of the member-area tests: stored values, the main screen, clicks and what shows. */
public abstract class MemberAreaBase extends AppTest {

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Values go through the app's own store, so the code under test reads them as if the app had
     * saved them.
     */
    static void store(String key, String value) {
        Singleton.getinstance().saveValue(app(), key, value);
    }

    static String stored(String key) {
        return Singleton.getinstance().getValue(app(), key);
    }

    /**
     * A null intent launches the activity as from the launcher; setup takes it through create,
     * start and resume before the first screen is awaited.
     */
    static MainActivity main(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitUntil(() -> shown(main) != null);
        return main;
    }

    /**
     * Whatever fragment fills the main container, or null before the first one is added.
     */
    static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container_main);
    }

    static <T extends Fragment> T await(FragmentActivity activity, Class<T> screen) {
        // A matching type alone isn't enough: the view must exist before callers read or click in
        // it.
        waitUntil(() -> screen.isInstance(shown(activity)) && shown(activity).getView() != null);
        return screen.cast(shown(activity));
    }

    /** Lets the main looper's clock move on, so that layout passes and delayed posts run. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Settling before the click lets layout and earlier posts finish; settling after lets the
     * click's posted work run.
     */
    static void click(View view) {
        settle();
        view.performClick();
        settle();
    }

    static void drawer(MainActivity main, int item) {
        main.navigation.getMenu().performIdentifierAction(item, 0);
        settle();
    }

    /** The member's code is stored as after a login; the drawer then opens the profile. */
    static MemberProfileFragment profileOf(String memCode, MainActivity[] out) {
        // Both keys are set before launch, as a login would leave them, so the drawer opens the
        // profile without a number lookup.
        store(Singleton.Keys.MEMCODE.name(), memCode);
        store(Singleton.Keys.MEMBERLOGINKEY.name(), "1");
        MainActivity main = main(null);
        out[0] = main;
        drawer(main, R.id.member_login_drawer);
        MemberProfileFragment profile = await(main, MemberProfileFragment.class);
        // Waits for loaded data: the balance label carries its prefix and the name is no longer
        // empty.
        waitUntil(() -> text(profile.getView(), R.id.balance).startsWith("Balance:") && text(profile.getView(), R.id.name).length() > 0);
        return profile;
    }

    static CharSequence error(View root, int id) {
        // The error set on the field, or null if none; callers pass it through String.valueOf
        // before comparing.
        return ((TextView) root.findViewById(id)).getError();
    }

    static void type(View root, int id, String value) {
        ((TextView) root.findViewById(id)).setText(value);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
