/*
 * Robolectric UI tests that start MainActivity, reach the about-club menu from the home logo, and
 * walk its History, Management, Past Luminaries, Affiliations and Contact Us pages. Navigation is
 * awaited by polling the fragment in container_main until it has the expected class and a created
 * view. Lists are given a fixed measure and layout so their rows exist before they are read or
 * clicked. The tests cover menu order, HTML loaded into web views, the slideshow, contact intents,
 * cards, offline panels with retry, and progress cleared after failing, false or non-JSON replies.
 */
package com.fentalin.phoenixclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.phoenixclub.Utils.Singleton;
import com.fentalin.phoenixclub.adapter.ManagementAdapter;
import com.fentalin.phoenixclub.model.boardandmanagement.BoardAndManagementData;
import com.fentalin.phoenixclub.view.activity.MainActivity;
import com.fentalin.phoenixclub.view.fragment.AboutClubFragment;
import com.fentalin.phoenixclub.view.fragment.AffilationsFragment;
import com.fentalin.phoenixclub.view.fragment.ContactUsFragment;
import com.fentalin.phoenixclub.view.fragment.HistoryFragment;
import com.fentalin.phoenixclub.view.fragment.HomeFragment;
import com.fentalin.phoenixclub.view.fragment.ManagementFragment;
import com.fentalin.phoenixclub.view.fragment.PastLuminariesFragment;
import com.glide.slider.library.SliderLayout;
import com.google.gson.Gson;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;

/** About the club: its menu, History, Management, Past Luminaries and Contact Us. */
public class AboutClubTest extends AppTest {

    /**
     * Replaced by each call to about(); every helper below reads the current activity through it.
     */
    private MainActivity main;

    private Fragment current() {
        return main.getSupportFragmentManager().findFragmentById(R.id.container_main);
    }

    /**
     * Polls until the container holds the wanted class with a view, so during a transaction the
     * old page's root is never returned.
     */
    private <T extends Fragment> View open(Class<T> type) {
        waitUntil(() -> type.isInstance(current()) && current().getView() != null);
        return current().getView();
    }

    private View about() {
        // A fresh activity per test, entered through the home logo as a user would.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        open(HomeFragment.class).findViewById(R.id.mainlogo).performClick();
        return open(AboutClubFragment.class);
    }

    private static RecyclerView list(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // Waits for a non-empty adapter, then measures and lays out a 1080 by 6000 area. Without
        // that layout the RecyclerView creates no rows, and row() would return null.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list;
    }

    private static View row(RecyclerView list, int i) {
        // Returns null for a position that was not laid out, so it depends on list() having laid
        // out a tall enough area.
        return list.getLayoutManager().findViewByPosition(i);
    }

