package com.garnorio.ccpay.res;

import android.os.Looper;
import android.util.Log;

final class CrashLogThread extends Thread {
    private final Throwable throwable;

    CrashLogThread(Throwable th) {
        this.throwable = th;
    }

    @Override
    public final void run() {
        Looper.prepare();
        Log.e("System.err", "" + this.throwable.getMessage());
        // Quit first, so the loop ends once it is empty and the thread ends.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
