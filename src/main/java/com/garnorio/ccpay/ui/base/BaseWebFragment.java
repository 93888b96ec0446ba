package com.garnorio.ccpay.ui.base;

/**
 * A screen that shows a web page under the loading state; releaseWebPage runs when its views go.
 */
public abstract class BaseWebFragment extends BaseLoadingFragment {

    protected void releaseWebPage() {
    }

    @Override
    protected final void releaseViews() {
        releaseWebPage();
    }
}
