package com.garnorio.ccpay.res;

import android.content.Context;
import android.content.pm.PackageInfo;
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
        File file = null;

        this.mContext = context;
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        Context context2 = this.mContext;
        if (Environment.getExternalStorageState().equals("mounted")) {
            File file2 = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
            File file3 = new File(new File(file2, context2.getPackageName()), "exception");
            if (file3.exists() || file3.mkdirs()) {
                file = file3;
            }
        }
        if (file == null) {
            file = context2.getFilesDir();
        }
        this.crashDir = file;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable th) {
        if (th != null) {
            new CrashLogThread(th).start();
            JSONObject jSONObject = new JSONObject();
            addDeviceInfo(this.mContext, jSONObject);
            saveCrashReport(th, jSONObject);
            jSONObject.toString();
        }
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
        Context context = this.mContext;
        String[] list = this.crashDir.list(new ExceptionFileFilter());
        if (list != null && list.length > 0) {
            for (String str : list) {
                try {
                    final File file = new File(this.crashDir, str);
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
                    byte[] bArr = new byte[bufferedInputStream.available()];
                    bufferedInputStream.read(bArr);
                    new CrashReportTask(file.getName(), new String(bArr), new ResultCallback() {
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

    private String saveCrashReport(Throwable th, JSONObject jSONObject) {
        String str = "";
        try {
            jSONObject.put("STACK_TRACE", getStackTrace(th));
            str = System.currentTimeMillis() + ".ex";
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(new File(this.crashDir, str)));
            bufferedOutputStream.write(jSONObject.toString().getBytes());
            bufferedOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    private static void addDeviceInfo(Context context, JSONObject jSONObject) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 1);
            if (packageInfo != null) {
                jSONObject.put("versionCode", packageInfo.versionCode);
                jSONObject.put("versionName", packageInfo.versionName);
            }
            for (Field field : Build.class.getDeclaredFields()) {
                field.setAccessible(true);
                jSONObject.put(field.getName(), field.get(null));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String getStackTrace(Throwable th) {
        String str = "";
        try {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            Throwable th2 = th;
            do {
                th2.printStackTrace(printWriter);
                th2 = th2.getCause();
            } while (th2 != null);
            printWriter.close();
            return stringWriter.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return str;
        }
    }
}
