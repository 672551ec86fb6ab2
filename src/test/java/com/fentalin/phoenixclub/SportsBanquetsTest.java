/*
 * Drives the Sports and Banquets screens of the running app through helpers inherited from
 * InfoScreens, and checks row counts, row text, slider labels and description HTML against what
 * the test server returns. The first two tests go from a list to a description and back, one
 * entering from the drawer and one from a home tile. The third swaps in a failing, empty or
 * non-JSON get_sports reply, and the fourth goes offline, then online, and presses retry. Each
 * test begins with launch().
 */
package com.fentalin.phoenixclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.phoenixclub.view.fragment.BanquetsDescriptionFragment;
import com.fentalin.phoenixclub.view.fragment.BanquetsFragment;
import com.fentalin.phoenixclub.view.fragment.SportsDescriptionFragment;
import com.fentalin.phoenixclub.view.fragment.SportsFragment;

import org.junit.Test;

/** Sports and Banquets: list and slider from get_sports.php / get_banquets.php; a row opens its description; Back returns. */
public class SportsBanquetsTest extends InfoScreens {

    /**
     * Reads the title through R.id.sports_name; the banquet test calls it too, so both description
     * screens are expected to carry that id.
     */
    private static String name(View page) {
        return ((TextView) page.findViewById(R.id.sports_name)).getText().toString();
    }

    @Test
    public void sportsRowOpensItsDescriptionAndBackReturnsToTheList() {
        launch();
        drawer(R.id.sports_drawer);
        View list = open(SportsFragment.class).getView();
        RecyclerView rows = rows(list, R.id.recyclerViewSports);
        // The test data gives three sports, with Tennis at row 0 and Swimming at row 1, as the
        // checks here and after Back rely on.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertFalse(loading());
        assertEquals("Swimming", text(rows, 1, R.id.sportsName));
        // Position 1 of the list slider must read "2 of 2": the zero-based position is shown
        // one-based, over two slides.
        assertEquals("2 of 2", slideshowOf(list.findViewById(R.id.slider_sports), 1));
        // Tapping row 1 must open the entry whose name was just read from that row, Swimming.
        tapRow(rows, 1);
        View page = open(SportsDescriptionFragment.class).getView();
        assertEquals("Swimming", name(page));
        String html = html(page, R.id.sports_description);
        assertTrue(html, html.contains("Caps are compulsory"));
        // The description slider opens at position 0, labelled "1 of 2", and holds two images for
        // this entry.
        assertEquals("1 of 2", slideshowOf(page.findViewById(R.id.slider_sports_description), 0));
        assertEquals(2, slides(page.findViewById(R.id.slider_sports_description)));
        back();
        // After back(), the list is looked up again by class and its first row must still be
        // Tennis.
        assertEquals("Tennis", text(rows(open(SportsFragment.class).getView(), R.id.recyclerViewSports), 0, R.id.sportsName));
    }

    @Test
    public void banquetRowFromHomeTileOpensItsDescriptionAndBackReturnsToTheList() {
        launch();
        // Here Banquets is reached from a tile on the current screen instead of from the drawer.
        tap(current().getView(), R.id.banquets_menu);
        View list = open(BanquetsFragment.class).getView();
        // The banquet list is read through the sports view ids, so BanquetsFragment is expected to
        // use the same ids as the sports layout.
        RecyclerView rows = rows(list, R.id.recyclerViewSports);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertFalse(loading());
        assertEquals("2 of 2", slideshowOf(list.findViewById(R.id.slider_sports), 1));
        assertEquals("Garden Lawn", text(rows, 1, R.id.banquetsName));
        tapRow(rows, 1);
        View page = open(BanquetsDescriptionFragment.class).getView();
        assertEquals("Garden Lawn", name(page));
        String html = html(page, R.id.sports_description);
        assertTrue(html, html.contains("up to 400 guests"));
        assertEquals("1 of 1", slideshowOf(page.findViewById(R.id.slider_sports_description), 0));
        back();
        assertEquals("Crystal Hall", text(rows(open(BanquetsFragment.class).getView(), R.id.recyclerViewSports), 0, R.id.banquetsName));
    }

    @Test
    public void sportsIgnoresAFailureOrANoDataReplyOnceLeftAndSurvivesAReplyThatIsNotItsJson() {
        launch();
        // Each case changes the server only for its own block: first no server, then a get_sports
        // reply with status "false" and no data. That status is also what the backend gives when
        // it has no items.
        whileServerDown(() -> openAndLeave(main, new SportsFragment()));
        whileServerAnswers("get_sports", "{\"status\":\"false\"}",
                () -> openAndLeave(main, new SportsFragment()));
        // The third case stays on the list while get_sports returns ERROR_PAGE, and passes only
        // once loading() turns false, so a body that is not the expected JSON must still end the
        // loading state.
        whileServerAnswers("get_sports", ERROR_PAGE, () -> {
            drawer(R.id.sports_drawer);
            open(SportsFragment.class);
            waitUntil(() -> !loading());
        });
    }

    @Test
    public void offlineListsShowRetryThatLoadsOnceOnline() {
        launch();
        int[] items = {R.id.sports_drawer, R.id.banquets_drawer};
        Class<?>[] lists = {SportsFragment.class, BanquetsFragment.class};
        // Index i pairs a drawer item with its list class: 0 is Sports and 1 is Banquets.
        for (int i = 0; i < 2; i++) {
            offline();
            drawer(items[i]);
            View list = open(lists[i].asSubclass(Fragment.class)).getView();
            // While offline, the list must show the no-connection layout and its retry button, and
            // keep the data layout hidden.
            assertTrue(shown(list, R.id.noIntenetConnectedLayout) && shown(list, R.id.retryBtn));
            assertFalse(shown(list, R.id.sportsDataLayout));
            online();
            tap(list, R.id.retryBtn);
            // Retry must put a new fragment of the same class in place, since its view has to
            // differ from the old one.
            assertTrue(current().getView() != list && lists[i].isInstance(current()));
            // 3 - i gives the expected row count: 3 sports for i=0 and 2 banquets for i=1,
            // matching the first two tests.
            assertEquals(3 - i, rows(current().getView(), R.id.recyclerViewSports).getAdapter().getItemCount());
        }
    }
}
