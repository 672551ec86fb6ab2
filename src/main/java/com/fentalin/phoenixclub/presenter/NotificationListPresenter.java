/*
 * Contract for requesting a user's notification list.
 */
package com.fentalin.phoenixclub.presenter;

public interface NotificationListPresenter {
    void getNotificationList(String userId);
}
