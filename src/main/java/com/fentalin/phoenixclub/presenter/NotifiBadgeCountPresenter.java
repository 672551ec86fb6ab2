package com.fentalin.phoenixclub.presenter;

/**
 * Fetches the notification badge count for the registered user userId.
 */
public interface NotifiBadgeCountPresenter {
    void getNotificationBadgeCount(String userId);
}
