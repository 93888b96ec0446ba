/*
 * Cancel-button handler for a WebPageFragment JavaScript confirm dialog. It cancels the JsResult,
 * so the page's confirm() returns false, then dismisses the dialog.
 */
package com.garnorio.ccpay.ui;

import android.view.View;
import android.webkit.JsResult;

final class JsCancelListener implements View.OnClickListener {

    private WebPageFragment owner;
    private final JsResult result;

    JsCancelListener(final WebPageFragment owner, final JsResult result) {
        super();
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void onClick(View v) {
        // The page's script waits until the JsResult is confirmed or cancelled.
        this.result.cancel();
        this.owner.dismissWebDialog();
    }
}
