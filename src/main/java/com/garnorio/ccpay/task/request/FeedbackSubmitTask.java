/*
 * Sends the feedback text, its type and a contact as params of a "feedback" request, and yields
 * the answer's "msg" string, or "" when the answer has none.
 */
package com.garnorio.ccpay.task.request;

import android.content.Context;

import com.garnorio.ccpay.task.RequestTask;
import com.garnorio.ccpay.task.ResultCallback;

import org.json.JSONObject;

/**
 * Sends a feedback; the result is the server's message.
 */
public class FeedbackSubmitTask extends RequestTask<String> {

    public FeedbackSubmitTask(Context context, String content, String type, String contact, ResultCallback callback) {
        super("feedback", true, callback);
        params.put("content", content);
        params.put("type", type);
        params.put("contact", contact);
    }

    @Override
    protected String parse(JSONObject answer) {
        return answer.optString("msg");
    }
}
