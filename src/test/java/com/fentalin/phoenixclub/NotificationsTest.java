/*
 * Robolectric tests check the unread badge, the notification list and a notification's description
 * against the server's notification endpoints. get() fetches JSON straight from the server.
 * newUser() registers a fresh device and stores its user_id in the notdel preferences, where the
 * app reads it. openList() builds MainActivity and opens the list; PushMessagesTest reuses these
 * helpers too. A test sets the read state on the server first, then opens the list and compares
 * its rows and badge with what the server reports.
 */
package com.fentalin.phoenixclub;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.phoenixclub.view.activity.MainActivity;
import com.fentalin.phoenixclub.view.fragment.NotificationDescriptionFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The unread badge, the notification list and a notification's description. */
public class NotificationsTest extends AppTest {

    /**
     * Fetches path from the server and parses the body as a JSON object; an IOException becomes an
     * AssertionError, so callers fail the test without declaring the exception.
     */
    static JsonObject get(String path) {
        try (InputStream in = new URL(server.baseUrl() + path).openStream()) {
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A new device registration in the stand-in (all notifications unread), stored as the app stores it. */
    static String newUser() {
        // System.nanoTime makes each android_id unique, so every call yields a new user whose
        // notifications all start unread.
        String id = get("/web/register.php?android_id=test" + System.nanoTime()).get("user_id").getAsString();
        // commit() writes synchronously, so the id is in place before any activity built
        // afterwards reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("notdel", Context.MODE_PRIVATE).edit().putString("user_id", id).commit();
        return id;
    }

    static MainActivity openList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.notificationList).performClick();
        // Idling the main looper runs the fragment transaction the click posted, so the list
        // fragment exists when this returns.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Returns whatever fragment currently sits in container_main.
     */
    static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container_main);
    }

    @Test
    public void badgeListRowsAndDescriptionMarkRead() {
        String user = newUser();
        JsonArray mine = get("/web/getallnotification.php?user_id=" + user).getAsJsonArray("data");
        // Marks the first two of the user's three notifications read and leaves one unread, so the
        // badge should show 1.
        for (int i = 0; i < 2; i++) {
            get("/web/read_notification.php?notification_id=" + mine.get(i).getAsJsonObject().get("id").getAsString());
        }
        MainActivity main = openList();
        TextView badge = main.findViewById(R.id.notification_count);
        waitUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());

        RecyclerView list = main.findViewById(R.id.recyclerViewNotificationList);
        waitUntil(() -> list.getChildCount() == 3);
        // Read rows use graybg and the unread third row uses darkgreybg; rows appear in the same
        // order as the server's data array.
        int[] backgrounds = {R.drawable.graybg, R.drawable.graybg, R.drawable.darkgreybg};
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            assertEquals(mine.get(i).getAsJsonObject().get("subject").getAsString(), text(row, R.id.text_title));
            assertEquals(backgrounds[i], shadowOf(row.getBackground()).getCreatedFromResId());
        }

        // Opening the unread row shows its description and marks it read, so the unread count
        // drops from 1 to 0 and the badge is hidden.
        list.getChildAt(2).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View page = shown(main).getView();
        assertEquals(NotificationDescriptionFragment.class, shown(main).getClass());
        assertEquals("Annual General Meeting", text(page, R.id.text_title));
        assertEquals("The Annual General Meeting will be held on 30 June 2024 at 6 pm in the Crystal Hall.", text(page, R.id.text_desc));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ivnotification).getVisibility());
        waitUntil(() -> badge.getVisibility() == View.GONE);
        assertEquals(0, get("/web/badge_count.php?user_id=" + user).get("count").getAsInt());
    }

    @Test
    public void emptyListShowsNoDataText() {
        // This test registers no user, so the list has nothing to show. The no-connection layout
        // appears with only the no-data text, without the retry button or the image, and the data
        // layout stays hidden.
        MainActivity main = openList();
        waitUntil(() -> main.findViewById(R.id.noIntenetConnectedLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.noDataText).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.retryBtn).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.noInternetImage).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.notificationsDataLayout).getVisibility());
    }
}
