/*
 * Builds its layout in code: a message TextView above a row of two equal-width buttons, cancel on
 * the left and confirm on the right. Each button either runs the caller's listener or, when given
 * null, closes the dialog.
 */
package com.garnorio.ccpay.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A web page's dialog: a title, a message, confirm and cancel. A button without a listener closes
 * the dialog.
 */
public class WebDialog extends Dialog {
    private final TextView messageView;
    private final Button confirmButton;
    private final Button cancelButton;

    public WebDialog(Activity activity) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // Padding is in raw pixels, not dp, so it looks smaller on dense screens.
        root.setPadding(40, 30, 40, 20);
        this.messageView = new TextView(activity);
        // The platform ids message, button1 and button2 let code find these views the same way it
        // finds them in standard dialogs.
        this.messageView.setId(android.R.id.message);
        root.addView(this.messageView);
        LinearLayout buttons = new LinearLayout(activity);
        this.cancelButton = addButton(buttons, android.R.id.button2, "取消");
        this.confirmButton = addButton(buttons, android.R.id.button1, "确定");
        root.addView(buttons);
        setContentView(root);
        // Calling the setters with null installs DismissListener on both buttons, so they work
        // before any caller sets a listener.
        setOnConfirmListener(null);
        setOnCancelClickListener(null);
    }

    private static Button addButton(LinearLayout parent, int id, String text) {
        Button button = new Button(parent.getContext());
        button.setId(id);
        button.setText(text);
        // A width of 0 with weight 1 makes both buttons share the row equally.
        parent.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    public void setMessage(String message) {
        this.messageView.setText(message);
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        // Passing null again later restores plain closing on that button.
        this.confirmButton.setOnClickListener(null == listener ? new DismissListener() : listener);
    }

    public void setOnCancelClickListener(View.OnClickListener listener) {
        this.cancelButton.setOnClickListener(null == listener ? new DismissListener() : listener);
    }

    private final class DismissListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    }
}
