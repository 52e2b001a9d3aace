package com.calmedor.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.calmedor.app.databinders.api.ApiClient;
import com.calmedor.app.models.User;
import com.calmedor.app.storage.SharedPrefManager;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Paths;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * Joins the tests to the backend stand-in: it starts on a free loopback port, and again on that
 * port after a test has taken it down, and the app's ApiClient is pointed at it through its setting.
 */
public final class TestSupport {

    private static HttpServer backend;
    private static HttpServer failingServer;
    private static int port;

    private TestSupport() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static void startBackend() throws IOException {
        if (failingServer != null) {
            failingServer.stop(0);
            failingServer = null;
        }
        if (backend == null) {
            backend = Backend.start(port, Paths.get("stubs/backend/backend-data.json"));
            port = backend.getAddress().getPort();
            System.setProperty("api.base.url", "http://127.0.0.1:" + port + "/");
        }
    }

    /** Takes the backend down, as when the device is offline; the next test starts it again. */
    public static void stopBackend() {
        backend.stop(0);
        backend = null;
    }

    /** Puts a server in the backend's place that answers every request with this status and no body. */
    public static void backendFailsWith(final int status) throws IOException {
        stopBackend();
        failingServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        failingServer.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                exchange.sendResponseHeaders(status, -1);
                exchange.close();
            }
        });
        failingServer.start();
    }

    /** Gives this device a new id, as a new phone would have. */
    public static String newDevice() {
        String deviceId = UUID.randomUUID().toString();
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
        return deviceId;
    }

    /** Registers a user for a new device through the app's Api and stores it as the start does. */
    public static User signUp(String name, String uplineReferCode) throws IOException {
        String deviceId = newDevice();
        User user = ApiClient.getInstance().getApi()
                .createUser(uplineReferCode, deviceId, name, "9876543210", deviceId + "@example.com", "Female")
                .execute().body().getUser();
        SharedPrefManager.getInstance(context()).saveUser(user);
        return user;
    }

    /** Runs the main looper until the condition holds, while the app's requests are answered. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static AlertDialog latestAlert() {
        return ShadowDialog.getLatestDialog() instanceof AlertDialog ? (AlertDialog) ShadowDialog.getLatestDialog() : null;
    }

    /** Presses a button of the latest dialog; its listener runs on the main looper. */
    public static void press(int button) {
        latestAlert().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String title(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString();
    }
}
