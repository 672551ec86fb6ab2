/*
 * Reports network changes. On each broadcast the receiver asks isConnected for the current state
 * and passes the answer to the single static listener, if one is set. Fragments also call
 * isConnected directly before they start a request.
 */
package com.fentalin.phoenixclub.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fentalin.phoenixclub.Utils.AppController;

/**
 * Tells the registered listener when the network comes or goes.
 */
public class ConnectivityReceiverNew extends BroadcastReceiver {

    /**
     * Static, so every receiver instance shares this one listener, and setting a new one replaces
     * the old.
     */
    public static ConnectivityReceiveListener connectivityReceiveListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (connectivityReceiveListener != null) {
            connectivityReceiveListener.onNetworkConnectionChanged(isConnected());
        }
    }

    /**
     * Returns true only when there is an active network and it is connected; no active network
     * gives false.
     */
    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) AppController.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
