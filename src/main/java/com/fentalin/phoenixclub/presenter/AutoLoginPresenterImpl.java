/*
 * Requests an OTP for member m_id and the given mobile number and reports the outcome to an
 * AutologinView. The request runs on the io scheduler with results on the main thread. A true
 * isStatus passes the whole MemberOtpResponse to onsentOtpSucessfully, and a false one passes
 * getErrMsg to onOtpNotSent.
 */
package com.fentalin.phoenixclub.presenter;

import android.content.Context;

import com.fentalin.phoenixclub.api.WebAPiClientEndPoints;
import com.fentalin.phoenixclub.api.WebApiClient;
import com.fentalin.phoenixclub.model.MemberOtpResponse;
import com.fentalin.phoenixclub.view.viewinterfaces.AutologinView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AutoLoginPresenterImpl implements AutologinPresenter {
    private final Context context;
    private final AutologinView mView;

    public AutoLoginPresenterImpl(Context context, AutologinView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void checkMobile(String mobile) {
        mView.showProgress();
    }

    @Override
    public void getMemberOTP(String m_id, String mobile) {
        // Progress is always shown here; hideProgress runs in onNext and again in onCompleted when
        // the request finishes normally.
        mView.showProgress();
        WebAPiClientEndPoints client = new WebApiClient().memberServiceRetrofit().create(WebAPiClientEndPoints.class);
        // m_id and mobile are passed unchanged; no format check on the number happens here.
        client.getMemberOTP(m_id, mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MemberOtpResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure hides the progress and calls onOtpNotSent with no
                        // server message.
                        mView.hideProgress();
                        mView.onOtpNotSent("");
                    }

                    @Override
                    public void onNext(MemberOtpResponse response) {
                        mView.hideProgress();
                        if (response.isStatus()) {
                            mView.onsentOtpSucessfully(response);
                        } else {
                            // A refused request reaches the same onOtpNotSent as a network
                            // failure, but with the server's message instead of an empty string.
                            mView.onOtpNotSent(response.getErrMsg());
                        }
                    }
                });
    }
}
