/*
 * Fetches a user's unread-notification badge count on an I/O thread, then on the main thread
 * stores it in the shared Singleton, persists it and passes it to the view. The view gets the
 * count twice: once for an in-app badge and once for the launcher icon. FcmBroadcastReceiver is
 * one such view. A failed request or a status other than "true" changes nothing.
 */
package com.fentalin.phoenixclub.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.phoenixclub.Utils.Singleton;
import com.fentalin.phoenixclub.api.WebAPiClientEndPoints;
import com.fentalin.phoenixclub.api.WebApiClient;
import com.fentalin.phoenixclub.model.notificationmodel.NotificationBadgeCountResponse;
import com.fentalin.phoenixclub.view.viewinterfaces.NotifiBadgeCountView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NotifiBadgeCountPresenterImpl implements NotifiBadgeCountPresenter {

    private final Context context;
    private final NotifiBadgeCountView mView;

    public NotifiBadgeCountPresenterImpl(Context context, NotifiBadgeCountView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getNotificationBadgeCount(String userId) {
        // A new Retrofit client is built on every call. The count arrives only through onNext, and
        // onCompleted and onError are empty.
        new WebApiClient().retrofit().create(WebAPiClientEndPoints.class).getNotificationBadgeCount(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<NotificationBadgeCountResponse>() {


            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(NotificationBadgeCountResponse notificationBadgeCountResponse) {
                Log.i("TAG", "onNextCount: " + notificationBadgeCountResponse.getCount());
                // The status is a string compared without regard to case, so "TRUE" passes as well
                // as "true". Any other value leaves the stored and shown counts as they were.
                if (notificationBadgeCountResponse.getStatus().equalsIgnoreCase("true")){
                    Integer badgeCount = notificationBadgeCountResponse.getCount();
                    // The count is kept in memory on the Singleton and also saved under the key
                    // "badgecount" as decimal text, so 5 is stored as "5".
                    Singleton.getinstance().badgecount=badgeCount;
                    Singleton.getinstance().saveValue(context, "badgecount", String.valueOf(badgeCount));
                    mView.setNotificationBadgeCount(badgeCount);
                    mView.setLauncherBadgeCount(badgeCount);
                }
            }

        });
    }


}
