// Part of the GardaTro sign-in service stand-in (see GardaTroCore): a request's answer.
package com.gardatro.sdk.engine;

public interface GardaTroCallback {
    void onSuccess(String message);

    void onFail(String message);
}
