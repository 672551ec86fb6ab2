/*
 * Loads the balance and the profile of member m_id into a MemberProfileView through the
 * member-service endpoint. Each method may show progress, then runs its request on the io
 * scheduler and delivers it on the main thread. Only a response whose getStatus is true reaches
 * setMemberBalance or setMemberProfile. A false status and network errors just hide the progress,
 * and errors are also logged. The two calls are independent, so when both run at once the first to
 * finish hides the shared indicator while the other is still loading.
 */
package com.fentalin.phoenixclub.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.phoenixclub.api.WebAPiClientEndPoints;
import com.fentalin.phoenixclub.api.WebApiClient;
import com.fentalin.phoenixclub.model.MemberBalanceResponse;
import com.fentalin.phoenixclub.model.MemberDetailResponse;
import com.fentalin.phoenixclub.view.viewinterfaces.MemberProfileView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MemberProfilePresenterImpl implements MemberProfilePresenter {
    private final Context context;
    private final MemberProfileView mView;

    public MemberProfilePresenterImpl(Context context, MemberProfileView mView) {
        this.context = context;
        this.mView = mView;
    }


    @Override
    public void getMemberBalance(String m_id, boolean isNeedProgress) {
        // With isNeedProgress false nothing is shown, but hideProgress still runs in the
        // callbacks.
        if(isNeedProgress)
        mView.showProgress();

        WebAPiClientEndPoints client = new WebApiClient().memberServiceRetrofit().create(WebAPiClientEndPoints.class);
        // m_id is passed unchanged; an empty id is not rejected here.
        client.getMemberBalance(m_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MemberBalanceResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        Log.i("TAG", "MemberDetailResponseee: " + e);
                    }

                    @Override
                    public void onNext(MemberBalanceResponse memberBalanceResponse) {
                        // hideProgress runs here and again in onCompleted on a normal finish.
                        mView.hideProgress();
                        if (memberBalanceResponse.getStatus()) {
                          Log.i("TAG","MemberDetailResponseSS: "+memberBalanceResponse);
                          mView.setMemberBalance( memberBalanceResponse );
                        }
                    }
                });
    }
 @Override
    public void getMemberProfileData(String m_id,boolean isNeedProgress) {
     // The same progress rule as getMemberBalance applies: hiding happens whether or not the
     // indicator was shown.
     if(isNeedProgress)
     mView.showProgress();

        WebAPiClientEndPoints client = new WebApiClient().memberServiceRetrofit().create(WebAPiClientEndPoints.class);
        client.getMemberDetails(m_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MemberDetailResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        Log.i("TAG", "MemberDetailResponseee: " + e);
                    }

                    @Override
                    public void onNext(MemberDetailResponse memberDetailResponse) {
                        mView.hideProgress();
                        // Unlike the profile call in MemberLoginPresenterImpl, this one checks
                        // getStatus before updating the view.
                        if (memberDetailResponse.getStatus()) {
                          Log.i("TAG","MemberDetailResponseSS: "+memberDetailResponse);
                            mView.setMemberProfile(memberDetailResponse);
                        }
                    }
                });
    }
}
