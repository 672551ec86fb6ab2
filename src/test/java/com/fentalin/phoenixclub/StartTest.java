/*
 * Checks where SplashActivity sends the app. With no stored phone it must start
 * PhoneAuthenticationActivity and broadcast a badge count of zero. With a number saved under
 * reg_phone in the notdel preferences it must start MainActivity, which then shows HomeFragment in
 * container_main. A third case recreates the splash and presses Back during its delay, and expects
 * nothing to start.
 */
package com.fentalin.phoenixclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.fentalin.phoenixclub.view.activity.MainActivity;
import com.fentalin.phoenixclub.view.activity.PhoneAuthenticationActivity;
import com.fentalin.phoenixclub.view.activity.SplashActivity;
import com.fentalin.phoenixclub.view.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The start: the README's start command runs this and prints which screen opened. */
public class StartTest extends AppTest {

    /**
     * Sets up the splash and waits until it has started another activity. peekNextStartedActivity
     * leaves that intent queued, and getNextStartedActivity then removes it and returns it.
     */
    private Intent launch() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        waitUntil(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        return shadowOf(splash.get()).getNextStartedActivity();
    }

    @Test
    public void firstRunOpensPhoneRegistrationAndClearsBadge() {
        Intent next = launch();
        System.out.println("Opened: " + next.getComponent().getShortClassName());
        assertEquals(PhoneAuthenticationActivity.class.getName(), next.getComponent().getClassName());
        // Matches a broadcast with the badge update action and a badge_count of 0; the default of
        // -1 keeps a broadcast without that extra from matching.
        boolean badgeCleared = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "android.intent.action.BADGE_COUNT_UPDATE".equals(i.getAction()) && i.getIntExtra("badge_count", -1) == 0);
        assertTrue(badgeCleared);
    }

    @Test
    public void registeredPhoneOpensMainActivityOnHome() {
        // commit() writes synchronously, so the number is stored before the splash reads the
        // preferences.
        RuntimeEnvironment.getApplication().getSharedPreferences("notdel", Context.MODE_PRIVATE)
                .edit().putString("reg_phone", "+919876500001").commit();
        Intent next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // MainActivity is built from the intent the splash produced, so whatever that intent
        // carries reaches it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The fragment may be attached only after setup, so the test waits until container_main
        // holds one before reading it.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container_main) != null);
        System.out.println("Opened: " + main.getClass().getSimpleName() + " with "
                + main.getSupportFragmentManager().findFragmentById(R.id.container_main).getClass().getSimpleName());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container_main) instanceof HomeFragment);
    }

    @Test
    public void rotationThenBackDuringTheDelayOpensNothing() throws InterruptedException {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // recreate() stands for a rotation; get() then returns the new activity, which receives
        // Back.
        splash.recreate();
        splash.get().onBackPressed();
        assertTrue(splash.get().isFinishing());
        // Joins each live thread whose class is declared inside SplashActivity, so a delay run on
        // such a thread ends before the check. Plain Thread objects have no enclosing class and
        // are not waited for.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getClass().getEnclosingClass() == SplashActivity.class) t.join();
        }
        // Idling the main looper runs tasks those threads posted, so a start posted after Back
        // would show up in the assertion below.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash.get()).peekNextStartedActivity());
    }
}
