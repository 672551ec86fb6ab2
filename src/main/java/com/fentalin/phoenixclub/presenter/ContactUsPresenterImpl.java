/*
 * Loads the club's contact details into a ContactUsView, showing progress first only when asked.
 * The request runs on the io scheduler and returns on the main thread. Only a status string equal
 * to "true" in any letter case reaches setContactData, while other statuses just hide the
 * progress. A network error hides the progress and calls onError.
 */
package com.fentalin.phoenixclub.presenter;

import android.content.Context;

import com.fentalin.phoenixclub.api.WebAPiClientEndPoints;
import com.fentalin.phoenixclub.api.WebApiClient;
import com.fentalin.phoenixclub.model.ContactUsResponse;
import com.fentalin.phoenixclub.view.viewinterfaces.ContactUsView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContactUsPresenterImpl implements ContactUsPresenter {
    private final Context context;
    private final ContactUsView mView;

    public ContactUsPresenterImpl(Context context, ContactUsView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getContactsDetail(boolean isNeedProgress) {
        // With isNeedProgress false nothing is shown, yet hideProgress is still called later.
        if (isNeedProgress)
            mView.showProgress();
        // Uses retrofit() rather than memberServiceRetrofit(), and the endpoint takes no member id.
        WebAPiClientEndPoints client = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class);
        client.getClubContactsDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ContactUsResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        mView.onError();
                    }

                    @Override
                    public void onNext(ContactUsResponse response) {
                        mView.hideProgress();
                        // Status is text: "TRUE" and "true" both count as success, and any other
                        // value is dropped without telling the view.
                        if (response.getStatus().equalsIgnoreCase("true")) {
                            mView.setContactData(response);
                        }
                    }
                });
    }
}
