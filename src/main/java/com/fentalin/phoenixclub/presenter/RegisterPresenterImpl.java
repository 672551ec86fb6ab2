/*
 * Registers a device and member with the backend while the Singleton shows a progress dialog, then
 * reports to a RegisterView. The dialog is opened with the given context before the request and
 * closed in every callback, so a success closes it twice: in onNext, then in onCompleted. On a
 * "true" status the server's user id is saved under the USER_ID key, which FcmBroadcastReceiver
 * later reads to fetch badge counts. A false status or a transport error goes to the view's
 * onError with a message.
 */
package com.fentalin.phoenixclub.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.phoenixclub.Utils.Singleton;
import com.fentalin.phoenixclub.api.WebAPiClientEndPoints;
import com.fentalin.phoenixclub.api.WebApiClient;
import com.fentalin.phoenixclub.model.RegisterResponse;
import com.fentalin.phoenixclub.view.viewinterfaces.RegisterView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterPresenterImpl implements RegisterPresenter {
    
    private final Context context;
    private final RegisterView mView;

    public RegisterPresenterImpl(Context context, RegisterView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void registerUser(String phoneNumber, String deviceId, String androidId, String memberCode, String memberStatus, String category, String email, String name) {
        Singleton.getinstance().showProgressDialog("Creating Proile", context);

        new WebApiClient().retrofit().create(WebAPiClientEndPoints.class).register(phoneNumber, deviceId, androidId, memberCode, memberStatus, category, email, name).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<RegisterResponse>() {

            @Override
            public void onCompleted() {
                Singleton.getinstance().closeProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                Singleton.getinstance().closeProgressDialog();
                // getLocalizedMessage() can return null for an exception made without a message,
                // so the view may receive null here.
                mView.onError(e.getLocalizedMessage());

            }

            @Override
            public void onNext(RegisterResponse registerResponse) {
                Singleton.getinstance().closeProgressDialog();
                Log.i("TAG", "onNextRead: " + registerResponse.getMessage());
                if (registerResponse.getStatus().equalsIgnoreCase("true")) {

                    // The view is notified before saveValue stores the user id. Code run inside
                    // onSuccessfullRegister runs before this id is saved.
                    mView.onSuccessfullRegister(registerResponse);
                    Singleton.getinstance().saveValue(context, Singleton.Keys.USER_ID.name(), registerResponse.getUserId());
                } else {
                    mView.onError(registerResponse.getMessage());
                }

            }


        });
    }
}
