/*
 * Holds one lazily created shared instance with public counters, a wrapper over a named
 * SharedPreferences file, one progress dialog slot, and helpers for snackbars, the soft keyboard
 * and finding the launcher activity. Values are stored as strings, and reads of missing keys
 * return an empty string. Only one dialog is tracked at a time, so showing a new one replaces the
 * previous one.
 */
package com.fentalin.phoenixclub.Utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;

/**
 * App-wide state: the stored values, the progress dialog and small view helpers.
 */
public class Singleton {

    /**
     * Name of the preferences file; any code that reads or writes these values must use the same
     * name to see them.
     */
    public static final String PREFERENCES = "phoenixclub";
    private static Singleton instance;

    public int badgecount;
    public int citycheck;
    public int statecheck;
    public int countrycheck;
    public int selectTab;
    private ProgressDialog progressDialog;

    public enum Keys {
        MEMCODE, MEMBERLOGINKEY, USER_ID, MEMBERPROFILEDATA, ACCOUNTBALANCEDATA, HISTORYADATA,
        FOUNDERMEMBERSDATA, SPORTSCATEGORYDAT, BANQUETSCATEGORYDAT
    }

    public static Singleton getinstance() {
        if (instance == null) {
            instance = new Singleton();
        }
        return instance;
    }

    private SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public void saveValue(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public String getValue(Context context, String key) {
        // A missing key comes back as the empty-string default, not null.
        return preferences(context).getString(key, "");
    }

    public void clearSpecificKey(Context context, String key) {
        preferences(context).edit().remove(key).apply();
    }

    public void saveToken(Context context, String token) {
        saveValue(context, "token", token);
    }

    public String getToken(Context context) {
        return getValue(context, "token");
    }

    public void showProgressDialog(String message, Context context) {
        // Dismisses any dialog still showing first, so the single field never loses track of an
        // open dialog.
        closeProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        // Not cancelable, so only closeProgressDialog removes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void closeProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog is not showing, so the dialog and its context are released.
        progressDialog = null;
    }

    public void showSnackAlert(Activity activity, ViewGroup viewGroup, String message) {
        Snackbar.make(viewGroup, message, Snackbar.LENGTH_LONG).show();
    }

    public void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public String getLauncherClassName(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage(context.getPackageName());
        List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent, 0);
        // Returns null when no launcher activity in this package resolves; otherwise returns the
        // first match's class name.
        return activities.isEmpty() ? null : activities.get(0).activityInfo.name;
    }
}
