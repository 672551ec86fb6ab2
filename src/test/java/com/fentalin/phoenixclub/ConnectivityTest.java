/*
 * Checks that with no active network the notification list shows its no-internet layout and retry
 * button in place of its data. Once the network is back, retry reloads the list.
 * NotificationsTest's helpers set up a new user and open the list.
 */
package com.fentalin.phoenixclub;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.phoenixclub.view.activity.MainActivity;

import org.junit.Test;

/** ConnectivityReceiverNew.isConnected() gates the loads; offline screens show their no-internet layout. */
public class ConnectivityTest extends AppTest {

    @Test
    public void offlineShowsNoInternetLayoutAndRetryLoadsOnceOnline() {
        NotificationsTest.newUser();
        offline();
        MainActivity main = NotificationsTest.openList();
        RecyclerView list = main.findViewById(R.id.recyclerViewNotificationList);
        assertEquals(View.VISIBLE, main.findViewById(R.id.noIntenetConnectedLayout).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.retryBtn).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.notificationsDataLayout).getVisibility());

        online();
        main.findViewById(R.id.retryBtn).performClick();
        // Demanding a RecyclerView other than the first one means the wait passes only after retry
        // has rebuilt the list view, not just when three rows exist.
        waitUntil(() -> {
            RecyclerView reloaded = main.findViewById(R.id.recyclerViewNotificationList);
            return reloaded != list && reloaded.getChildCount() == 3;
        });
        assertEquals(View.VISIBLE, main.findViewById(R.id.notificationsDataLayout).getVisibility());
    }
}
