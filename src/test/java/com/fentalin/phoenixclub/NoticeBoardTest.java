/*
 * Robolectric tests for the notice board opened from the home screen's noticeBoard tile. They
 * cover the list of three notices and the popup a row opens, a request that fails after the screen
 * is left or is answered with an HTML page, and the offline retry path. Each test starts with
 * launch() and reaches the board through open(NoticeBoardFragment.class).
 */
package com.fentalin.phoenixclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fentalin.phoenixclub.view.fragment.HomeFragment;
import com.fentalin.phoenixclub.view.fragment.NoticeBoardFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Notice board: the notices of notification_board.php; a row opens the popup; Back leaves it. */
public class NoticeBoardTest extends InfoScreens {

    @Test
    public void noticeRowOpensThePopupAndBackReturnsHome() {
        launch();
        main.findViewById(R.id.noticeBoard).performClick();
        RecyclerView notices = rows(open(NoticeBoardFragment.class).getView(), R.id.recyclerViewNoticeBoard);
        assertEquals(3, notices.getAdapter().getItemCount());
        assertFalse(loading());
        assertEquals("Dress code", text(notices, 0, R.id.name));
        // Row 2 is the third notice; its linear_layout opens the popup with that notice's name,
        // its description and an image pager with one page.
        notices.getLayoutManager().findViewByPosition(2).findViewById(R.id.linear_layout).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals("Guest policy", ((TextView) popup.findViewById(R.id.name)).getText().toString());
        assertEquals("A member may sign in at most four guests a day.", ((TextView) popup.findViewById(R.id.description)).getText().toString());
        assertEquals(1, ((ViewPager) popup.findViewById(R.id.viewpager)).getAdapter().getCount());
        // The popup is dismissed first so that back() pops the fragment stack back to HomeFragment
        // instead of closing the dialog.
        popup.dismiss();
        back();
        assertTrue(current() instanceof HomeFragment);
    }

    @Test
    public void failureAfterLeavingAndAReplyThatIsNotTheBoardsJsonCrashNothing() {
        launch();
        // This test has no assertion beyond the final wait. It passes when neither the failed
        // request of the left fragment nor the error page for notification_board throws, and
        // loading() becomes false.
        whileServerDown(() -> openAndLeave(main, new NoticeBoardFragment()));
        whileServerAnswers("notification_board", ERROR_PAGE, () -> {
            main.findViewById(R.id.noticeBoard).performClick();
            open(NoticeBoardFragment.class);
            waitUntil(() -> !loading());
        });
    }

    @Test
    public void offlineNoticeBoardShowsRetryThatLoadsOnceOnline() {
        offline();
        launch();
        main.findViewById(R.id.noticeBoard).performClick();
        View board = open(NoticeBoardFragment.class).getView();
        assertTrue(shown(board, R.id.noIntenetConnectedLayout) && shown(board, R.id.retryBtn));
        assertFalse(shown(board, R.id.noticeBoardDataLayout));
        // After going online, retry loads all three notices, which are read from a board view
        // looked up again.
        online();
        tap(board, R.id.retryBtn);
        assertEquals(3, rows(open(NoticeBoardFragment.class).getView(), R.id.recyclerViewNoticeBoard).getAdapter().getItemCount());
    }
}
