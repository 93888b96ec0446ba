package com.garnorio.ccpay.res;

import java.io.File;
import java.io.FilenameFilter;

final class ExceptionFileFilter implements FilenameFilter {
    ExceptionFileFilter() {
    }

    @Override
    public final boolean accept(File file, String str) {
        return str.endsWith(".ex");
    }
}
