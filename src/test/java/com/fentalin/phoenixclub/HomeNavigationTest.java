/*
 * Drives MainActivity's navigation: drawer items and home tiles open their fragments in
 * container_main, and the app icon returns home. The toolbar icons open the notice board and the
 * notification list. Back, recreation, share and rate are also covered. start builds the activity,
 * and every action is followed by idle so that fragment transactions and the drawer's slide finish
 * before assertions read them.
 */
package com.fentalin.phoenixclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.fentalin.phoenixclub.view.activity.MainActivity;
import com.fentalin.phoenixclub.view.fragment.AboutClubFragment;
import com.fentalin.phoenixclub.view.fragment.BanquetsFragment;
import com.fentalin.phoenixclub.view.fragment.FacilitiesFragment;
import com.fentalin.phoenixclub.view.fragment.GalleryFragment;
import com.fentalin.phoenixclub.view.fragment.HomeFragment;
import com.fentalin.phoenixclub.view.fragment.MemberLoginFragment;
import com.fentalin.phoenixclub.view.fragment.MemberProfileFragment;
import com.fentalin.phoenixclub.view.fragment.NoticeBoardFragment;
import com.fentalin.phoenixclub.view.fragment.NotificationListFragment;
import com.fentalin.phoenixclub.view.fragment.SportsFragment;
import com.fentalin.phoenixclub.view.fragment.TabNewsEventsFragment;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The drawer, the home tiles, the toolbar icons, Back, share and rate. */
public class HomeNavigationTest extends AppTest {

    /**
     * start replaces it; the Back test calls start again after the first activity has finished.
     */
    private MainActivity main;

    private void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    /** Idles 500 ms of frames; the drawer slides only when computeScroll runs, as drawing would. */
    private void idle() {
        // 25 steps of 20 ms make 500 ms. Calling computeScroll after each step advances the
        // drawer's slide as drawing would; without it, isDrawerOpen could report a half-moved
        // drawer.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer().computeScroll();
        }
    }

    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.container_main);
    }

    private DrawerLayout drawer() {
        return main.findViewById(R.id.drawer_layout);
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        idle();
    }

    private void drawerItem(int id) {
        // The item is triggered only after the drawer is confirmed open, as a user would pick it.
        click(R.id.content_hamburger);
        assertTrue(drawer().isDrawerOpen(GravityCompat.START));
        main.navigation.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    private void assertShown(Class<?> screen) {
        assertEquals(screen, shown().getClass());
        // Every navigation is thereby also required to close the drawer.
        assertFalse(drawer().isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void drawerItemsTilesAndIconsOpenTheirScreens() {
        start();
        assertShown(HomeFragment.class);
        // Pairs of a drawer menu id and the fragment it must show; home comes last, so the tile
        // loop starts from the home screen.
        Object[][] items = {{R.id.about_drawer, AboutClubFragment.class}, {R.id.facilities_drawer, FacilitiesFragment.class},
                {R.id.sports_drawer, SportsFragment.class}, {R.id.banquets_drawer, BanquetsFragment.class},
                {R.id.gallery_drawer, GalleryFragment.class}, {R.id.news_events_drawer, TabNewsEventsFragment.class},
                {R.id.home_drawer, HomeFragment.class}};
        for (Object[] item : items) {
            drawerItem((Integer) item[0]);
            assertShown((Class<?>) item[1]);
        }
        Object[][] tiles = {{R.id.mainlogo, AboutClubFragment.class}, {R.id.facilities_menu, FacilitiesFragment.class},
                {R.id.sports_menu, SportsFragment.class}, {R.id.banquets_menu, BanquetsFragment.class},
                {R.id.gallery_menu, GalleryFragment.class}, {R.id.newsAndEvents_menu, TabNewsEventsFragment.class}};
        // Each tile is checked from home, and the app icon must bring home back before the next
        // tile.
        for (Object[] tile : tiles) {
            click((Integer) tile[0]);
            assertShown((Class<?>) tile[1]);
            click(R.id.icon_app);
            assertShown(HomeFragment.class);
        }
        click(R.id.memeberlogin);
        // Either fragment is accepted, since the test does not fix whether a member is already
        // signed in.
        waitUntil(() -> shown() instanceof MemberLoginFragment || shown() instanceof MemberProfileFragment);
        drawerItem(R.id.member_login_drawer);
        waitUntil(() -> shown() instanceof MemberLoginFragment || shown() instanceof MemberProfileFragment);

        click(R.id.noticeBoard);
        assertShown(NoticeBoardFragment.class);
        click(R.id.notificationList);
        assertShown(NotificationListFragment.class);
        // The first click opens the drawer and the second must close it again.
        click(R.id.content_hamburger);
        click(R.id.content_hamburger);
        assertFalse(drawer().isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void backClosesDrawerExitsOnDoublePressAndElsewhereAsksTheScreen() {
        start();
        // With the drawer open, Back only closes it and leaves home shown.
        click(R.id.content_hamburger);
        main.onBackPressed();
        idle();
        assertShown(HomeFragment.class);

        // On home, the first Back only shows the exit toast and does not finish.
        main.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // After 2100 ms a further Back counts as a first press again and does not finish; only the
        // press right after it finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());

        // From any screen other than home, Back goes home instead of exiting.
        start();
        drawerItem(R.id.about_drawer);
        main.onBackPressed();
        idle();
        assertShown(HomeFragment.class);
        assertFalse(main.isFinishing());
    }

    @Test
    public void recreationKeepsTheScreenShown() {
        ActivityController<MainActivity> shown = Robolectric.buildActivity(MainActivity.class).setup();
        main = shown.get();
        idle();
        drawerItem(R.id.about_drawer);
        // The recreated activity must restore the About screen rather than reset to home.
        main = shown.recreate().get();
        idle();
        assertShown(AboutClubFragment.class);
    }

    @Test
    public void shareSendsTextAndRateFallsBackToTheWeb() {
        start();
        drawerItem(R.id.share_drawer);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.fentalin.phoenixclub"));

        // With checkActivities on, starting an intent that no activity resolves fails, so what
        // rate opens depends on which URIs handles has registered. With only the store web page
        // known, rate opens that; once the market URI also resolves, rate prefers it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String web = "https://play.google.com/store/apps/details?id=com.fentalin.phoenixclub";
        handles(web);
        main.navigation.getMenu().performIdentifierAction(R.id.rating_drawer, 0);
        assertEquals(web, shadowOf(main).getNextStartedActivity().getDataString());
        handles("market://details?id=com.fentalin.phoenixclub");
        main.navigation.getMenu().performIdentifierAction(R.id.rating_drawer, 0);
        assertEquals("market://details?id=com.fentalin.phoenixclub", shadowOf(main).getNextStartedActivity().getDataString());
    }

    /**
     * Registers a made-up activity for VIEW on this URI, so the package manager reports a handler
     * for it.
     */
    private static void handles(String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "store.app";
        info.activityInfo.name = "store.app.View";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }
}
