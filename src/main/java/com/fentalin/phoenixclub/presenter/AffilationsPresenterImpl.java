/*
 * Loads country, state and city lists into an AffilationsView; states are requested by countryCode
 * and cities by stateCode. Every method shows progress, builds a member-service endpoint, runs the
 * request on the io scheduler and delivers results on the main thread. A true isStatus hands
 * getClubDetails to the matching setter, while a false status passes getErrMsg to showError;
 * network errors only hide the progress. The three calls share nothing but the view, so if two run
 * at once, the first to finish hides the progress while the other is still pending.
 */
package com.fentalin.phoenixclub.presenter;

import android.content.Context;

import com.fentalin.phoenixclub.api.WebAPiClientEndPoints;
import com.fentalin.phoenixclub.api.WebApiClient;
import com.fentalin.phoenixclub.model.affilations.AffilationsDataResponse;
import com.fentalin.phoenixclub.view.viewinterfaces.AffilationsView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AffilationsPresenterImpl implements AffilationsPresenter {
    private final Context context;
    /**
     * All callbacks reach this view on the main thread via
     * observeOn(AndroidSchedulers.mainThread()).
     */
    private final AffilationsView mView;

    public AffilationsPresenterImpl(Context context, AffilationsView mView) {
        this.context = context;
        this.mView = mView;
    }


    @Override
    public void getCountryList(String type) {
        // Progress is shown with no isNeedProgress switch, unlike the statement and profile
        // presenters.
        mView.showProgress();
        WebAPiClientEndPoints client = new WebApiClient().memberServiceRetrofit().create(WebAPiClientEndPoints.class);
        client.getCountryList(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AffilationsDataResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable is dropped and showError is not called; only the progress
                        // is hidden.
                        mView.hideProgress();
                    }

                    @Override
                    public void onNext(AffilationsDataResponse response) {
                        // hideProgress runs here and again in onCompleted when the request ends
                        // normally.
                        mView.hideProgress();
                        if (response.isStatus()) {
                            // Each level, countries included, reads its list from getClubDetails.
                            mView.setCountryList(response.getClubDetails());
                        } else {
                            mView.showError(response.getErrMsg());
                        }
                    }
                });


    }

    @Override
    public void getStateList(String type, String countryCode) {
        mView.showProgress();
        WebAPiClientEndPoints client = new WebApiClient().memberServiceRetrofit().create(WebAPiClientEndPoints.class);
        // type and countryCode are forwarded to the endpoint unchanged.
        client.getStateList(type, countryCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AffilationsDataResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                    }

                    @Override
                    public void onNext(AffilationsDataResponse response) {
                        mView.hideProgress();
                        if (response.isStatus()) {
                            mView.setStateList(response.getClubDetails());
                        } else {
                            mView.showError(response.getErrMsg());
                        }
                    }
                });


    }

    @Override
    public void getCityList(String type, String stateCode) {
        mView.showProgress();
        WebAPiClientEndPoints client = new WebApiClient().memberServiceRetrofit().create(WebAPiClientEndPoints.class);
        // stateCode selects the cities; type is passed through as for the other two levels.
        client.getCityList(type, stateCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AffilationsDataResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                    }

                    @Override
                    public void onNext(AffilationsDataResponse response) {
                        mView.hideProgress();
                        if (response.isStatus()) {
                            mView.setCityList(response.getClubDetails());
                        } else {
                            mView.showError(response.getErrMsg());
                        }
                    }
                });
    }
}
