package com.fentalin.phoenixclub.view.viewinterfaces;

/**
 * Receives the unread notification count from NotifiBadgeCountPresenterImpl.
 */
public interface NotifiBadgeCountView {

    void setNotificationBadgeCount(int badgeCount);

    void setLauncherBadgeCount(int badgeCount);
}
