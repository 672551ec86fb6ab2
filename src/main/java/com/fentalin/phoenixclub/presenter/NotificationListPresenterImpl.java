/*
 * Loads a user's notification list. It shows progress, runs the request on an I/O thread and hands
 * the data list to the view on the main thread. Progress is hidden on success, on error and on
 * completion. A successful call therefore hides it twice, first in onNext and then in onCompleted,
 * so hideProgress must tolerate repeated calls. Errors are only logged, and the view then gets no
 * list.
 */
package com.fentalin.phoenixclub.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.phoenixclub.api.WebAPiClientEndPoints;
import com.fentalin.phoenixclub.api.WebApiClient;
import com.fentalin.phoenixclub.model.notificationmodel.NotificationListResponse;
import com.fentalin.phoenixclub.view.viewinterfaces.NotificationListView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NotificationListPresenterImpl implements NotificationListPresenter {

    Context context;
    NotificationListView view;

    public NotificationListPresenterImpl(Context context, NotificationListView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void getNotificationList(String userId) {
        view.showProgress();
        new WebApiClient().retrofit().create(WebAPiClientEndPoints.class).getNotificationList(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<NotificationListResponse>() {
            @Override
            public void onCompleted() {
                Log.i("TAG", "Notificationcc: ");
                view.hideProgress();

            }

            @Override
            public void onError(Throwable e) {
                Log.i("TAG", "Notificationee: " + e);
                view.hideProgress();

            }

            @Override
            public void onNext(NotificationListResponse notificationListResponse) {
                Log.i("TAG", "Notification: " + notificationListResponse.getData());
                // This check guards get(0), which would throw on an empty list. An empty list is
                // still passed to the view below.
                if (!notificationListResponse.getData().isEmpty()) {
                    Log.i("TAG", "Notification: " + notificationListResponse.getData().get(0).getSentOn());
                }
                view.hideProgress();
                view.setNotificationList(notificationListResponse.getData());
            }
        });

    }
}
