/*
 * Application subclass that publishes itself through a static field in onCreate, builds one Volley
 * request queue the first time a request is enqueued, and passes connectivity checks and listeners
 * through to the receiver's static listener field. getInstance returns null until onCreate has
 * run.
 */
package com.fentalin.phoenixclub.Utils;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.fentalin.phoenixclub.receiver.ConnectivityReceiveListener;
import com.fentalin.phoenixclub.receiver.ConnectivityReceiverNew;

/**
 * The application: holds the Volley queue and the connectivity listener.
 */
public class AppController extends Application {

    private static AppController instance;
    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static synchronized AppController getInstance() {
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        // The queue is created on first use from the application context, not an activity, and
        // later calls reuse the same queue.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        requestQueue.add(request);
    }

    public void checkConnection(ConnectivityReceiveListener listener) {
        listener.onNetworkConnectionChanged(ConnectivityReceiverNew.isConnected());
    }

    public void setConnectivityListener(ConnectivityReceiveListener listener) {
        ConnectivityReceiverNew.connectivityReceiveListener = listener;
    }
}
