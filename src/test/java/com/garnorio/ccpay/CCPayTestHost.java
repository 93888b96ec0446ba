package com.garnorio.ccpay;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnorio.ccpay.server.CCPayServer;
import com.lorranor.luan2.gardatro.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Starts the CCPay server stand-in where the base URL setting points, hosts screens, waits for answers. */
public final class CCPayTestHost {
    private static final File DATA = new File("stubs/ccpay-data");
    private static CCPayServer server;
    private static File serverData;

    /** The stand-in on its own data files. */
    public static CCPayServer start() throws IOException {
        return start(DATA);
    }

    /** The stand-in on the given data files. */
    public static CCPayServer start(File dataDir) throws IOException {
        if (server != null && !dataDir.equals(serverData)) {
            stop();
        }
        if (server == null) {
            Context context = RuntimeEnvironment.getApplication();
            server = new CCPayServer(URI.create(context.getString(R.string.ccpay_base_url)).getPort(), dataDir);
            serverData = dataDir;
        }
        return server;
    }

    /** Shows a screen in a plain Activity, as a caller would. */
    public static Activity show(Fragment fragment) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The texts of the shown TextViews under a view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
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
