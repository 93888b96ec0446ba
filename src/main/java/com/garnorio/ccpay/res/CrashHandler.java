/*
 * Records uncaught exceptions as JSON files and uploads them later. init installs this object as
 * the process-wide default handler, keeps the handler it replaced, and picks a directory for
 * reports. init must run before sendCachedReports, which reads that directory. On a crash,
 * uncaughtException logs the message on a separate thread and writes the app version, Build fields
 * and stack trace to a file ending in ".ex". It then hands the crash to the previous handler.
 * sendCachedReports later sends each such file with CrashReportTask and deletes it only after
 * success.
 */
package com.garnorio.ccpay.res;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;

import com.garnorio.ccpay.task.ResultCallback;
import com.garnorio.ccpay.task.request.CrashReportTask;

import org.json.JSONObject;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler instance = null;
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context mContext;
    private File crashDir;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        if (instance == null) {
            synchronized (CrashHandler.class) {
                if (instance == null) {
                    instance = new CrashHandler();
                }
            }
        }
        return instance;
    }

    public final void init(Context context) {
        File dir = null;

        this.mContext = context;
        // The previous handler must be read before it is replaced. Reading it afterwards would
        // return this object, and uncaughtException would call itself.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        // Prefers Android/data/<package>/exception on mounted external storage. It falls back to
        // the private files directory when storage is not mounted or the folder cannot be created.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
            File exceptionDir = new File(new File(dataDir, context.getPackageName()), "exception");
            if (exceptionDir.exists() || exceptionDir.mkdirs()) {
                dir = exceptionDir;
            }
        }
        if (dir == null) {
            dir = context.getFilesDir();
        }
        this.crashDir = dir;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable th) {
        if (th != null) {
            new CrashLogThread(th).start();
            JSONObject report = new JSONObject();
            addDeviceInfo(this.mContext, report);
            saveCrashReport(th, report);
        }
        // When a previous handler exists, this method hands the crash on and returns. Only without
        // one does it wait 3000 ms and end the process itself with exit code 10.
        if (this.defaultHandler != null) {
            this.defaultHandler.uncaughtException(thread, th);
            return;
        }
        try {
            Thread.sleep(3000);
        } catch (InterruptedException e) {
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
    }

    public final void sendCachedReports() {
        String[] list = this.crashDir.list(new ExceptionFileFilter());
        if (list != null && list.length > 0) {
            for (String name : list) {
                try {
                    final File file = new File(this.crashDir, name);
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
                    // The buffer is sized from available(), which for a freshly opened local file
                    // is its full length.
                    byte[] bytes = new byte[bufferedInputStream.available()];
                    bufferedInputStream.read(bytes);
                    // The file name is sent with its contents. The file is deleted only in
                    // onSuccess, so a report whose upload fails still matches the filter and is
                    // sent again on a later call.
                    new CrashReportTask(file.getName(), new String(bytes), new ResultCallback() {
                        @Override
                        public void onSuccess(Object resultData) {
                            file.delete();
                        }
                    }).execute();
                    bufferedInputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns the file name, a millisecond timestamp plus ".ex" such as "1234.ex". It returns ""
     * if adding the stack trace fails before a name is made, and uncaughtException ignores the
     * value.
     */
    private String saveCrashReport(Throwable th, JSONObject report) {
        String name = "";
        try {
            report.put("STACK_TRACE", getStackTrace(th));
            name = System.currentTimeMillis() + ".ex";
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(new File(this.crashDir, name)));
            bufferedOutputStream.write(report.toString().getBytes());
            bufferedOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    private static void addDeviceInfo(Context context, JSONObject report) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                report.put("versionCode", packageInfo.versionCode);
                report.put("versionName", packageInfo.versionName);
            }
            // Every declared field of Build is added under its own name, and get(null) reads the
            // static values. An error stops the loop, and the entries added before it are kept.
            for (Field field : Build.class.getDeclaredFields()) {
                field.setAccessible(true);
                report.put(field.getName(), field.get(null));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String getStackTrace(Throwable th) {
        try {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            Throwable cause = th;
            // Prints the throwable and then each cause in turn. Because printStackTrace already
            // includes the cause chain, cause traces appear more than once in the text.
            do {
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            } while (cause != null);
            printWriter.close();
            return stringWriter.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
