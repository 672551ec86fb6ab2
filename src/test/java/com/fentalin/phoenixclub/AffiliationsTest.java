/*
 * Drives the affiliations screen inside a real MainActivity under Robolectric, from opening it
 * through the About tiles to the list of clubs for a chosen city. The country, state and city
 * spinners are walked one level at a time, since each level's list is only checked after the level
 * above has been picked. The search button then opens the club list, and the first club's call and
 * mail links are exercised. The Singleton counters are static, so they are reset before each test,
 * and the second half of the first test relies on them carrying over from its first visit.
 */
package com.fentalin.phoenixclub;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.phoenixclub.Utils.Singleton;
import com.fentalin.phoenixclub.view.activity.MainActivity;
import com.fentalin.phoenixclub.view.fragment.AboutClubFragment;
import com.fentalin.phoenixclub.view.fragment.AffilationsFragment;
import com.fentalin.phoenixclub.view.fragment.ClubListFragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Affiliations: country, state and city pickers, the club list with its call and mail links. */
public class AffiliationsTest extends AppTest {

    /**
     * Set by affiliations(); current, open and find all read through its fragment manager, so
     * affiliations must run before them.
     */
    private MainActivity main;

    /** Each test starts as the first visit since the app started. */
    @Before
    public void freshCounters() {
        // The values live in the static Singleton for the whole process, so without this reset a
        // value left by an earlier test would leak into this one.
        Singleton.getinstance().countrycheck = 0;
        Singleton.getinstance().statecheck = 0;
        Singleton.getinstance().citycheck = 0;
    }

    /**
     * While a transaction is pending this can still be the old screen or null, which is why
     * callers wait on it rather than read it once.
     */
    private Fragment current() {
        return main.getSupportFragmentManager().findFragmentById(R.id.container_main);
    }

    /**
     * Drives the looper through waitUntil until the container holds a fragment of the asked type
     * whose view exists, failing after 15 s; only then is the view safe to search.
     */
    private View open(Class<? extends Fragment> type) {
        waitUntil(() -> type.isInstance(current()) && current().getView() != null);
        return current().getView();
    }

