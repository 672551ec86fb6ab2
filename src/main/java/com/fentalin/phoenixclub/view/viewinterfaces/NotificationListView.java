/*
 * Callbacks for the notification screen: progress toggles and the list of notifications to
 * display.
 */
package com.fentalin.phoenixclub.view.viewinterfaces;

import com.fentalin.phoenixclub.model.notificationmodel.NotificationListData;

import java.util.List;

/**
 * Receives the notification list from NotificationListPresenterImpl.
 */
public interface NotificationListView {

    void showProgress();

    void hideProgress();

    void setNotificationList(List<NotificationListData> body);
}
