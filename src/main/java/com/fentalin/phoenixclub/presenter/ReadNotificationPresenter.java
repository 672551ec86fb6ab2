/*
 * Contract for marking a single notification as read by its id.
 */
package com.fentalin.phoenixclub.presenter;

public interface ReadNotificationPresenter {
    void readNotification(String id);
}