    /**
     * About is reached through the drawer action, and its third tile, at index 2, leads to the
     * affiliations screen.
     */
    private View affiliations() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.navigation.getMenu().performIdentifierAction(R.id.about_drawer, 0);
        RecyclerView tiles = open(AboutClubFragment.class).findViewById(R.id.recyclerViewAboutClub);
        // Tiles are laid out asynchronously, so clicking index 2 before all four exist could hit a
        // missing child.
        waitUntil(() -> tiles.getChildCount() == 4);
        tiles.getChildAt(2).performClick();
        return open(AffilationsFragment.class);
    }

    /**
     * 50 ms of main-looper time lets posted work, such as a spinner's selection callback, run
     * before the next assertion.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** What the spinner shows (its hint, once the list has come), then the list's own entries. */
    private static String[] entries(Spinner spinner, int count) {
        // count + 1 because position 0 is the hint; for example, two countries give an adapter
        // count of 3. Waiting for isEnabled too keeps choose from acting on a spinner that has its
        // list but cannot yet be picked.
        waitUntil(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() == count + 1 && spinner.isEnabled());
        settle();
        String[] out = new String[count + 1];
        // Before any choice the selected view shows the hint, so out[0] is read from it rather
        // than from adapter item 0.
        out[0] = ((TextView) spinner.getSelectedView()).getText().toString();
        for (int i = 1; i <= count; i++) out[i] = spinner.getAdapter().getItem(i).toString();
        return out;
    }

    /** Picks the shown entry at this position, the hint being 0, and the listener runs once, as on a device. */
    private static void choose(Spinner spinner, int position) {
        // Position 1 is the first real entry; for example, choose(country, 1) picks the first
        // country that entries returned after the hint.
        spinner.setSelection(position, false);
        settle();
    }

    /**
     * The click replaces the affiliations screen with the club list; waiting for exactly `clubs`
     * rows shows that the chosen city's list has loaded, and the first row is returned for checks.
     */
    private View find(View page, int clubs) {
        page.findViewById(R.id.findaffilatedClub_btn).performClick();
        RecyclerView list = open(ClubListFragment.class).findViewById(R.id.recyclerViewClubList);
        waitUntil(() -> list.getChildCount() == clubs);
        return list.getChildAt(0);
    }

    @Test
    public void firstAndSecondVisitLoadEachLevelAsPickedAndFindTheCitysClubsWhichCallAndMail() {
        View page = affiliations();
        Spinner country = page.findViewById(R.id.spinnerCountary), state = page.findViewById(R.id.spinnerState), city = page.findViewById(R.id.spinnerCity);
        assertArrayEquals(new String[]{"Select country", "India", "United Kingdom"}, entries(country, 2));
        assertEquals("Select state", ((TextView) state.getSelectedView()).getText().toString());
        // Before a country is picked, the lower spinners show their hint but stay disabled.
        assertFalse(state.isEnabled() || city.isEnabled());
        choose(country, 1);
        assertArrayEquals(new String[]{"Select state", "Maharashtra", "Karnataka"}, entries(state, 2));
        choose(state, 1);
        assertArrayEquals(new String[]{"Select city", "Mumbai", "Nashik", "Pune"}, entries(city, 3));
        choose(city, 1);
        View club = find(page, 2);
        assertEquals("Harbour View Gymkhana", text(club, R.id.clubName));
        assertEquals("5 Marine Lines\nMumbai 400020", text(club, R.id.clubAddressTV));
        assertEquals("Mr. Rajesh Kulkarni", text(club, R.id.clubContactPerson));

        // Tapping the number must first ask for CALL_PHONE and must not start a call intent before
        // the grant.
        club.findViewById(R.id.clubMobileNoTV).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, asked.requestedPermissions);
        Intent prompt = shadowOf(main).getNextStartedActivity();
        assertTrue(prompt == null || !Intent.ACTION_CALL.equals(prompt.getAction()));
        // The grant on the shadow application makes the app's later permission check pass, and
        // delivering the result to the activity is what triggers the call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9820000101", call.getDataString());

        // Mail goes out as SENDTO with a bare mailto: URI; the recipient is carried in EXTRA_EMAIL
        // instead.
        club.findViewById(R.id.clubEmailTV).performClick();
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{"secretary@harbourview.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        // The second visit: the counters carry over, and each level still loads only when picked.
        main.onBackPressed();
        // Back shows the affiliations screen with a fresh view, so each spinner is looked up
        // again.
        page = open(AffilationsFragment.class);
        country = page.findViewById(R.id.spinnerCountary);
        state = page.findViewById(R.id.spinnerState);
        city = page.findViewById(R.id.spinnerCity);
        // The result is not checked, but the wait is still needed so that choose acts on a loaded
        // country list.
        entries(country, 2);
        // Position 2 picks the second country, whose single state and single city lead to one
        // club.
        choose(country, 2);
        assertArrayEquals(new String[]{"Select state", "England"}, entries(state, 1));
        choose(state, 1);
        assertArrayEquals(new String[]{"Select city", "London"}, entries(city, 1));
        choose(city, 1);
        assertEquals("Thames Reach Club", text(find(page, 1), R.id.clubName));
    }

    @Test
    public void aCityWithoutClubsShowsNoDataFound() {
        View page = affiliations();
        Spinner country = page.findViewById(R.id.spinnerCountary), state = page.findViewById(R.id.spinnerState), city = page.findViewById(R.id.spinnerCity);
        entries(country, 2);
        choose(country, 1);
        entries(state, 2);
        choose(state, 1);
        entries(city, 3);
        choose(city, 3);
        page.findViewById(R.id.findaffilatedClub_btn).performClick();
        View list = open(ClubListFragment.class);
        // No rows ever appear, so the wait is on the text becoming shown rather than on a child
        // count.
        waitUntil(() -> list.findViewById(R.id.noDataText).isShown());
        assertEquals("No data found", text(list, R.id.noDataText));
        assertTrue(!list.findViewById(R.id.retryBtn).isShown() && !list.findViewById(R.id.clubListDataLayout).isShown());
    }
}
