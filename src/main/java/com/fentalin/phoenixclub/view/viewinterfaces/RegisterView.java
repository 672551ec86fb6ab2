package com.fentalin.phoenixclub.view.viewinterfaces;

import com.fentalin.phoenixclub.model.RegisterResponse;

/**
 * Receives the device registration outcome from RegisterPresenterImpl.
 */
public interface RegisterView {

    void onSuccessfullRegister(RegisterResponse registerResponse);

    void onError(String message);
}
