package com.fentalin.phoenixclub;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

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

    private MainActivity main;

    @Before
    public void freshCounters() {
        Singleton.getinstance().countrycheck = 0;
        Singleton.getinstance().statecheck = 0;
        Singleton.getinstance().citycheck = 0;
    }

    private Fragment current() {
        return main.getSupportFragmentManager().findFragmentById(R.id.container_main);
    }

    private View open(Class<? extends Fragment> type) {
        waitUntil(() -> type.isInstance(current()) && current().getView() != null);
        return current().getView();
    }

    private View affiliations() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.navigation.getMenu().performIdentifierAction(R.id.about_drawer, 0);
        RecyclerView tiles = open(AboutClubFragment.class).findViewById(R.id.recyclerViewAboutClub);
        waitUntil(() -> tiles.getChildCount() == 4);
        tiles.getChildAt(2).performClick();
        return open(AffilationsFragment.class);
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static String[] entries(Spinner spinner, int count) {
        waitUntil(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() == count && spinner.isEnabled());
        settle();
        String[] out = new String[count];
        for (int i = 0; i < count; i++) out[i] = spinner.getAdapter().getItem(i).toString();
        return out;
    }

    /** Robolectric's one-argument setSelection calls the listener itself as well as the spinner's own notice. */
    private static void choose(Spinner spinner, int position) {
        spinner.setSelection(position, false);
        settle();
    }

    @Test
    public void choosingCountryStateAndCityFindsItsClubsWhichCallAndMail() {
        View page = affiliations();
        Spinner country = page.findViewById(R.id.spinnerCountary), state = page.findViewById(R.id.spinnerState), city = page.findViewById(R.id.spinnerCity);
        assertArrayEquals(new String[]{"India", "United Kingdom"}, entries(country, 2));
        choose(country, 1);
        assertArrayEquals(new String[]{"England"}, entries(state, 1));
        choose(country, 0);
        assertArrayEquals(new String[]{"Maharashtra", "Karnataka"}, entries(state, 2));
        assertArrayEquals(new String[]{"Mumbai", "Nashik", "Pune"}, entries(city, 3));
        choose(city, 1);
        page.findViewById(R.id.findaffilatedClub_btn).performClick();
        RecyclerView clubs = open(ClubListFragment.class).findViewById(R.id.recyclerViewClubList);
        waitUntil(() -> clubs.getChildCount() == 1);
        View club = clubs.getChildAt(0);
        assertEquals("Vineyard Country Club", text(club, R.id.clubName));
        assertEquals("Gangapur Road\nNashik 422013", text(club, R.id.clubAddressTV));
        assertEquals("Mr. Vivek Joshi", text(club, R.id.clubContactPerson));

        club.findViewById(R.id.clubMobileNoTV).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, asked.requestedPermissions);
        Intent prompt = shadowOf(main).getNextStartedActivity();
        assertTrue(prompt == null || !Intent.ACTION_CALL.equals(prompt.getAction()));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9822000103", call.getDataString());

        club.findViewById(R.id.clubEmailTV).performClick();
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{"desk@vineyardcc.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        main.onBackPressed();
        entries(open(AffilationsFragment.class).findViewById(R.id.spinnerCity), 3);
    }

    @Test
    public void aCityWithoutClubsShowsNoDataFound() {
        View page = affiliations();
        Spinner country = page.findViewById(R.id.spinnerCountary), state = page.findViewById(R.id.spinnerState), city = page.findViewById(R.id.spinnerCity);
        entries(country, 2);
        choose(country, 1);
        entries(state, 1);
        choose(country, 0);
        entries(city, 3);
        choose(city, 2);
        page.findViewById(R.id.findaffilatedClub_btn).performClick();
        View list = open(ClubListFragment.class);
        waitUntil(() -> list.findViewById(R.id.noDataText).isShown());
        assertEquals("No data found", text(list, R.id.noDataText));
        assertTrue(!list.findViewById(R.id.retryBtn).isShown() && !list.findViewById(R.id.clubListDataLayout).isShown());
    }
}
