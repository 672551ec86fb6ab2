package com.fentalin.phoenixclub.presenter;

/**
 * Creates a user profile from the given fields, all passed as strings.
 */
public interface RegisterPresenter {

    void registerUser(String name, String lastname, String email, String mobile_no, String address, String addressL,
                      String gender, String image);
}
