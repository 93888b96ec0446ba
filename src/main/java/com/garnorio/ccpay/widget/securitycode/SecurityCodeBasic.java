/*
 * A "get code" text button bound to a phone-number field. A click with a valid number disables it,
 * starts a one-second countdown driven by handler messages and calls the subclass's
 * requestSecurityCode. Until setPhoneEt links a field, clicks do nothing.
 */
package com.garnorio.ccpay.widget.securitycode;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.adapter.AdapterUtils;
import com.garnorio.ccpay.res.CountdownHandler;

public abstract class SecurityCodeBasic extends TextView implements View.OnClickListener
{
	/** 倒计时的总共时长，单位为秒 */
	private long countdownSeconds = 60;
	/** 输入手机号码的控件 */
	private TextView phoneEditText;
	/** 用于倒计时的handler */
	private Handler mHandler;
	/** 默认的显示文字 */
	private String defaultText;

	public SecurityCodeBasic(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		countdownSeconds = 60;
		mHandler = new CountdownHandler(this);
		defaultText = "获取验证码";
		setText(defaultText);
		this.setOnClickListener(this);
	}
	
    /**
     * @param phoneEt 传入一个手机号EditText
     */
    public void setPhoneEt(TextView phoneEt) {
        this.phoneEditText = phoneEt;
        AdapterUtils.removeMessages(mHandler);
        // With the counter at -1, the message queued at once takes the reset branch, which
        // restores 60, the default text and clickability.
        countdownSeconds = -1;
        startCountdown();
    }

	public void handleMessage(Message msg) {
		// Starting from 60 this shows 60 down to 0, one value per second, so the reset comes about
		// 61 seconds after the click.
		if (countdownSeconds >= 0) {
			this.setText(String.format("剩余%s秒", countdownSeconds));
            AdapterUtils.sendMessageDelayed(mHandler, 1, 1000);
			countdownSeconds--;
		} else {
			countdownSeconds = 60;
			// 重新恢复状态
			this.setClickable(true);
			this.setText(defaultText);
		}
	}

	private void startCountdown() {
        AdapterUtils.sendMessageDelayed(mHandler, 1, 0);
	}
	
	@Override
	public final void onClick(View view) {
		if (phoneEditText!=null && AdapterUtils.isPhoneNumberValid(phoneEditText)) {
			this.setClickable(false);
			this.startCountdown();
			requestSecurityCode();
		}
	}

	/**
	 * 请求验证码
	 */
	protected abstract void requestSecurityCode();

}
