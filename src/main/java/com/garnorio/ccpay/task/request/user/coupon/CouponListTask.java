/*
 * Requests one page of "coupons" with a "kind" param and maps each object of the answer's data
 * array to a CouponItem with its name, time, game name, use notice and status.
 */
package com.garnorio.ccpay.task.request.user.coupon;

import android.content.Context;

import com.garnorio.ccpay.bean.CouponItem;
import com.garnorio.ccpay.task.PageParam;
import com.garnorio.ccpay.task.RequestTask;
import com.garnorio.ccpay.task.ResultCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the user's coupons of one kind: expired, or available.
 */
public class CouponListTask extends RequestTask<List<CouponItem>> {

    /**
     * Without the flag, the request asks for "expired" coupons.
     */
    public CouponListTask(Context context, PageParam pageParam, ResultCallback callback) {
        this(context, pageParam, false, callback);
    }

    public CouponListTask(Context context, PageParam pageParam, boolean available, ResultCallback callback) {
        super("coupons", pageParam, callback);
        params.put("kind", available ? "available" : "expired");
    }

    @Override
    protected List<CouponItem> parse(JSONObject answer) throws JSONException {
        JSONArray data = data(answer);
        List<CouponItem> list = new ArrayList<CouponItem>();
        // Missing fields fall back to the opt defaults: "" for text, and 0 for time and status. An
        // element that is not a JSON object makes getJSONObject throw JSONException out of parse.
        for (int i = 0; i < data.length(); i++) {
            JSONObject json = data.getJSONObject(i);
            CouponItem item = new CouponItem();
            item.name = json.optString("name");
            item.time = json.optLong("time");
            item.gameName = json.optString("gameName");
            item.useNotice = json.optString("useNotice");
            item.status = json.optInt("status");
            list.add(item);
        }
        return list;
    }
}
