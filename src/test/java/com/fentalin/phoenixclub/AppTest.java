package com.fentalin.phoenixclub;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fentalin.phoenixclub.backend.BackendServer;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Base of the app's tests: one backend stand-in for the run, reached through phoenixclub.server,
 * which is set before the app's classes read it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static BackendServer server = startServer(0);

    private static BackendServer startServer(int port) {
        try {
            BackendServer started = BackendServer.start(port, "stubs/backend/data.json");
            System.setProperty("phoenixclub.server", started.baseUrl());
            return started;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the step with the stand-in stopped, so that the app's requests fail, then starts it again on its port. */
    protected static void whileServerDown(Runnable step) {
        int port = server.port();
        server.stop();
        try {
            step.run();
        } finally {
            server = startServer(port);
        }
    }

    /** An error page served with status 200 in place of a page's JSON. */
    protected static final String ERROR_PAGE = "<html><body><h1>Service Unavailable</h1></body></html>";

    /**
     * Runs the step with the stand-in replaced by a server that answers the named php pages
     * ("news|bar") with the body and status 200, and any other request with 404.
     */
    protected static void whileServerAnswers(String pages, String body, Runnable step) {
        int port = server.port();
        whileServerDown(() -> {
            HttpServer http;
            try {
                http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            http.createContext("/", ex -> {
                boolean named = ex.getRequestURI().getPath().matches(".*/(" + pages + ")\\.php");
                ex.sendResponseHeaders(named ? 200 : 404, named && bytes.length > 0 ? bytes.length : -1);
                if (named) {
                    ex.getResponseBody().write(bytes);
                }
                ex.close();
            });
            http.start();
            try {
                step.run();
            } finally {
                http.stop(0);
            }
        });
    }

    /** Runs the main looper until the condition holds, while background requests finish. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void offline() {
        shadowOf(connectivity()).setActiveNetworkInfo(null);
    }

    protected static void online() {
        shadowOf(connectivity()).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
