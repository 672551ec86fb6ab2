/*
 * Callbacks PayFragment implements: progress toggles, a success message and an error message.
 */
package com.fentalin.phoenixclub.view.viewinterfaces;

/**
 * Receives payment outcomes from PaymentPresenterImpl.
 */
public interface PaymentView {

    void showProgress();

    void hideProgress();

    void onSuccessfullPayment(String message);

    void showError(String message);
}
