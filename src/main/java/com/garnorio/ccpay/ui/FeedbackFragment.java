/*
 * Feedback form. initView looks up the content field, the contact field, two type toggles and the
 * commit button by resource name, and sends all their clicks to onClick. The phone and QQ toggles
 * act as a pair in which at most one is on, and both may be off. Commit checks the content length
 * and, for a selected type, the contact, then starts a FeedbackSubmitTask with a
 * FeedbackSubmitCallback. showLoading and dismissLoading manage one LoadingDialog, and
 * releaseViews tears down the dialog, listeners and references.
 */
package com.garnorio.ccpay.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garnorio.ccpay.adapter.AdapterUtils;
import com.garnorio.ccpay.dialog.LoadingDialog;
import com.garnorio.ccpay.task.request.FeedbackSubmitTask;
import com.garnorio.ccpay.res.ToastUtil;
import com.garnorio.ccpay.ui.base.BaseFragment;

/**
 * 反馈
 */
public final class FeedbackFragment extends BaseFragment {

    /**
     * At most one dialog is held; null means none is showing.
     */
    LoadingDialog loadingDialog;
    /** 内容控件 */
    EditText contentEdit;
    /** 联系信息控件 */
    EditText contactEdit;
    /** 类型：手机 */
    private TextView phoneTypeView;
    /** 类型：QQ */
    private TextView qqTypeView;
    /** 提交 */
    private TextView commitView;
    /** 提交反馈任务 */
    FeedbackSubmitTask submitTask;

    public FeedbackFragment() {
        super();
    }

    @Override
    protected final String getLayoutName() {
        return "fragment_feedback";
    }

    @Override
    protected final void initView(View root) {
        // 初始化控件信息
        this.contentEdit = (EditText) root.findViewById(ToastUtil.getResourceId(activity, "fragment_feedback_content", "id"));
        this.contactEdit = (EditText) root.findViewById(ToastUtil.getResourceId(activity, "fragment_feedback_contact", "id"));
        // IDs are resolved from names at run time through ToastUtil.getResourceId, so the layout
        // must define these exact names.
        this.phoneTypeView = (TextView) root.findViewById(ToastUtil.getResourceId(activity, "fragment_feedback_type_phone", "id"));
        this.qqTypeView = (TextView) root.findViewById(ToastUtil.getResourceId(activity, "fragment_feedback_type_qq", "id"));
        this.commitView = (TextView) root.findViewById(ToastUtil.getResourceId(activity, "fragment_feedback_commit", "id"));
        // 监听
        this.phoneTypeView.setOnClickListener(this);
        // The fragment is the listener for all three views; onClick tells them apart by equality.
        this.qqTypeView.setOnClickListener(this);
        this.commitView.setOnClickListener(this);
        // 初始化控件
        AdapterUtils.setupEditText(this.contactEdit);
        AdapterUtils.setupEditText(this.contentEdit);
    }

    @Override
    public final void onClick(View v) {
        // Tapping one type clears the other, and tapping a selected type deselects it. For
        // example, with phone on, a tap on QQ turns phone off and QQ on.
        if (v.equals(this.phoneTypeView)) {
            this.qqTypeView.setSelected(false);
            this.phoneTypeView.setSelected(!this.phoneTypeView.isSelected());
        } else if (v.equals(this.qqTypeView)) {
            this.phoneTypeView.setSelected(false);
            this.qqTypeView.setSelected(!this.qqTypeView.isSelected());
        } else if (v.equals(this.commitView)) {
            String feedContent = this.contentEdit.getText().toString().trim();
            // Length is taken after trim, so "  a " counts as 1 and is rejected. The text then
            // turns ERROR_COLOR and nothing is sent.
            if (feedContent.length() < 2) {
                ToastUtil.showLong(activity, "反馈内容至少2个字以上~");
                this.contentEdit.setTextColor(AdapterUtils.ERROR_COLOR);
            } else {
                // With no type selected, type and contact stay empty strings and the contact field
                // is not checked.
                String type = "";
                String contact = "";
                if (this.phoneTypeView.isSelected()) {
                    type = "phone";
                    // A false result returns without submitting.
                    if (!AdapterUtils.validatePhone(this.contactEdit)) {
                        return;
                    } else {
                        contact = this.contactEdit.getText().toString().trim();
                    }
                }
                // Since at most one toggle is on, at most one of these two blocks sets type.
                if (this.qqTypeView.isSelected()) {
                    type = "qq";
                    boolean valid = false;
                    // The QQ contact is only required to be non-blank after trim.
                    if (this.contactEdit.getText().toString().trim().length() == 0) {
                        AdapterUtils.showInputError(this.contactEdit, "QQ号码不能为空~");
                    } else {
                        valid = true;
                    }
                    if (!valid) {
                        return;
                    } else {
                        contact = this.contactEdit.getText().toString().trim();
                    }
                }
                // Every tap that passes these checks creates and executes a new task, replacing
                // the earlier reference.
                this.submitTask = new FeedbackSubmitTask(this.activity, feedContent, type, contact, new FeedbackSubmitCallback(this));
                this.submitTask.execute();
            }
        }
    }

    /**
     * dismissLoading runs first and nulls the field, so the null check always passes and a fresh
     * dialog replaces any one showing.
     */
    static void showLoading(FeedbackFragment fragment) {
        fragment.dismissLoading();
        if (null == fragment.loadingDialog) {
            fragment.loadingDialog = new LoadingDialog(fragment.activity, "正在提交反馈中,请稍后...");
            fragment.loadingDialog.show();
        }
    }

    /**
     * Does nothing when no dialog is held. Otherwise it dismisses the dialog and clears the field.
     */
    final void dismissLoading() {
        if (null != this.loadingDialog) {
            this.loadingDialog.dismiss();
            this.loadingDialog = null;
        }
    }


    @Override
    protected final void releaseViews() {
        dismissLoading();
        this.contentEdit = null;
        this.contactEdit = null;
        // Each view's click listener is removed before the view is dropped, so the views stop
        // referring to this fragment.
        if (null != this.phoneTypeView) {
            this.phoneTypeView.setOnClickListener(null);
            this.phoneTypeView = null;
        }
        if (null != this.qqTypeView) {
            this.qqTypeView.setOnClickListener(null);
            this.qqTypeView = null;
        }
        if (null != this.commitView) {
            this.commitView.setOnClickListener(null);
            this.commitView = null;
        }
        this.submitTask = null;
    }
}
