package com.fentalin.phoenixclub.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Writes to the same preferences file as Singleton, so the values it stores are read there.
 */
public class MySharedPreferences {

    private final SharedPreferences preferences;

    public MySharedPreferences(Context context) {
        preferences = context.getSharedPreferences(Singleton.PREFERENCES, Context.MODE_PRIVATE);
    }

    public void editor_put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void saveNotificationSubscription(boolean subscribed, String token) {
        preferences.edit().putBoolean("notification_subscription", subscribed).putString("token", token).apply();
    }
}
