/*
 * Callback that reports whether the network connection is up.
 */
package com.fentalin.phoenixclub.receiver;

public interface ConnectivityReceiveListener {

        void onNetworkConnectionChanged(boolean isConnected);
}
