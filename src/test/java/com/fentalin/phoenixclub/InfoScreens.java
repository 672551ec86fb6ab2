package com.fentalin.phoenixclub;

import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.phoenixclub.view.activity.MainActivity;
import com.glide.slider.library.SliderLayout;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Helpers of the information-screen tests (facilities, sports, banquets, gallery, news, notices). */
abstract class InfoScreens extends AppTest {

    MainActivity main;

    MainActivity launch() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> current() != null);
        return main;
    }

    /**
     * Shows each page and leaves it at once, with no turn of the main looper between, so that its
     * request ends after the page was left; then lets those replies or failures arrive.
     */
    static void openAndLeave(MainActivity main, Fragment... pages) {
        FragmentManager fm = main.getSupportFragmentManager();
        for (Fragment page : pages) {
            fm.beginTransaction().replace(R.id.container_main, page).commitNow();
            fm.beginTransaction().replace(R.id.container_main, new Fragment()).commitNow();
        }
        long until = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > until);
    }

    Fragment current() {
        return main.getSupportFragmentManager().findFragmentById(R.id.container_main);
    }

    <T extends Fragment> T open(Class<T> type) {
        waitUntil(() -> type.isInstance(current()) && current().getView() != null);
        return type.cast(current());
    }

    void drawer(int itemId) {
        main.navigation.getMenu().performIdentifierAction(itemId, 0);
    }

    void tap(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    void back() {
        main.onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Waits until the list shows rows, lays it out and returns it. */
    static RecyclerView rows(View root, int id) {
        RecyclerView list = root.findViewById(id);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getLayoutManager().findViewByPosition(row).findViewById(id)).getText().toString();
    }

    static void tapRow(RecyclerView list, int row) {
        list.getLayoutManager().findViewByPosition(row).performClick();
    }

    /** The slides of a slider (its last child is the row of dots). */
    static int slides(SliderLayout slider) {
        return slider.getChildCount() - 1;
    }

    /** Taps a slide and returns the count line of the slideshow it opened, which is then closed. */
    String slideshowOf(SliderLayout slider, int slide) {
        waitUntil(() -> slides(slider) > slide);
        slider.getChildAt(slide).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment show = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("slideshow");
        String count = ((TextView) show.getView().findViewById(R.id.lbl_count)).getText().toString();
        show.dismiss();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return count;
    }

    /** The HTML the WebView got, or "unreadable" if its white text would sit on a light background. */
    static String html(View root, int id) {
        WebView web = root.findViewById(id);
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String data = shadowOf(web).getLastLoadDataWithBaseURL().data;
        return data.contains("color:white") && !darkBehind(web) ? "unreadable" : data;
    }

    /** True when the first opaque background behind the view is dark (white HTML text stays readable). */
    static boolean darkBehind(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getBackground() instanceof ColorDrawable && Color.alpha(((ColorDrawable) v.getBackground()).getColor()) > 0) {
                int c = ((ColorDrawable) v.getBackground()).getColor();
                return Color.red(c) + Color.green(c) + Color.blue(c) < 3 * 128;
            }
        }
        return false;
    }

    /** True while a "Loading…" dialog is up. */
    static boolean loading() {
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing());
    }

    static boolean shown(View root, int id) {
        return root.findViewById(id).isShown();
    }
}
