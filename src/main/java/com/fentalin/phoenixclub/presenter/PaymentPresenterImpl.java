/*
 * Sends payment calls to the backend and reports each result to a PaymentView on the main thread.
 * onPayment shows progress itself, uses the main Retrofit client and reads a string status.
 * onReceivePayment uses the member-service client and reads a boolean status. Both send a success
 * to onSuccessfullPayment and a failed status to showError. Both hide progress in every callback,
 * so hideProgress can run twice for one request. A transport error only hides progress and gives
 * the view no message.
 */
package com.fentalin.phoenixclub.presenter;

import android.content.Context;

import com.fentalin.phoenixclub.api.WebAPiClientEndPoints;
import com.fentalin.phoenixclub.api.WebApiClient;
import com.fentalin.phoenixclub.model.PaymentResponseOwn;
import com.fentalin.phoenixclub.model.ReceivePaymentResponse;
import com.fentalin.phoenixclub.view.viewinterfaces.PaymentView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaymentPresenterImpl implements PaymentPresenter {

    private final Context context;
    private final PaymentView mView;

    public PaymentPresenterImpl(Context context, PaymentView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void onPayment(String orderNo, String amount, String paymentId, String name, String email, String phone, String address, String city, String userId) {
        mView.showProgress();
        // The nine values go to the endpoint in the order written. They are all strings, so
        // swapping two would still compile and would send the wrong field.
        new WebApiClient().retrofit().create(WebAPiClientEndPoints.class).onPayment(orderNo, amount, paymentId, name, email, phone, address, city, userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<PaymentResponseOwn>() {
            @Override
            public void onCompleted() {
                mView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
            }

            @Override
            public void onNext(PaymentResponseOwn paymentResponse) {

                mView.hideProgress();
                // "true" in any letter case counts as success. The same message field is shown as
                // success text or as error text.
                if (paymentResponse.getStatus().equalsIgnoreCase("true")) {
                    mView.onSuccessfullPayment(paymentResponse.getMessage());
                } else {
                    mView.showError(paymentResponse.getMessage());
                }
            }


        });

    }

    /**
     * Uses memberServiceRetrofit(), and hides progress on every path without calling showProgress
     * itself.
     */
    @Override
    public void onReceivePayment(String paymentId, String amount, String userId, String orderId) {

        new WebApiClient().memberServiceRetrofit().create(WebAPiClientEndPoints.class).receivePayment(paymentId, amount, userId, orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ReceivePaymentResponse>() {
            @Override
            public void onCompleted() {
                mView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
            }

            @Override
            public void onNext(ReceivePaymentResponse paymentResponse) {

                mView.hideProgress();
                // Here the status is a boolean, and the text passed on success is getVNum() rather
                // than a message.
                if (paymentResponse.isStatus()) {
                    mView.onSuccessfullPayment(paymentResponse.getVNum());
                } else {
                    mView.showError(paymentResponse.getErrMsg());
                }
            }


        });
    }
}
