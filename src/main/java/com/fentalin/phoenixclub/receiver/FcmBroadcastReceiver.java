/*
 * Handles an incoming push broadcast. It asks MainActivity to refresh its badge, passes the intent
 * to MyFirebaseMessagingService under a wake lock, and fetches the badge count itself. The
 * receiver acts as the NotifiBadgeCountView for that fetch, so the count comes back later into
 * setLauncherBadgeCount, which broadcasts it to the launcher. The fetch uses the user id that
 * RegisterPresenterImpl stored under USER_ID.
 */
package com.fentalin.phoenixclub.receiver;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.fentalin.phoenixclub.Utils.Singleton;
import com.fentalin.phoenixclub.fcm.MyFirebaseMessagingService;
import com.fentalin.phoenixclub.presenter.NotifiBadgeCountPresenter;
import com.fentalin.phoenixclub.presenter.NotifiBadgeCountPresenterImpl;
import com.fentalin.phoenixclub.view.activity.MainActivity;
import com.fentalin.phoenixclub.view.viewinterfaces.NotifiBadgeCountView;

import java.util.List;

public class FcmBroadcastReceiver extends WakefulBroadcastReceiver implements NotifiBadgeCountView {
    private NotifiBadgeCountPresenter notificationBadgeCountPresenterImpl;
    private TextView txtViewCount;
    Context context;


    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception here, such as get(0) on an empty task list or a failure in MainActivity's
        // refresh, is printed and ignored, so the service below still starts.
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
             List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
            ComponentName componentInfo = taskInfo.get(0).topActivity;
            Log.e("activityhhh", String.valueOf(componentInfo));
            MainActivity.getInstance().getNotificationBadgeCount();
        } catch(Exception e) {   e.printStackTrace();    }
        ComponentName comp = new ComponentName(context.getPackageName(), MyFirebaseMessagingService.class.getName());
        // Start the service, keeping the device awake while it is launching.
        startWakefulService(context, (intent.setComponent(comp)));
        setResultCode(Activity.RESULT_OK);
        // The field must be set before the request starts. setLauncherBadgeCount reads it when the
        // response arrives, after onReceive has returned.
        this.context=context;
        notificationBadgeCountPresenterImpl=new NotifiBadgeCountPresenterImpl(context,this);
        notificationBadgeCountPresenterImpl.getNotificationBadgeCount(Singleton.getinstance().getValue(context, Singleton.Keys.USER_ID.name()));



    }

    @Override
    public void setNotificationBadgeCount(int badgeCount) {

    }

    @Override
    public void setLauncherBadgeCount(int badgeCount) {
        String className = Singleton.getinstance().getLauncherClassName(context);
        // Without a launcher class name the badge has no target, so no broadcast is sent.
        if (className == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", badgeCount);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", className);
        context.sendBroadcast(intent);
    }
}
