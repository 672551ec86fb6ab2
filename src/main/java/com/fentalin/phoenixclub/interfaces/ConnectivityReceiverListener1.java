package com.fentalin.phoenixclub.interfaces;

/**
 * Listener notified when network connectivity changes.
 */
public interface ConnectivityReceiverListener1 {
    /**
     * Receives true once connected and false after the connection drops.
     */
    void onNetworkConnectionChanged(boolean isConnected);

}
