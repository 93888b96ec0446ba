/*
 * Requests one page of "messages" through the shared PageParam, and turns each object of the
 * answer's data array into a SystemMessageItem with its title, desc and time.
 */
package com.garnorio.ccpay.task.request;

import android.content.Context;

import com.garnorio.ccpay.bean.SystemMessageItem;
import com.garnorio.ccpay.task.PageParam;
import com.garnorio.ccpay.task.RequestTask;
import com.garnorio.ccpay.task.ResultCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of system messages.
 */
public class MessageListTask extends RequestTask<List<SystemMessageItem>> {

    public MessageListTask(Context context, PageParam pageParam, ResultCallback callback) {
        super("messages", pageParam, callback);
    }

    @Override
    protected List<SystemMessageItem> parse(JSONObject answer) throws JSONException {
        JSONArray data = data(answer);
        List<SystemMessageItem> list = new ArrayList<SystemMessageItem>();
        // An empty data array yields an empty list, and a missing field reads as "". An element
        // that is not a JSON object makes getJSONObject throw JSONException, which parse passes
        // on.
        for (int i = 0; i < data.length(); i++) {
            JSONObject json = data.getJSONObject(i);
            SystemMessageItem item = new SystemMessageItem();
            item.title = json.optString("title");
            item.desc = json.optString("desc");
            item.time = json.optString("time");
            list.add(item);
        }
        return list;
    }
}
