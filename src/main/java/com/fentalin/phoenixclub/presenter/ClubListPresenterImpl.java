/*
 * Runs one request per cityCode on the io scheduler and delivers results to the view on the main
 * thread. Success hands getClubList to setClubList. A false status and a network error both end in
 * onFailure, with getErrMsg or the throwable's localized message respectively.
 */
package com.fentalin.phoenixclub.presenter;

import android.content.Context;

import com.fentalin.phoenixclub.api.WebAPiClientEndPoints;
import com.fentalin.phoenixclub.api.WebApiClient;
import com.fentalin.phoenixclub.model.affilations.ClubListResponse;
import com.fentalin.phoenixclub.view.viewinterfaces.ClubListView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Fetches the clubs of one city. Progress is always shown, since there is no isNeedProgress switch.
 */
public class ClubListPresenterImpl implements ClubListPresenter {
    private final Context context;
    private final ClubListView mView;

    public ClubListPresenterImpl(Context context, ClubListView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getClubList(String cityCode) {
        mView.showProgress();
        WebAPiClientEndPoints client = new WebApiClient().memberServiceRetrofit().create(WebAPiClientEndPoints.class);
        // cityCode goes to the endpoint unchanged; an empty or null code is not rejected here.
        client.getClubList(cityCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ClubListResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors hide the progress and, like a false status, call
                        // onFailure.
                        mView.hideProgress();
                        // getLocalizedMessage can return null, so onFailure may receive null here.
                        mView.onFailure(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(ClubListResponse response) {
                        // hideProgress runs here and again in onCompleted on a normal finish, so
                        // it may be called twice.
                        mView.hideProgress();
                        if (response.isStatus()) {
                            mView.setClubList(response.getClubList());
                        }else {
                            mView.onFailure(response.getErrMsg());
                        }
                    }
                });
    }
}
