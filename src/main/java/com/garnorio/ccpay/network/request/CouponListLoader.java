/*
 * Fetches the coupons usable for one trade number with a GET to coupons/usable. Each entry of the
 * answer's data array becomes a CouponItem2. The callback passed in gets the list on the main
 * thread.
 */
package com.garnorio.ccpay.network.request;

import android.content.Context;

import com.garnorio.ccpay.bean.CouponItem2;
import com.garnorio.ccpay.task.RequestTask;
import com.garnorio.ccpay.task.ResultCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The coupons usable for one trade number.
 */
public class CouponListLoader extends RequestTask<List<CouponItem2>> {

    public CouponListLoader(Context context, String tradeNumber, ResultCallback listener) {
        // false makes this a GET, so the params go into the URL query.
        super("coupons/usable", false, listener);
        // Sent as tn=<trade number>; send URL-encodes the value.
        params.put("tn", tradeNumber);
    }

    public void load() {
        // Starts the request thread; the callback gets onStart before this returns.
        execute();
    }

    @Override
    protected List<CouponItem2> parse(JSONObject answer) throws JSONException {
        // An answer without a data array gives an empty list, not an error.
        JSONArray data = data(answer);
        List<CouponItem2> list = new ArrayList<CouponItem2>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject json = data.getJSONObject(i);
            CouponItem2 item = new CouponItem2();
            // The opt getters never throw. A missing money becomes 0, and a missing string becomes
            // the empty string rather than null.
            item.money = json.optInt("money");
            item.validTime = json.optString("validTime");
            item.gameName = json.optString("gameName");
            item.minPrice = json.optString("minPrice");
            item.code = json.optString("code");
            list.add(item);
        }
        return list;
    }
}
