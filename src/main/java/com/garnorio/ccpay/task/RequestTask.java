/*
 * execute() calls onStart on the caller's thread and sends the request on a new thread. If the
 * code is 0, it parses the answer. It then posts to the main thread either onSuccess with the
 * result or onFailure with the code and message, followed in both cases by onFinish. The static
 * base URL set by init is shared by every request.
 */
package com.garnorio.ccpay.task;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.garnorio.ccpay.res.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request to the CCPay server (the string setting ccpay_base_url). execute() sends it off the
 * main thread and answers its callback on the main thread. The server answers
 * {"code":0,"msg":...,"data":...}; any other code is an error answer.
 */
public abstract class RequestTask<T> {
    /** Code of a request that got no readable answer. */
    public static final int NETWORK_ERROR = -1;
    /**
     * Set by init; every URL is this value followed directly by the path, so init must run before
     * any send.
     */
    private static String baseUrl;
    private final String path;
    private final boolean post;
    private final ResultCallback callback;
    /**
     * LinkedHashMap keeps insertion order, so the query keeps it too, for example page before
     * size.
     */
    protected final Map<String, String> params = new LinkedHashMap<String, String>();
    /**
     * Written on the worker thread and read by the posted main-thread runnable.
     */
    private T result;

    public static void init(Context context) {
        baseUrl = context.getString(ToastUtil.getResourceId(context, "ccpay_base_url", "string"));
    }

    protected RequestTask(String path, boolean post, ResultCallback callback) {
        this.path = path;
        this.post = post;
        this.callback = callback;
    }

    protected RequestTask(String path, PageParam pageParam, ResultCallback callback) {
        this(path, false, callback);
        // For example, page 2 gives the params page=2 and size=10.
        params.put("page", String.valueOf(pageParam.page));
        params.put("size", String.valueOf(PageParam.PAGE_SIZE));
    }

    /** The result from the answer's "data". */
    protected abstract T parse(JSONObject answer) throws JSONException;

    public T getResult() {
        return result;
    }

    public void execute() {
        // Runs synchronously on the calling thread, before the worker starts.
        callback.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // These defaults stand when send throws IOException, which is reported as code -1
                // with the connection-failure message.
                int code = NETWORK_ERROR;
                String msg = "网络连接失败,请稍后重试~";
                try {
                    JSONObject answer = send(path, post, params);
                    // An answer without a code counts as a network error.
                    code = answer.optInt("code", NETWORK_ERROR);
                    msg = answer.optString("msg");
                    // Only code 0 is parsed; any other code reports the server's own msg.
                    if (code == 0) {
                        result = parse(answer);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Overrides any earlier code, including 0, so a body that is not JSON or a
                    // failed parse both report -1 with the parse-failure message.
                    code = NETWORK_ERROR;
                    msg = "数据解析失败";
                }
                answer(code, msg);
            }
        }).start();
    }

    private void answer(final int code, final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Either branch is followed by onFinish, so onFinish comes last on every answer.
                if (code == 0) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure(code, msg);
                }
                callback.onFinish();
            }
        });
    }

    /** Sends one request on the calling thread and returns the server's answer. */
    public static JSONObject send(String path, boolean post, Map<String, String> params)
            throws IOException, JSONException {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // The first pair gets no "&". Values are URL-encoded as UTF-8 but keys are not, and a
            // null value is sent as the text "null". For example, {tn: "a b"} gives tn=a+b.
            query.append(query.length() == 0 ? "" : "&").append(entry.getKey()).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path
                + (post || query.length() == 0 ? "" : "?" + query)).openConnection();
        // Both timeouts are 10 s. A timeout throws IOException, which execute reports as a network
        // error.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            if (post) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(query.toString().getBytes("UTF-8"));
                out.close();
            }
            // For status 400 and above, reads the error stream so a server error body can still be
            // parsed for its code and msg.
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads in 4 KB chunks until read returns -1.
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            return new JSONObject(body.toString("UTF-8"));
        } finally {
            // In finally, so the connection is released even when reading or parsing throws.
            connection.disconnect();
        }
    }

    /**
     * Returns an empty array when data is missing or not an array, so parsers loop zero times.
     */
    protected static JSONArray data(JSONObject answer) {
        JSONArray array = answer.optJSONArray("data");
        return array == null ? new JSONArray() : array;
    }
}
