/*
 * Confirm-button handler for a WebPageFragment JavaScript confirm dialog. It confirms the
 * JsResult, so the page's confirm() returns true, then dismisses the dialog.
 */
package com.garnorio.ccpay.ui;

import android.view.View;
import android.webkit.JsResult;

final class JsConfirmListener implements View.OnClickListener {

    private WebPageFragment owner;
    private final JsResult result;

    JsConfirmListener(final WebPageFragment owner, final JsResult result) {
        super();
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void onClick(View v) {
        this.result.confirm();
        this.owner.dismissWebDialog();
    }
}
