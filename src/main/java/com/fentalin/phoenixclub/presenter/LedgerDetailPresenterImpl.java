/*
 * Shows progress, builds a member-service endpoint, runs the bill lookup on the io scheduler and
 * delivers it on the main thread. A response with isStatus true goes to setLedgerDetail. A false
 * status and a network error only hide the progress, the error also being logged, so the view gets
 * no failure callback.
 */
package com.fentalin.phoenixclub.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.phoenixclub.api.WebAPiClientEndPoints;
import com.fentalin.phoenixclub.api.WebApiClient;
import com.fentalin.phoenixclub.model.ledgerdetail.LedgerDetailResponse;
import com.fentalin.phoenixclub.view.viewinterfaces.LedgerDetailView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Fetches the detail of one bill into a LedgerDetailView.
 */
public class LedgerDetailPresenterImpl implements LedgerDetailPresenter {
    private final Context context;
    private final LedgerDetailView mView;

    public LedgerDetailPresenterImpl(Context context, LedgerDetailView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getLedgerDetail(String billNumber, String accountCode, String billDate) {
        // There is no isNeedProgress switch here; the indicator is always shown and is hidden in
        // every callback.
        mView.showProgress();

        WebAPiClientEndPoints client = new WebApiClient().memberServiceRetrofit().create(WebAPiClientEndPoints.class);
        // All three go to getLedgerDetail unchanged; no date format check happens here.
        client.getLedgerDetail(billNumber, accountCode, billDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LedgerDetailResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        // The throwable goes only to the log; the view is not told.
                        Log.i("TAG", "MemberDetailResponseee: " + e);
                    }

                    @Override
                    public void onNext(LedgerDetailResponse ledgerDetailResponse) {
                        // hideProgress runs here and again in onCompleted when the request ends
                        // normally.
                        mView.hideProgress();
                        if (ledgerDetailResponse.isStatus()) {
                            mView.setLedgerDetail(ledgerDetailResponse);
                        }
                    }
                });
    }
}
