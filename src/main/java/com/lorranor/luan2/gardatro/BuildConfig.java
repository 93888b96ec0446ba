package com.lorranor.luan2.gardatro;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
}
