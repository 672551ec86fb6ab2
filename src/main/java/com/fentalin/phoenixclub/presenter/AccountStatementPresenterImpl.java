/*
 * Fetches account statements for member m_id through the member-service Retrofit endpoint and
 * hands successful results to an AccountStatementView. Both methods follow one path: optionally
 * show progress, build a client, run the request on the io scheduler, and deliver callbacks on the
 * Android main thread. The search variant differs only in also forwarding df and dt to
 * getAccountStatementsSearch. A response whose status is false, and any network error, only hide
 * the progress, so the view hears nothing more.
 */
package com.fentalin.phoenixclub.presenter;

import android.content.Context;

import com.fentalin.phoenixclub.api.WebAPiClientEndPoints;
import com.fentalin.phoenixclub.api.WebApiClient;
import com.fentalin.phoenixclub.model.accountstatement.AccountStatementsResponse;
import com.fentalin.phoenixclub.view.viewinterfaces.AccountStatementView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountStatementPresenterImpl implements AccountStatementPresenter {
    private final Context context;
    /**
     * Receives progress toggles and the statements; every call to it arrives on the main thread
     * because of observeOn.
     */
    private final AccountStatementView mView;

    public AccountStatementPresenterImpl(Context context, AccountStatementView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getAccountStatements(String m_id, boolean isNeedProgress) {
        // With isNeedProgress false nothing is shown, yet hideProgress is still called later, so
        // the view must accept hiding an absent indicator.
        if (isNeedProgress)
            mView.showProgress();

        // A new WebApiClient is constructed on each call, and the endpoint proxy is created from
        // it here.
        WebAPiClientEndPoints client = new WebApiClient().memberServiceRetrofit().create(WebAPiClientEndPoints.class);
        client.getAccountStatements(m_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AccountStatementsResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                    }

                    @Override
                    public void onNext(AccountStatementsResponse response) {
                        // On success hideProgress runs here and again in onCompleted, so it is
                        // called twice per request.
                        mView.hideProgress();
                        if (response.getStatus()) {
                            mView.setAccountStatements(response);
                        }
                    }
                });
    }


    @Override
    public void getAccountStatementsSearch(boolean isNeedProgress, String m_id, String df, String dt) {
        if (isNeedProgress)
            mView.showProgress();

        WebAPiClientEndPoints client = new WebApiClient().memberServiceRetrofit().create(WebAPiClientEndPoints.class);
        // m_id, df and dt are forwarded unchanged; no format check happens here.
        client.getAccountStatementsSearch(m_id, df, dt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AccountStatementsResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                    }

                    @Override
                    public void onNext(AccountStatementsResponse response) {
                        mView.hideProgress();
                        if (response.getStatus()) {
                            mView.setAccountStatements(response);
                        }
                    }
                });
    }
}
