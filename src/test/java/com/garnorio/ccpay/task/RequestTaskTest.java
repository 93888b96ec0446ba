/*
 * Checks the order of callbacks from RequestTask subclasses against the test host. The recorder
 * turns each callback into one string in events, and run() executes a task and waits until
 * "finish" is recorded. Because each test compares the whole list, a single success or failure
 * entry must come before exactly one finish.
 */
package com.garnorio.ccpay.task;

import static org.junit.Assert.assertEquals;

import com.garnorio.ccpay.CCPayTestHost;
import com.garnorio.ccpay.bean.CouponItem;
import com.garnorio.ccpay.network.request.CouponListLoader;
import com.garnorio.ccpay.task.request.user.coupon.CouponListTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RequestTaskTest {
    final List<String> events = new ArrayList<String>();
    /**
     * Each callback appends one line, so both the order of callbacks and how many times each fires
     * show up in events.
     */
    final ResultCallback recorder = new ResultCallback() {
        @Override
        public void onSuccess(Object resultData) {
            // The success result is cast to a list and its first item is read, so this recorder
            // expects a non-empty list of CouponItem.
            List<?> list = (List<?>) resultData;
            events.add("success " + list.size() + " " + ((CouponItem) list.get(0)).name);
        }

        @Override
        public void onFailure(int errorCode, String errorMsg) {
            events.add("failure " + errorCode + " " + errorMsg);
        }

        @Override
        public void onFinish() {
            events.add("finish");
        }
    };

    /**
     * Does not clear events; a caller that runs a second task clears the list first, as the error
     * test does.
     */
    void run(RequestTask<?> task) throws Exception {
        task.execute();
        CCPayTestHost.await(() -> events.contains("finish"));
    }

    @Test
    public void firstPageThenFinish() throws Exception {
        CCPayTestHost.start();
        run(new CouponListTask(RuntimeEnvironment.getApplication(), new PageParam(), recorder));
        // A default PageParam asks for the first page, which holds ten coupons with the host's
        // data.
        assertEquals(List.of("success 10 5元代金券", "finish"), events);
    }

    @Test
    public void errorAnswerAndUnreachableServerFail() throws Exception {
        CCPayTestHost.start();
        run(new CouponListLoader(RuntimeEnvironment.getApplication(), "TN404", recorder));
        // The server's error code and message reach onFailure unchanged.
        assertEquals(List.of("failure 404 没有找到数据", "finish"), events);
        events.clear();
        // Stopping the host makes the connection fail; the finally restarts it so a failed run
        // still leaves a server for the next test.
        CCPayTestHost.stop();
        try {
            run(new CouponListLoader(RuntimeEnvironment.getApplication(), "TN1001", recorder));
        } finally {
            CCPayTestHost.start();
        }
        // An unreachable server gives code -1 and a fixed network message, and finish still
        // follows.
        assertEquals(List.of("failure -1 网络连接失败,请稍后重试~", "finish"), events);
    }
}
