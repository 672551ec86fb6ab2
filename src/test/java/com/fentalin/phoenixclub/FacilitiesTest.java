/*
 * Tests the facilities grid of four tiles, each of which opens its own page with an HTML
 * description and a slider of two slides. Back returns to the grid. NAMES, PAGES and TEXTS are
 * parallel arrays indexed by grid position. Tile 3 uses the swimming-pool views and tiles 0 to 2
 * the drink-and-dine views. Further cases cover going offline and retrying, a stopped server, and
 * replies that are not a page's JSON; in each of these the loading indicator has to end hidden.
 */
package com.fentalin.phoenixclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.phoenixclub.view.fragment.ChildrensCornerFragment;
import com.fentalin.phoenixclub.view.fragment.ClubBarFragment;
import com.fentalin.phoenixclub.view.fragment.FacilitiesFragment;
import com.fentalin.phoenixclub.view.fragment.GymnasiumFragment;
import com.fentalin.phoenixclub.view.fragment.PleasureGardenFragment;
import com.glide.slider.library.SliderLayout;

import org.junit.Test;

/** Facilities: the four tiles open their pages (HTML text and slider); Back returns to the grid. */
public class FacilitiesTest extends InfoScreens {

    /**
     * NAMES[i] is the label at grid position i, PAGES[i] the fragment it opens, and TEXTS[i] a
     * piece of that page's description.
     */
    private static final String[] NAMES = {"Gymnasium", "Children's Corner", "Club Bar", "Pleasure Garden"};
    private static final Class<?>[] PAGES = {GymnasiumFragment.class, ChildrensCornerFragment.class, ClubBarFragment.class, PleasureGardenFragment.class};
    private static final String[] TEXTS = {"trainer on duty", "sand pit", "Happy hours", "27 C"};

    private RecyclerView grid() {
        return rows(open(FacilitiesFragment.class).getView(), R.id.recyclerViewFacilities);
    }

    /**
     * PAGES is typed Class<?>[], so the cast is unchecked; every entry in it is a Fragment
     * subclass.
     */
    @SuppressWarnings("unchecked")
    private View page(int tile) {
        tapRow(grid(), tile);
        return open((Class<Fragment>) PAGES[tile]).getView();
    }

    /**
     * For example, sliderId(3) gives the swimming-pool slider and sliderId(1) the drink-and-dine
     * one, which tiles 0 to 2 share.
     */
    private static int sliderId(int tile) {
        return tile == 3 ? R.id.slider_swimming_pool : R.id.slider_drink_and_dine;
    }

    @Test
    public void tilesOpenTheirPagesWithTextAndSliderAndBackReturnsToFacilities() {
        launch();
        tap(current().getView(), R.id.facilities_menu);
        assertEquals(4, grid().getAdapter().getItemCount());
        // grid() is called again on each pass, so the view is looked up afresh after Back returns
        // to the facilities screen.
        for (int tile = 0; tile < 4; tile++) {
            assertEquals(NAMES[tile], text(grid(), tile, R.id.recreation_item_text));
            View page = page(tile);
            String html = html(page, tile == 3 ? R.id.swimmingpoolDescription : R.id.drinkAndDineDescription);
            // The message carries the tile name and the HTML, so a failure shows which page and
            // what text it got.
            assertTrue(NAMES[tile] + ": " + html, html.contains(TEXTS[tile]) && !loading());
            SliderLayout slider = page.findViewById(sliderId(tile));
            // Index 1 is the second and last of two slides, hence the expected "2 of 2".
            assertEquals("2 of 2", slideshowOf(slider, 1));
            assertEquals(2, slides(slider));
            back();
            assertEquals(NAMES[tile], text(grid(), tile, R.id.recreation_item_text));
        }
    }

    @Test
    public void offlinePageShowsRetryThatLoadsOnceOnline() {
        launch();
        drawer(R.id.facilities_drawer);
        for (int tile = 0; tile < 4; tile++) {
            // The previous pass ends online, so each tile turns the network off again before it
            // opens.
            offline();
            View page = page(tile);
            assertTrue(shown(page, R.id.noIntenetConnectedLayout) && shown(page, R.id.retryBtn) && shown(page, R.id.noInternetImage));
            assertFalse(shown(page, tile == 3 ? R.id.swimmingPoolDataLayout : R.id.drinkAndDineDataLayout));
            online();
            tap(page, R.id.retryBtn);
            // Retry must leave a new view of the same page type, which the next assertion checks.
            View again = current().getView();
            assertTrue(again != page && PAGES[tile].isInstance(current()));
            assertTrue(html(again, tile == 3 ? R.id.swimmingpoolDescription : R.id.drinkAndDineDescription).contains(TEXTS[tile]));
            back();
        }
    }

    @Test
    public void failedRequestHidesTheProgressAndIsIgnoredOnceThePageWasLeft() {
        launch();
        drawer(R.id.facilities_drawer);
        // With the server stopped, every request fails; tiles 0 and 3 must clear their loading
        // indicator. The three fragments passed to openAndLeave cover requests that fail after
        // their page was left.
        whileServerDown(() -> {
            for (int tile : new int[] {0, 3}) {
                page(tile);
                waitUntil(() -> !loading());
                back();
            }
            openAndLeave(main, new GymnasiumFragment(), new ClubBarFragment(), new PleasureGardenFragment());
        });
    }

    @Test
    public void replyThatIsNotThePagesJsonHidesTheProgress() {
        launch();
        drawer(R.id.facilities_drawer);
        // The three named php pages answer 200 with ERROR_PAGE, which is read by tiles 0, 2 and 3.
        whileServerAnswers("health|bar|swimmimg_pool_temp", ERROR_PAGE, () -> {
            for (int tile : new int[] {0, 2, 3}) {
                page(tile);
                waitUntil(() -> !loading());
                back();
            }
        });
        // An empty body makes whileServerAnswers send 200 with no content at all, a second way for
        // the pool page's reply not to be its JSON.
        whileServerAnswers("swimmimg_pool_temp", "", () -> {
            page(3);
            waitUntil(() -> !loading());
        });
    }
}
