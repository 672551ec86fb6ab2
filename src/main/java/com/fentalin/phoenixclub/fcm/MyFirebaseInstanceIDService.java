/*
 * Handles Firebase registration-token refreshes. On each refresh it reads the current instance
 * token, writes it under the same key to two private preference files, and passes it to the app's
 * preference helper, which stores it and records an enabled notification subscription.
 */
package com.fentalin.phoenixclub.fcm;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.fentalin.phoenixclub.Utils.Iconstant;
import com.fentalin.phoenixclub.Utils.MySharedPreferences;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService implements Iconstant {
    private static final String TAG = "MyFirebaseIIDService";
    /**
     * Public and static, so the latest token can be read without a service instance; it stays null
     * until the first refresh runs.
     */
    public static String refreshedToken;
    public SharedPreferences sharedPreferences;
    public SharedPreferences neverDeletedPreferences;
    private String UId;
    private String url;
    private SharedPreferences.Editor editor;
    private SharedPreferences.Editor neverDeletedEditor;
    private MySharedPreferences mySharedPreference;
    @Override
    public void onTokenRefresh() {
        Log.d("chek token","tokennn");
        //Getting registration token
        sharedPreferences = getSharedPreferences("notdel", MODE_PRIVATE);
        neverDeletedPreferences = getSharedPreferences("neverdel", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        neverDeletedEditor = neverDeletedPreferences.edit();
        mySharedPreference = new MySharedPreferences(getApplicationContext());

        refreshedToken = FirebaseInstanceId.getInstance().getToken();
        editor.putString("tokenn", refreshedToken);
        // commit writes synchronously, so the first file is updated before the second write
        // starts.
        editor.commit();
        neverDeletedEditor.putString("tokenn",refreshedToken);
        neverDeletedEditor.commit();

        Log.e(TAG, "Refreshed token received");
        mySharedPreference.editor_put("token",refreshedToken);
        // Every refresh re-saves the subscription as enabled along with the new token.
        mySharedPreference.saveNotificationSubscription(true,refreshedToken);

    }
}
