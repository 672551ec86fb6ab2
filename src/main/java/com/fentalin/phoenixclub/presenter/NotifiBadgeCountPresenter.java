package com.fentalin.phoenixclub.presenter;

/**
 * Fetches the notification badge count for member m_id.
 */
public interface NotifiBadgeCountPresenter {
    void getNotificationBadgeCount(String m_id);
}
