/*
 * Marks one notification as read by its id on an I/O thread and reports back to the view on the
 * main thread. onCompleted and onError are empty, so the view is called only when a response
 * arrives.
 */
package com.fentalin.phoenixclub.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.phoenixclub.api.WebAPiClientEndPoints;
import com.fentalin.phoenixclub.api.WebApiClient;
import com.fentalin.phoenixclub.model.ReadNotiResponse;
import com.fentalin.phoenixclub.view.viewinterfaces.ReadNotiView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReadNotiPresenterImpl implements ReadNotificationPresenter {

    private final Context context;
    private final ReadNotiView mView;

    public ReadNotiPresenterImpl(Context context, ReadNotiView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void readNotification(String id) {
        new WebApiClient().retrofit().create(WebAPiClientEndPoints.class).readNotification(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ReadNotiResponse>() {


            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ReadNotiResponse readNotiResponse) {
                Log.i("TAG", "onNextRead: " + readNotiResponse.getMessage());
                // No status is checked. Any reply that parses, even one reporting failure, reaches
                // the view as a successful read; its message is only logged.
                mView.onSuccessfullRead();
            }

        });
    }


}
