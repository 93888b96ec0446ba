/*
 * Tests SDK utility singletons under Robolectric: the finish, context and event registries, saved
 * logins, the installed-package check, channel lookup from the package file, crash reports and
 * toast throttling. Callbacks append to the shared heard list, which is compared with the expected
 * order at the end of a test. Tests that upload first count what the server from
 * CCPayTestHost.start has already received, then wait with CCPayTestHost.await, because uploads
 * finish on a background thread. The channel helper clears the ChannelManager singleton by
 * reflection before each lookup so that a newly written package file is read.
 */
package com.garnorio.ccpay;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.garnorio.ccpay.account.LoginStore;
import com.garnorio.ccpay.account.WeChatChecker;
import com.garnorio.ccpay.bean.LoginAccount;
import com.garnorio.ccpay.callback.ContextCallbackRegistry;
import com.garnorio.ccpay.callback.EventDispatcher;
import com.garnorio.ccpay.callback.EventListener;
import com.garnorio.ccpay.callback.FinishRegistry;
import com.garnorio.ccpay.callback.Finishable;
import com.garnorio.ccpay.callback.listener.BroadcastListener;
import com.garnorio.ccpay.callback.listener.Broadcaster;
import com.garnorio.ccpay.res.ChannelManager;
import com.garnorio.ccpay.res.CrashHandler;
import com.garnorio.ccpay.res.ToastUtil;
import com.garnorio.ccpay.server.CCPayServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SdkUtilitiesTest {
    /**
     * Holds the zip files that channel writes as package files; each test gets a fresh folder.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by the callbacks under test; its order is what the assertions compare.
     */
    final List<String> heard = new ArrayList<String>();

    @Test
    public void registriesReachEveryoneOnce() {
        // The expected list has each finishable once, newest first, although first is added twice
        // and finishAll runs twice, so the registry must ignore the repeat add and be empty after
        // the first finishAll.
        Finishable first = () -> heard.add("finish 1"), second = () -> heard.add("finish 2");
        FinishRegistry.getInstance().addFinishable(first);
        FinishRegistry.getInstance().addFinishable(second);
        FinishRegistry.getInstance().addFinishable(first);
        FinishRegistry.getInstance().finishAll();
        FinishRegistry.getInstance().finishAll();
        // Likewise both destroy callbacks for the application context must run newest first, and
        // only on the first clearContext.
        ContextCallbackRegistry.getInstance().register(app, () -> heard.add("destroy 1"));
        ContextCallbackRegistry.getInstance().register(app, () -> heard.add("destroy 2"));
        ContextCallbackRegistry.getInstance().clearContext(app);
        ContextCallbackRegistry.getInstance().clearContext(app);
        // thrower fails on every event, yet hearer must still record primary a and secondary b, so
        // dispatch is expected to continue past a listener that throws.
        EventListener thrower = new EventListener() {
            public void onPrimary(String name) {
                throw new IllegalStateException(name);
            }

            public void onSecondary(String name) {
                throw new IllegalStateException(name);
            }
        }, hearer = new EventListener() {
            public void onPrimary(String name) {
                heard.add("primary " + name);
            }

            public void onSecondary(String name) {
                heard.add("secondary " + name);
            }
        };
        EventDispatcher.getInstance().addListener(thrower);
        EventDispatcher.getInstance().addListener(hearer);
        EventDispatcher.getInstance().dispatchPrimary("a");
        EventDispatcher.getInstance().dispatchSecondary("b");
        // Both listeners are removed because the dispatcher is a singleton that outlives this
        // test.
        EventDispatcher.getInstance().removeListener(thrower);
        EventDispatcher.getInstance().removeListener(hearer);
        Broadcaster broadcaster = new Broadcaster() {
        };
        // The null entry comes first; the expected output needs dispatchFirst and dispatchSecond
        // to skip it and still reach the real listener.
        broadcaster.listeners.add(null);
        broadcaster.listeners.add(new BroadcastListener() {
            public void onFirst(String name) {
                heard.add("first " + name);
            }

            public void onSecond(String name) {
                heard.add("second " + name);
            }
        });
        broadcaster.dispatchFirst("c");
        broadcaster.dispatchSecond("d");
        assertEquals(List.of("finish 2", "finish 1", "destroy 2", "destroy 1", "primary a", "secondary b",
                "first c", "second d"), heard);
    }

    @Test
    public void savedLoginsNewestFirstFiveKeptAndUploaded() throws Exception {
        // Earlier uploads are counted first because the server may already have received accounts
        // from other tests in the run.
        CCPayServer server = CCPayTestHost.start();
        int uploaded = server.received("account").size();
        // Seven saves with c twice: newest first the distinct names are c, f, e, d, b, a, and with
        // five kept, a, the oldest, drops out while the second save of c moves it to the front.
        for (String name : new String[]{"a", "b", "c", "d", "e", "f", "c"}) {
            LoginStore.saveLogin(app, name, "pw-" + name);
        }
        // Only the newest entry, c, gets the new password, as c:new in the expected list shows.
        LoginStore.updatePassword(app, "new");
        List<String> saved = new ArrayList<String>();
        for (Object account : LoginStore.loadAccounts(app)) {
            saved.add(((LoginAccount) account).getUserName() + ":" + ((LoginAccount) account).getPassword());
        }
        assertEquals(List.of("c:new", "f:pw-f", "e:pw-e", "d:pw-d", "b:pw-b"), saved);
        // Seven uploads are expected, one per save, including the repeat of c, and the seventh of
        // them names c.
        CCPayTestHost.await(() -> server.received("account").size() == uploaded + 7);
        assertEquals("c", server.received("account").get(uploaded + 6).get("userName"));
    }

    @Test
    public void weChatCheckWithAndWithoutPackage() {
        // No package with the checked name is installed yet, so the check must fail and show the
        // not-installed toast.
        assertFalse(WeChatChecker.getInstance(app).isWeChatInstalled());
        assertEquals("未安装微信~", ShadowToast.getTextOfLatestToast());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Installing a package with that name through the shadow package manager makes the same
        // check pass.
        shadowOf(app.getPackageManager()).installPackage(weChat);
        assertTrue(WeChatChecker.getInstance(app).isWeChatInstalled());
    }

    /**
     * Resets ChannelManager's private static instance so getInstance builds a new manager, writes
     * a zip holding one empty entry and the given archive comment, points the application's
     * sourceDir at it and returns the channel found.
     */
    String channel(String comment, String entry) throws Exception {
        Field instance = ChannelManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        File apk = folder.newFile();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry(entry));
            zip.closeEntry();
            zip.setComment(comment);
        }
        app.getApplicationInfo().sourceDir = apk.getPath();
        return ChannelManager.getInstance(app).getChannel();
    }

    @Test
    public void channelFromPackageFileThenMetaInfThenPreference() throws Exception {
        // With both an archive comment and the META-INF entry present, the comment wins; the
        // channel preference file is then cleared so the next lookup cannot take a value stored by
        // this one.
        assertEquals("ch_file", channel("ch_file", "META-INF/ccpay_ch_meta"));
        app.getSharedPreferences("channel", Context.MODE_PRIVATE).edit().clear().commit();
        assertEquals("ch_meta", channel(null, "META-INF/ccpay_ch_meta"));
        // This file has a comment but no META-INF entry, yet ch_meta is expected: the value stored
        // by the previous lookup is returned instead of the comment.
        assertEquals("ch_meta", channel("ch_file", "a.txt"));
    }

    @Test
    public void crashReportSavedPassedOnThenSentAndRemoved() throws Exception {
        CCPayServer server = CCPayTestHost.start();
        int sent = server.received("crash").size();
        // A previous default handler is set before init; the single previous boom entry checks
        // that the crash is passed on to it exactly once.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> heard.add("previous " + e.getMessage()));
        CrashHandler.getInstance().init(app);
        CrashHandler.getInstance().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        assertEquals(List.of("previous boom"), heard);
        // One report file ending in .ex is expected, counted across internal files and the
        // exception folder on external storage.
        assertEquals(1, crashFiles());
        // Sending uploads the report with its file name and text and then removes the file; the
        // removal is awaited as well, since it follows the upload.
        CrashHandler.getInstance().sendCachedReports();
        CCPayTestHost.await(() -> server.received("crash").size() > sent);
        assertTrue(server.received("crash").get(sent).get("name").endsWith(".ex"));
        assertTrue(server.received("crash").get(sent).get("report").contains("STACK_TRACE"));
        assertTrue(server.received("crash").get(sent).get("report").contains("boom"));
        CCPayTestHost.await(() -> crashFiles() == 0);
    }

    int crashFiles() {
        int count = 0;
        for (File dir : new File[]{app.getFilesDir(), new File(android.os.Environment.getExternalStorageDirectory(),
                "Android/data/" + app.getPackageName() + "/exception")}) {
            // list returns null for a directory that does not exist, which counts as zero.
            String[] names = dir.list((d, name) -> name.endsWith(".ex"));
            count += names == null ? 0 : names.length;
        }
        return count;
    }

    @Test
    public void toastNotRepeatedWithinTwoSeconds() {
        // Counts are taken relative to toasts shown earlier in the run: the same short text twice
        // in a row counts once and the different long text counts once, giving two.
        int shown = ShadowToast.shownToastCount();
        ToastUtil.showShort(app, "同一提示");
        ToastUtil.showShort(app, "同一提示");
        ToastUtil.showLong(app, "另一提示");
        assertEquals(shown + 2, ShadowToast.shownToastCount());
        assertEquals("另一提示", ShadowToast.getTextOfLatestToast());
    }
}
