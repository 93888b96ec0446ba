package com.garnorio.ccpay;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.garnorio.ccpay.server.CCPayServer;
import com.lorranor.luan2.gardatro.R;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.function.BooleanSupplier;

/** Starts the CCPay server stand-in where the base URL setting points, and waits for answers. */
public final class TestServer {
    private static CCPayServer server;

    public static CCPayServer start() throws IOException {
        if (server == null) {
            Context context = RuntimeEnvironment.getApplication();
            server = new CCPayServer(URI.create(context.getString(R.string.ccpay_base_url)).getPort(),
                    new File("stubs/ccpay-data"));
        }
        return server;
    }

    public static void stop() {
        server.stop();
        server = null;
    }

    /** Runs the main looper until done holds (answers come from a background thread). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("no answer in time");
            }
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
