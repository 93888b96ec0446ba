/*
 * Sends one crash report as the "name" and "report" params of a "crash" request; the parsed result
 * is the answer's "msg" string.
 */
package com.garnorio.ccpay.task.request;

import com.garnorio.ccpay.task.RequestTask;
import com.garnorio.ccpay.task.ResultCallback;

import org.json.JSONObject;

/**
 * Uploads one crash report: its file name and its text.
 */
public class CrashReportTask extends RequestTask<String> {

    public CrashReportTask(String name, String report, ResultCallback callback) {
        super("crash", true, callback);
        params.put("name", name);
        params.put("report", report);
    }

    @Override
    protected String parse(JSONObject answer) {
        // optString gives "" when "msg" is missing from the answer.
        return answer.optString("msg");
    }
}
