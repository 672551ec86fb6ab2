/*
 * Contract for submitting an order payment with buyer details and for confirming a received
 * payment.
 */
package com.fentalin.phoenixclub.presenter;

public interface PaymentPresenter {

    void onPayment(String orderNo, String amount, String paymentId, String name, String email, String phone, String address, String city, String userId);

    void onReceivePayment(String paymentId, String amount, String userId, String orderId);
}
