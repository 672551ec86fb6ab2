package com.fentalin.phoenixclub.presenter;

/**
 * Registers this device (phone number, push token, Android id) with the member's details, all
 * passed as strings.
 */
public interface RegisterPresenter {

    void registerUser(String phoneNumber, String deviceId, String androidId, String memberCode, String memberStatus,
                      String category, String email, String name);
}
