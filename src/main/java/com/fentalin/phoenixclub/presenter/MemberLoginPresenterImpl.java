/*
 * Drives login, profile loading and registration for a MemberLoginView. checkLoginStatus and
 * getMemberProfileData go through memberServiceRetrofit while register uses retrofit; each runs on
 * the io scheduler and reports on the main thread. Only checkLoginStatus calls showProgress, and a
 * successful login does not hide it here; the other two methods only hide it. Failed logins and
 * refused registrations both reach onLoginFailure, and network errors in either flow reach
 * onLoginError, so the view cannot tell the two flows apart by callback alone.
 */
package com.fentalin.phoenixclub.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.phoenixclub.api.WebAPiClientEndPoints;
import com.fentalin.phoenixclub.api.WebApiClient;
import com.fentalin.phoenixclub.model.MemberDetailResponse;
import com.fentalin.phoenixclub.model.MemberLoginResponse;
import com.fentalin.phoenixclub.model.RegisterResponse;
import com.fentalin.phoenixclub.view.viewinterfaces.MemberLoginView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MemberLoginPresenterImpl implements MemberLoginPresenter {
    private final Context context;
    private final MemberLoginView mView;

    public MemberLoginPresenterImpl(Context context, MemberLoginView mView) {
        this.context = context;
        this.mView = mView;
    }


    @Override
    public void checkLoginStatus(String un, String pwd) {
        mView.showProgress();
        WebAPiClientEndPoints client = new WebApiClient().memberServiceRetrofit().create(WebAPiClientEndPoints.class);
        client.checkLoginStatus(un, pwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MemberLoginResponse>() {
                    // The empty onCompleted means a successful login leaves the progress visible
                    // unless the view hides it.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("TAG", "onError: " + e.getLocalizedMessage());
                        mView.hideProgress();
                        mView.onLoginError();
                    }

                    @Override
                    public void onNext(MemberLoginResponse response) {
                        // getErrMsg is logged even on success, before the status is checked.
                        Log.i("TAG", "MemberLoginResponse: " + response.getErrMsg());
                        // A false status hides the progress after onLoginFailure; a true one
                        // passes the whole response to onSuccessfullLogin.
                        if (response.getStatus()) {
                            mView.onSuccessfullLogin(response);
                        } else {
                            mView.onLoginFailure(response.getErrMsg());
                            mView.hideProgress();
                        }
                    }
                });
    }

    @Override
    public void getMemberProfileData(String m_id) {
        // No progress is shown here, yet onError hides it, which also clears an indicator left by
        // a successful login.
        WebAPiClientEndPoints client = new WebApiClient().memberServiceRetrofit().create(WebAPiClientEndPoints.class);
        client.getMemberDetails(m_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MemberDetailResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                    }

                    @Override
                    public void onNext(MemberDetailResponse response) {
                        // The response goes to setMemberProfile without a status check, unlike
                        // MemberProfilePresenterImpl.
                        mView.setMemberProfile(response);
                    }
                });
    }


    @Override
    public void register(String phoneNumber, String deviceId, String androidId, String memberCode, String memberStatus, String category, String email, String name) {
        // Built on retrofit(), not memberServiceRetrofit() like login and profile.
        WebAPiClientEndPoints client = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class);
        client.register(phoneNumber, deviceId, androidId, memberCode, memberStatus, category, email, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RegisterResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        Log.d("TAG", "registerE: "+e);
                        // Registration network errors reuse onLoginError, the same callback as
                        // login network errors.
                        mView.onLoginError();
                    }

                    @Override
                    public void onNext(RegisterResponse response) {
                        Log.i("TAG", "registerSS: "+response);
                        // Status is text, and any letter case of "true" counts as success; a refusal
                        // passes the server's message on as a failure.
                        if ("true".equalsIgnoreCase(response.getStatus())) {
                            mView.onSuccessfullRegister();
                        } else {
                            // A null status also lands here, because equalsIgnoreCase is called on
                            // the literal rather than on the status.
                            mView.onLoginFailure(response.getMessage());
                        }
                        // This runs after either branch and again in onCompleted.
                        mView.hideProgress();
                    }
                });
    }
}
