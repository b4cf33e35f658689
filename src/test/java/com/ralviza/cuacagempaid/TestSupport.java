package com.ralviza.cuacagempaid;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Starts the stand-in API server and waits for the app's asynchronous callbacks. */
public final class TestSupport {
    public static final int BANDUNG_PROVINSI = 13;
    public static final int BANDUNG = 180;

    private TestSupport() {
    }

    public static StandInServer startSampleServer() throws Exception {
        return new StandInServer(Paths.get("stubs", "sample.json"));
    }

    public static StandInServer startServer(String json) throws Exception {
        Path file = Files.createTempFile("api", ".json");
        Files.writeString(file, json);
        return new StandInServer(file);
    }

    /** Idles the main looper, where the HTTP callbacks arrive, until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting");
    }
}
