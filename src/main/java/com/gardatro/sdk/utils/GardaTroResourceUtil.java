/*
 * Resolves string, layout and view ids by name in the context's own package. An unknown name gives
 * 0, which later calls such as inflate or findViewById cannot use.
 */
package com.gardatro.sdk.utils;

import android.content.Context;

/**
 * The GardaTro SDK's resources, looked up by name.
 */
public class GardaTroResourceUtil {

    public static int getString(Context context, String name) {
        return getIdentifier(context, name, "string");
    }

    public static int getLayout(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    public static int getId(Context context, String name) {
        return getIdentifier(context, name, "id");
    }

    /**
     * All three public lookups share this one path and differ only in the type name.
     */
    private static int getIdentifier(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
