/*
 * Robolectric tests drive the News & Events screen through the shared launch, tap, open and wait
 * helpers, and check its two tabs against the news feed the server returns. Each test opens the
 * tab host, picks a tab with tab(), and reads the RecyclerView rows on that tab's page. The second
 * and third tests run the same path while the server is down, while it answers with an error page,
 * or while the device is offline. They then check that loading clears, or that the retry path
 * loads the list.
 */
package com.fentalin.phoenixclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fentalin.phoenixclub.view.fragment.NewsEventsFragment;
import com.fentalin.phoenixclub.view.fragment.TabNewsEventsFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** News & Events: news tab lists "news", events tab "event" items of news.php; a row opens the popup. */
public class NewsEventsTest extends InfoScreens {

    /**
     * Selects the tab at position and returns the view of its page fragment. The fragment is found
     * by the tag a FragmentPagerAdapter gives its pages: "android:switcher:", then the pager id, a
     * colon and the position. Both waits are needed because the pager adds the page fragment and
     * inflates its view asynchronously, so a lookup made right after select() could return null.
     */
    private View tab(TabNewsEventsFragment tabs, int position) {
        ((TabLayout) tabs.getView().findViewById(R.id.tab_layout)).getTabAt(position).select();
        waitUntil(() -> tabs.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position) != null);
        // The fragment is looked up again once the wait passes, because the lambda above cannot
        // hand its result out.
        Fragment page = tabs.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
        waitUntil(() -> page.getView() != null);
        return page.getView();
    }

    @Test
    public void tabsSplitNewsFromEventsAndARowOpensThePopup() {
        launch();
        tap(current().getView(), R.id.newsAndEvents_menu);
        TabNewsEventsFragment tabs = open(TabNewsEventsFragment.class);
        TabLayout tabLayout = tabs.getView().findViewById(R.id.tab_layout);
        assertEquals("News", tabLayout.getTabAt(0).getText().toString());
        assertEquals("Events", tabLayout.getTabAt(1).getText().toString());
        // Tab 0 is filled from the news items and tab 1 from the events, with two rows each;
        // loading() must be false once both lists are shown.
        RecyclerView news = rows(tab(tabs, 0), R.id.recyclerViewNoticeBoard);
        assertEquals(2, news.getAdapter().getItemCount());
        assertEquals("New gymnasium equipment", text(news, 0, R.id.name));
        assertEquals("Tennis courts resurfaced", text(news, 1, R.id.name));
        RecyclerView events = rows(tab(tabs, 1), R.id.recyclerViewNoticeBoard);
        assertEquals(2, events.getAdapter().getItemCount());
        assertFalse(loading());
        assertEquals("Inter-club billiards tournament", text(events, 1, R.id.name));
        // Clicking row 0's linear_layout, rather than the row itself, opens the popup for the
        // first event. Its content view shows the name, a description that begins with the given
        // text, and a pager with one page.
        events.getLayoutManager().findViewByPosition(0).findViewById(R.id.linear_layout).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals("Independence Day breakfast", text(popup.findViewById(android.R.id.content), R.id.name));
        assertTrue(text(popup.findViewById(android.R.id.content), R.id.description).startsWith("Flag hoisting at 8 am"));
        assertEquals(1, ((ViewPager) popup.findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    @Test
    public void failureAfterLeavingAndAReplyThatIsNotTheFeedsJsonCloseTheDialog() {
        launch();
        // The fragment is opened and left while the server is down, so its request fails with no
        // screen attached. The test passes if that failure, and a later HTML error page for the
        // news request, both leave loading cleared without an exception.
        whileServerDown(() -> openAndLeave(main, new NewsEventsFragment()));
        assertFalse(loading());
        whileServerAnswers("news", ERROR_PAGE, () -> {
            drawer(R.id.news_events_drawer);
            tab(open(TabNewsEventsFragment.class), 0);
            waitUntil(() -> !loading());
        });
    }

    @Test
    public void offlineTabShowsRetryThatLoadsOnceOnline() {
        offline();
        launch();
        drawer(R.id.news_events_drawer);
        View page = tab(open(TabNewsEventsFragment.class), 0);
        assertTrue(shown(page, R.id.noIntenetConnectedLayout) && shown(page, R.id.retryBtn));
        assertFalse(shown(page, R.id.noticeBoardDataLayout));
        // Only going online and tapping retry brings the data in; the tab is then opened again to
        // reach the filled list, and its second news row is checked.
        online();
        tap(page, R.id.retryBtn);
        assertEquals("Tennis courts resurfaced", text(rows(tab(open(TabNewsEventsFragment.class), 0), R.id.recyclerViewNoticeBoard), 1, R.id.name));
    }
}
