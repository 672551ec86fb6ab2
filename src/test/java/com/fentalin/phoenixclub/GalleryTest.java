/*
 * Tests the gallery filled from the backend with six images. Tapping one opens the slideshow
 * dialog, tagged "slideshow", at that image, and its counter follows the pager. Offline, the
 * gallery shows the no-internet message in its no-data text, and its adapter stays empty.
 */
package com.fentalin.phoenixclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fentalin.phoenixclub.view.fragment.GalleryFragment;
import com.fentalin.phoenixclub.view.fragment.SlideshowDialogFragment;

import org.junit.Test;

/** Gallery: the images of web_gallery.php; a tap opens the slideshow at that image. */
public class GalleryTest extends InfoScreens {

    @Test
    public void tappedImageOpensTheSlideshowAtThatImage() {
        launch();
        drawer(R.id.gallery_drawer);
        View gallery = open(GalleryFragment.class).getView();
        RecyclerView grid = rows(gallery, R.id.recyclerViewGallery);
        assertEquals(6, grid.getAdapter().getItemCount());
        assertFalse(loading());
        assertEquals(View.GONE, gallery.findViewById(R.id.noDataText).getVisibility());
        tapRow(grid, 2);
        // The dialog is added by tag, possibly after the click returns, so the lookup waits until
        // the tag resolves.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("slideshow") != null);
        View show = main.getSupportFragmentManager().findFragmentByTag("slideshow").getView();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("slideshow") instanceof SlideshowDialogFragment);
        // The counter is one-based: the tapped index 2 reads "3 of 6".
        assertEquals("3 of 6", ((TextView) show.findViewById(R.id.lbl_count)).getText().toString());
        ViewPager pager = show.findViewById(R.id.viewpager_slideshow);
        assertEquals(2, pager.getCurrentItem());
        // Moving the pager to index 5 must update the label to "6 of 6", the last image.
        pager.setCurrentItem(5);
        assertEquals("6 of 6", ((TextView) show.findViewById(R.id.lbl_count)).getText().toString());
    }

    @Test
    public void offlineGalleryShowsTheNoInternetText() {
        // Going offline before launch makes the gallery's first load see no network.
        offline();
        launch();
        tap(current().getView(), R.id.gallery_menu);
        View gallery = open(GalleryFragment.class).getView();
        assertTrue(shown(gallery, R.id.noDataText));
        assertEquals(main.getString(R.string.dialog_message_no_internet), ((TextView) gallery.findViewById(R.id.noDataText)).getText().toString());
        assertEquals(0, ((RecyclerView) gallery.findViewById(R.id.recyclerViewGallery)).getAdapter().getItemCount());
    }
}
