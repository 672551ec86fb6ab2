/*
 * Handles Firebase Cloud Messaging callbacks. onMessageReceived reads the data map, copies title,
 * message, notify_id and icon into a NotificationListData kept in a field, downloads the icon with
 * getBitmapFromURL, and hands everything to sendNotification. sendNotification raises a counter in
 * default shared preferences, packs the payload into a MainActivity intent and posts a
 * high-priority notification on channel notify_001, using big-picture style for image messages.
 * notificationData and both preference editors are set in onMessageReceived and read in
 * sendNotification, so sendNotification depends on being reached through onMessageReceived.
 * onNewToken passes each refreshed registration token to the Singleton.
 */
package com.fentalin.phoenixclub.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.legacy.content.WakefulBroadcastReceiver;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.fentalin.phoenixclub.R;
import com.fentalin.phoenixclub.Utils.MySharedPreferences;
import com.fentalin.phoenixclub.Utils.Singleton;
import com.fentalin.phoenixclub.model.notificationmodel.NotificationListData;
import com.fentalin.phoenixclub.view.activity.MainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Receives FCM data messages and turns "text" and "image" payloads into system notifications that
 * open MainActivity on the message's description (notificationData).
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";
    NotificationCompat.Builder notificationBuilder;
    Bitmap notificationBitmap;
    SharedPreferences defaultSharedPreferences;
    private SharedPreferences.Editor editor;
    private NotificationManager mNotificationManager;
    private MySharedPreferences mySharedPreference;
    /**
     * Built in onMessageReceived for each message and read by sendNotification as the
     * notificationData extra; being a single field, it holds only the latest message.
     */
    NotificationListData notificationData;
    /**
     * Private preference file notdel, cleared together with the default preferences when a delete
     * tag is handled.
     */
    SharedPreferences notDeletedPreferences;
    private SharedPreferences.Editor notDeletedEditor;

    /**
     * Opens a connection to src and decodes the whole stream into a bitmap, and try-with-resources
     * closes the stream. On an IOException it prints the error and returns null, and decodeStream
     * also yields null for data it cannot decode, so callers must accept a null bitmap.
     */
    public static Bitmap getBitmapFromURL(String src) {
        try (InputStream in = new URL(src).openConnection().getInputStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            System.out.println(e);
            return null;
        }
    }

    /**
     * Builds and posts one notification, or for tag delete clears both preference files and
     * restarts MainActivity. n is a random id from 0 to 9999 used both as the PendingIntent
     * request code and as the notification id: a message that draws n = 42 is posted as
     * notification 42, and a later message that also draws 42 replaces it in the shade.
     */
    private void sendNotification(String tag, String msg, String title, String img, Bitmap notificationBitmap, String MCode, String noifyId) {
        Random generator = new Random();
        int max = 10000;
        int n = generator.nextInt(max);
        if (!tag.equals("delete")) {

            // Keeps a running count under the key notification; commit writes synchronously, so
            // the new value is stored before the notification is built. With the key missing, the
            // first message stores 1.
            int noti = defaultSharedPreferences.getInt("notification", 0);
            noti = noti + 1;
            editor = defaultSharedPreferences.edit();
            // Set the notifications key name to the given key
            editor.putInt("notification", noti);
            editor.commit();
            Intent intent = new Intent(this, MainActivity.class);

            intent.putExtra("notification", "1");
            intent.putExtra("notificationData", notificationData);
            // Image messages carry the picture URL and no member code, while text messages carry
            // the member code and the literal string null for img.
            if (tag.equals("image")) {
                intent.putExtra("memcode", "null");
                intent.putExtra("img", img);
            } else {
                intent.putExtra("memcode", MCode);
                intent.putExtra("img", "null");
            }
            intent.putExtra("message", msg);
            // Extras are keyed by name, so the notifyId string put below replaces this random int,
            // and MainActivity receives noifyId under both id and notifyId.
            intent.putExtra("notifyId", n);
            intent.putExtra("title", title);
            intent.putExtra("id", noifyId);
            intent.putExtra("notifyId", noifyId);
            intent.putExtra("tag", tag);
            intent.putExtra("filename", img);

            // NEW_TASK together with CLEAR_TASK starts MainActivity in a fresh task, so tapping
            // the notification replaces whatever task MainActivity was running in.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // The request code n keeps each notification's PendingIntent, and so its extras, apart.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, n, intent, PendingIntent.FLAG_ONE_SHOT);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // Only image tags with a non-empty URL get big-picture style; text messages and image
            // messages without a URL get the plain layout, so the bitmap fetched for a text
            // message is not shown.
            if (tag.equalsIgnoreCase("image")) {
                if (!img.equals("")) {
                    notificationBuilder = new NotificationCompat.Builder(this, "notify_001").setSmallIcon(R.drawable.app_icon).setContentTitle(title).setContentText(msg)
                            .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(notificationBitmap)).setAutoCancel(true).setSound(defaultSoundUri).setContentIntent(pendingIntent);
                } else {
                    notificationBuilder = new NotificationCompat.Builder(this, "notify_001").setSmallIcon(R.drawable.app_icon).setContentTitle(title).setContentText(msg).setAutoCancel(true).setSound(defaultSoundUri)
                            .setContentIntent(pendingIntent);
                }
            } else {
                notificationBuilder = new NotificationCompat.Builder(this, "notify_001").setSmallIcon(R.drawable.app_icon).setContentTitle(title).setContentText(msg).setAutoCancel(true).setSound(defaultSoundUri).setContentIntent(pendingIntent);
            }

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Priority governs heads-up behaviour only on devices before Android 8; from then on
            // the channel importance set below decides it.
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            String NOTIFICATION_CHANNEL_ID = "notify_001";
            // The channel is created on every message; once a channel with this id exists the
            // system keeps its first importance, so changing IMPORTANCE_HIGH here does not affect
            // existing installs.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Channel human readable title", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
            notificationManager.notify(n, notificationBuilder.build());
            WakefulBroadcastReceiver.completeWakefulIntent(intent);
        } else if (tag.equals("delete")) {
            defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            notDeletedPreferences = this.getSharedPreferences("notdel", MODE_PRIVATE);

            notDeletedEditor.clear().commit();
            editor.clear().commit();
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.startActivity(intent);
            WakefulBroadcastReceiver.completeWakefulIntent(intent);
        }

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.i(TAG, "onMessageReceived: " + remoteMessage.getData());
        // Preferences and both editors are set up before any branch, because sendNotification
        // writes through editor and its delete path clears through both editors.
        defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        notDeletedPreferences = this.getSharedPreferences("notdel", MODE_PRIVATE);
        notDeletedEditor = notDeletedPreferences.edit();
        editor = defaultSharedPreferences.edit();

        // Tag text matches in any letter case, but image must match exactly; any other tag falls
        // through, and the message is dropped without a notification.
        if (remoteMessage.getData().get("tag").equalsIgnoreCase("text")) {
            NotificationListData listData = new NotificationListData();
            listData.setSubject(remoteMessage.getData().get("title"));
            listData.setId(remoteMessage.getData().get("notify_id"));
            listData.setMsg(remoteMessage.getData().get("message"));
            // The icon URL is wrapped as a one-element immutable list for the filename field.
            List<String> image = Collections.singletonList((remoteMessage.getData().get("icon")));
            listData.setFilename(image);
            // Stored in the field so that sendNotification can attach it to the MainActivity
            // intent.
            notificationData = listData;

            String tag = remoteMessage.getData().get("tag");
            String msg = remoteMessage.getData().get("message");
            String title = remoteMessage.getData().get("title");
            String icon = remoteMessage.getData().get("icon");
            String mcode = remoteMessage.getData().get("memcode");
            String noifyId = remoteMessage.getData().get("notify_id");
            notificationBitmap = getBitmapFromURL(icon);
            // Passing an empty img makes sendNotification put the member code in the intent and
            // use the plain layout.
            sendNotification(tag, msg, title, "", notificationBitmap, mcode, noifyId);
        } else if (remoteMessage.getData().get("tag").equals("image")) {
            notificationData = new NotificationListData();
            notificationData.setSubject(remoteMessage.getData().get("title"));
            notificationData.setId(remoteMessage.getData().get("notify_id"));
            notificationData.setMsg(remoteMessage.getData().get("message"));
            List<String> image = Collections.singletonList((remoteMessage.getData().get("icon")));
            notificationData.setFilename(image);

            String tag = remoteMessage.getData().get("tag");
            String msg = remoteMessage.getData().get("message");
            String title = remoteMessage.getData().get("title");
            String icon = remoteMessage.getData().get("icon");
            String mcode = remoteMessage.getData().get("memcode");
            String noifyId = remoteMessage.getData().get("notify_id");
            notificationBitmap = getBitmapFromURL(icon);
            // Sets the same one-element icon list that was already set above.
            notificationData.setFilename(Collections.singletonList(icon));
            // Passing icon as img selects big-picture style when the URL is non-empty and puts the
            // URL into the img and filename extras.
            sendNotification(tag, msg, title, icon, notificationBitmap, mcode, noifyId);
        }
    }

    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
        Log.d("Token:", s);

        // Uses the application context, which outlives this service instance.
        Singleton.getinstance().saveToken(getApplicationContext(), s);
    }
}
