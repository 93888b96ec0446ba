/*
 * Accepts only names ending in ".ex", the suffix CrashHandler gives saved crash reports.
 */
package com.garnorio.ccpay.res;

import java.io.File;
import java.io.FilenameFilter;

final class ExceptionFileFilter implements FilenameFilter {
    ExceptionFileFilter() {
    }

    @Override
    public final boolean accept(File dir, String name) {
        return name.endsWith(".ex");
    }
}
