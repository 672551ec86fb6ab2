/*
 * Robolectric tests for push messages. message() builds an FCM data message, and
 * MyFirebaseMessagingService turns it into a system notification. open() follows that
 * notification's content intent into MainActivity and returns the description page it shows.
 * Server state is prepared through NotificationsTest's get() and newUser(), so a test can check
 * that opening a delivered message marks it read. The last two tests start MainActivity straight
 * from push extras, and deliver an FCM broadcast to check that the service starts and that both
 * the in-app badge and the launcher badge are refreshed.
 */
package com.fentalin.phoenixclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fentalin.phoenixclub.Utils.Singleton;
import com.fentalin.phoenixclub.fcm.MyFirebaseMessagingService;
import com.fentalin.phoenixclub.view.activity.MainActivity;
import com.fentalin.phoenixclub.view.fragment.NotificationDescriptionFragment;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** FCM data messages become notifications that open their description; the FCM receiver refreshes the badge. */
public class PushMessagesTest extends AppTest {

    /**
     * The application context and its NotificationManager; the manager's shadow lists every
     * notification the service posted.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * Every message carries memcode 1001 and a message text made of the title plus " message"; the
     * icon points at an image the server serves.
     */
    private static RemoteMessage message(String tag, String notifyId, String title, String image) {
        Bundle data = new Bundle();
        data.putString("tag", tag);
        data.putString("notify_id", notifyId);
        data.putString("title", title);
        data.putString("message", title + " message");
        data.putString("memcode", "1001");
        data.putString("icon", server.baseUrl() + "/images/" + image);
        return new RemoteMessage(data);
    }

    /** Opens the posted notification as a tap would and returns the description shown. */
    private View open(Notification posted) {
        // getSavedIntent gives the intent wrapped in the notification's PendingIntent, which is
        // used to build MainActivity the way a tap would start it.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        assertEquals(NotificationDescriptionFragment.class,
                main.getSupportFragmentManager().findFragmentById(R.id.container_main).getClass());
        return main.getSupportFragmentManager().findFragmentById(R.id.container_main).getView();
    }

    @Test
    public void textMessageNotifiesAndOpensItsDescriptionWhichIsMarkedRead() {
        String user = NotificationsTest.newUser();
        // The notify_id is the id of the user's first delivered notification, so opening the
        // message marks that notification read.
        String delivery = NotificationsTest.get("/web/getallnotification.php?user_id=" + user).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("id").getAsString();
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message("text", delivery, "Pool open", "gold.png"));

        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        // The notification is posted on channel notify_001, and that channel must also have been
        // created.
        assertEquals("notify_001", n.getChannelId());
        assertNotNull(manager.getNotificationChannel("notify_001"));
        assertEquals("Pool open", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Pool open message", n.extras.getString(Notification.EXTRA_TEXT));

        View page = open(n);
        assertEquals("Pool open", text(page, R.id.text_title));
        assertEquals("Pool open message", text(page, R.id.text_desc));
        // A new user starts with three unread notifications, so once the description is opened the
        // server's count reaches 2.
        waitUntil(() -> NotificationsTest.get("/web/badge_count.php?user_id=" + user).get("count").getAsInt() == 2);
    }

    @Test
    public void imageMessageShowsPictureAndAFollowingTextOpensItsOwnDescription() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(message("image", "9001", "Gala night", "green.png"));
        service.onMessageReceived(message("text", "9002", "Gym closed", "gold.png"));
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(2, posted.size());
        // Notifications are picked out by title rather than by posting order.
        Notification image = posted.stream().filter(p -> "Gala night".equals(p.extras.getString(Notification.EXTRA_TITLE))).findFirst().get();
        Notification text = posted.stream().filter(p -> "Gym closed".equals(p.extras.getString(Notification.EXTRA_TITLE))).findFirst().get();
        // Only the image message carries a big picture in its extras.
        assertNotNull(image.extras.get(Notification.EXTRA_PICTURE));

        View page = open(image);
        assertEquals("Gala night", text(page, R.id.text_title));
        assertEquals("Gala night message", text(page, R.id.text_desc));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ivnotification).getVisibility());
        // Each notification has its own intent, so the text one opens its own description after
        // the image one.
        page = open(text);
        assertEquals("Gym closed", text(page, R.id.text_title));
        assertEquals("Gym closed message", text(page, R.id.text_desc));
    }

    @Test
    public void pushExtrasWithoutNotificationDataOpenTheDescriptionThroughSetIntentData() {
        // No notification is involved here: the extras go straight onto the launch intent, and
        // MainActivity still opens the description with its image shown.
        Intent tap = new Intent(app, MainActivity.class).putExtra("tag", "image").putExtra("title", "Quiz night")
                .putExtra("message", "Quiz night message").putExtra("notify_id", "9003").putExtra("icon", server.baseUrl() + "/images/gold.png");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        View page = main.getSupportFragmentManager().findFragmentById(R.id.container_main).getView();
        assertEquals("Quiz night", text(page, R.id.text_title));
        assertEquals("Quiz night message", text(page, R.id.text_desc));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ivnotification).getVisibility());
    }

    @Test
    public void fcmBroadcastStartsTheServiceAndRefreshesTheBadge() {
        String user = NotificationsTest.newUser();
        // USER_ID is also saved in Singleton. The new user's three unread notifications show as 3
        // before one of them is marked read on the server.
        Singleton.getinstance().saveValue(app, Singleton.Keys.USER_ID.name(), user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView badge = main.findViewById(R.id.notification_count);
        waitUntil(() -> "3".equals(badge.getText().toString()));
        JsonArray mine = NotificationsTest.get("/web/getallnotification.php?user_id=" + user).getAsJsonArray("data");
        NotificationsTest.get("/web/read_notification.php?notification_id=" + mine.get(0).getAsJsonObject().get("id").getAsString());

        // A running task with MainActivity on top is registered, and then the FCM receive
        // broadcast is sent to this package.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, MainActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName()).setPackage(app.getPackageName()));
        // The test passes once the in-app badge reads 2 and exactly two BADGE_COUNT_UPDATE
        // broadcasts with badge_count 2 have been sent; the service the broadcast started must be
        // MyFirebaseMessagingService.
        waitUntil(() -> "2".equals(badge.getText().toString()) && launcherBadges(2) == 2);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MyFirebaseMessagingService.class.getName(), started.getComponent().getClassName());
    }

    /**
     * Counts broadcast intents that have the launcher badge action and a badge_count extra equal
     * to count. The -1 default keeps intents without the extra from matching any count of zero or
     * more.
     */
    private long launcherBadges(int count) {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "android.intent.action.BADGE_COUNT_UPDATE".equals(i.getAction()) && i.getIntExtra("badge_count", -1) == count).count();
    }
}