    private static String html(View root, int id) {
        WebView web = root.findViewById(id);
        // The page's HTML is read from the shadow's last loadDataWithBaseURL call, once one has
        // happened.
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    private View tile(int i, Class<? extends Fragment> page) {
        // Tile indexes follow the menu order the first test checks: 0 Management, 1 Past
        // Luminaries, 2 Affiliations, 3 Contact Us.
        row(list(open(AboutClubFragment.class), R.id.recyclerViewAboutClub), i).performClick();
        return open(page);
    }

    private void back() {
        main.onBackPressed();
        // Idling the main looper finishes the back-stack pop before the next lookup.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent started() {
        // Each call takes and removes one started intent, so calls must match the taps one for
        // one.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void aboutMenuOpensHistoryAndTheFourPagesAndBackReturnsHome() {
        View about = about();
        RecyclerView tiles = list(about, R.id.recyclerViewAboutClub);
        assertEquals(4, tiles.getAdapter().getItemCount());
        assertEquals("Contact Us", text(row(tiles, 3), R.id.about_club_heading));
        about.findViewById(R.id.aboutChandigarhClubClick).performClick();
        open(HistoryFragment.class);
        back();
        // Ordered as the tiles, so index i in the loop taps tile i and expects pages[i].
        Class<?>[] pages = {ManagementFragment.class, PastLuminariesFragment.class, AffilationsFragment.class, ContactUsFragment.class};
        for (int i = 0; i < 4; i++) {
            tile(i, (Class<? extends Fragment>) pages[i]);
            back();
        }
        // After the four pages the menu is back. Leaving it returns Home, and the drawer's about
        // item must reopen it.
        open(AboutClubFragment.class);
        back();
        open(HomeFragment.class);
        main.navigation.getMenu().performIdentifierAction(R.id.about_drawer, 0);
        open(AboutClubFragment.class);
    }

    @Test
    public void historyShowsTextAndSlidesAndATapOpensTheSlideshowThere() {
        about().findViewById(R.id.aboutChandigarhClubClick).performClick();
        View page = open(HistoryFragment.class);
        String html = html(page, R.id.historyDescription);
        // Checks both the text and the white colour style carried in the loaded HTML.
        assertTrue(html, html.contains("riverside rowers") && html.contains("color:white"));
        SliderLayout slider = page.findViewById(R.id.slider_history);
        waitUntil(() -> slider.getChildCount() == 3);
        // Tapping the slider's second child opens the slideshow dialog under tag "slideshow" on
        // the second of two images.
        slider.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment show = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("slideshow");
        assertEquals("2 of 2", text(show.getView(), R.id.lbl_count));
    }

    @Test
    public void historyAndLuminariesHideTheProgressOnAFailureAndIgnoreRepliesOnceLeft() {
        View about = about();
        // With the server unreachable, History must end with its progress hidden. openAndLeave
        // then runs both screens while the server is still down.
        whileServerDown(() -> {
            about.findViewById(R.id.aboutChandigarhClubClick).performClick();
            open(HistoryFragment.class);
            waitUntil(() -> !InfoScreens.loading());
            InfoScreens.openAndLeave(main, new HistoryFragment(), new PastLuminariesFragment());
        });
        // Repeats the check for replies that parse but carry status false.
        whileServerAnswers("history_club|founder_member_infolist", "{\"status\":\"false\"}",
                () -> InfoScreens.openAndLeave(main, new HistoryFragment(), new PastLuminariesFragment()));
    }

    @Test
    public void historyAndLuminariesHideTheProgressWhenTheReplyIsNotTheirJson() {
        View about = about();
        // ERROR_PAGE is a body that is not the expected JSON, and both pages must still clear
        // their progress.
        whileServerAnswers("history_club|founder_member_infolist", ERROR_PAGE, () -> {
            about.findViewById(R.id.aboutChandigarhClubClick).performClick();
            open(HistoryFragment.class);
            waitUntil(() -> !InfoScreens.loading());
            back();
            tile(1, PastLuminariesFragment.class);
            waitUntil(() -> !InfoScreens.loading());
        });
    }

    @Test
    public void contactUsShowsDetailsAndOpensDialerMailAndMap() {
        about();
        View page = tile(3, ContactUsFragment.class);
        // The address is filled only when the reply arrives, so the later asserts wait for it.
        waitUntil(() -> text(page, R.id.contactAddress).length() > 0);
        assertEquals("Phoenix Club, 12 Riverside Road, Shivaji Nagar, Pune 411005", text(page, R.id.contactAddress));
        ViewGroup phones = page.findViewById(R.id.contactPhones);
        // Three phone rows. The tap on the second must dial exactly the number its text shows.
        assertEquals(3, phones.getChildCount());
        assertEquals("Accounts: 020-25500101", ((TextView) phones.getChildAt(1)).getText().toString());
        assertEquals("Mr. Prakash Sawant, Club Manager\n9876500100", text(page, R.id.contactPerson));
        // Each tap starts one intent, read in order: dial for a phone, SENDTO for the email, a geo
        // VIEW for the address, dial for the contact person.
        phones.getChildAt(1).performClick();
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:020-25500101", dial.getDataString());
        page.findViewById(R.id.contactEmail).performClick();
        Intent mail = started();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:office@phoenixclub.example", mail.getDataString());
        page.findViewById(R.id.contactAddress).performClick();
        Intent map = started();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertTrue(map.getDataString(), map.getDataString().startsWith("geo:18.5314,73.8446"));
        page.findViewById(R.id.contactPerson).performClick();
        assertEquals("tel:9876500100", started().getDataString());
    }

    @Test
    public void managementAndPastLuminariesShowTextAndCardsAndLuminariesKeepTheReply() {
        about();
        View page = tile(0, ManagementFragment.class);
        String html = html(page, R.id.boardManagementDescription);
        assertTrue(html, html.contains("managing committee") && html.contains("color:white"));
        RecyclerView cards = list(page, R.id.recyclerViewBoardManagement);
        assertEquals(4, cards.getAdapter().getItemCount());
        assertEquals("Ms. Kavita Menon", text(row(cards, 1), R.id.text_name));
        assertEquals("Honorary Secretary", text(row(cards, 1), R.id.text_Post));
        ImageView photo = row(cards, 1).findViewById(R.id.image);
        // The app icon's bitmap width marks the placeholder: the photo counts as loaded once its
        // bitmap width differs from it.
        int icon = ((BitmapDrawable) main.getDrawable(R.drawable.app_icon)).getBitmap().getWidth();
        waitUntil(() -> photo.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() != icon);
        back();
        page = tile(1, PastLuminariesFragment.class);
        html = html(page, R.id.founderMembersDiscription);
        assertTrue(html, html.contains("first decades"));
        cards = list(page, R.id.recyclerViewFounderMembers);
        assertEquals(4, cards.getAdapter().getItemCount());
        assertEquals("Sir Edmund Hale", text(row(cards, 0), R.id.text_name));
        assertEquals("Founder President, 1921 - 1930", text(row(cards, 0), R.id.text_Post));
        assertEquals("Mr. Dinkar Bhave", text(row(cards, 3), R.id.text_name));
        // A luminary without a post hides the post line instead of showing it empty.
        assertEquals(View.GONE, row(cards, 3).findViewById(R.id.text_Post).getVisibility());
        // The Past Luminaries reply is also stored under FOUNDERMEMBERSDATA, with its status
        // field.
        String kept = Singleton.getinstance().getValue(main, Singleton.Keys.FOUNDERMEMBERSDATA.name());
        assertTrue(kept, kept.contains("\"Sir Edmund Hale\"") && kept.contains("\"status\":\"true\""));
    }

    @Test
    public void offlinePagesShowTheNoInternetPanelAndRetryLoadsOnceOnline() {
        View about = about();
        offline();
        about.findViewById(R.id.aboutChandigarhClubClick).performClick();
        View page = open(HistoryFragment.class);
        // Offline, the page shows the no-connection panel and retry button, and the data layout is
        // hidden.
        assertTrue(page.findViewById(R.id.noIntenetConnectedLayout).isShown() && page.findViewById(R.id.retryBtn).isShown());
        assertFalse(page.findViewById(R.id.historyDataLayout).isShown());
        online();
        page.findViewById(R.id.retryBtn).performClick();
        // Retry replaces the fragment, so the test waits for a different view instead of reusing
        // page.
        waitUntil(() -> current().getView() != page);
        assertTrue(html(open(HistoryFragment.class), R.id.historyDescription).contains("riverside rowers"));
        back();
        Class<?>[] pages = {ManagementFragment.class, PastLuminariesFragment.class};
        int[] data = {R.id.boardandManageDataLayout, R.id.founderMembersDataLayout};
        // Management and Past Luminaries repeat the offline panel and retry, each needing a
        // non-empty card list after retry.
        for (int i = 0; i < 2; i++) {
            offline();
            View off = tile(i, (Class<? extends Fragment>) pages[i]);
            assertTrue(off.findViewById(R.id.noIntenetConnectedLayout).isShown() && !off.findViewById(data[i]).isShown());
            online();
            off.findViewById(R.id.retryBtn).performClick();
            waitUntil(() -> current().getView() != off);
            assertTrue(list(open((Class<? extends Fragment>) pages[i]), i == 0 ? R.id.recyclerViewBoardManagement : R.id.recyclerViewFounderMembers).getAdapter().getItemCount() > 0);
            back();
        }
        // Contact Us reports offline through a snackbar instead of a panel and leaves the address
        // empty.
        offline();
        View contact = tile(3, ContactUsFragment.class);
        waitUntil(() -> main.findViewById(R.id.snackbar_text) != null);
        assertEquals(main.getString(R.string.dialog_message_no_internet), text(main.getWindow().getDecorView(), R.id.snackbar_text));
        assertEquals("", text(contact, R.id.contactAddress));
    }

    @Test
    public void managementCardReboundToMemberWithoutPhotoShowsTheIcon() {
        about();
        RecyclerView cards = list(tile(0, ManagementFragment.class), R.id.recyclerViewBoardManagement);
        ImageView photo = row(cards, 0).findViewById(R.id.image);
        int icon = ((BitmapDrawable) main.getDrawable(R.drawable.app_icon)).getBitmap().getWidth();
        waitUntil(() -> photo.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() != icon);
        // Parsed without a photo field. Rebinding row 0's holder through a new adapter must put
        // the icon back in place of the loaded photo, as a recycled row would need.
        BoardAndManagementData member = new Gson().fromJson("{name:'Mr. Vivek Rao',position:'Committee Member'}", BoardAndManagementData.class);
        new ManagementAdapter(main, Collections.singletonList(member))
                .onBindViewHolder((ManagementAdapter.ViewHolder) cards.findViewHolderForAdapterPosition(0), 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Mr. Vivek Rao", text(row(cards, 0), R.id.text_name));
        assertEquals(icon, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());
    }
}
