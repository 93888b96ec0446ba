/*
 * Exercises the list screens built on BaseListFragment: coupon lists paged from the test host, a
 * message list that starts from pushed messages, and the row looks of CouponAdapter. state() reads
 * the shared layout_state view as its text, or as "content" when it is hidden. scrollToEnd() fakes
 * a scroll to the last row, which makes a fragment ask for its next page. A task field going back
 * to null marks a finished load, and a null task right after a scroll shows that no further page
 * was requested.
 */
package com.garnorio.ccpay.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garnorio.ccpay.CCPayTestHost;
import com.garnorio.ccpay.adapter.CouponAdapter;
import com.garnorio.ccpay.bean.CouponItem;
import com.garnorio.ccpay.bean.SystemMessageItem;
import com.garnorio.ccpay.ui.base.BaseListFragment;
import com.lorranor.luan2.gardatro.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    static String state(BaseListFragment fragment) {
        TextView state = fragment.getView().findViewById(R.id.layout_state);
        // Any visibility other than VISIBLE counts as showing the list, so GONE and INVISIBLE both
        // read as "content".
        return state.getVisibility() == View.VISIBLE ? state.getText().toString() : "content";
    }

    static void scrollToEnd(BaseListFragment fragment) {
        ListView list = fragment.getView().findViewById(R.id.layout_listview);
        // Passes first visible 0 and a visible count equal to the total, which puts the last row
        // on screen.
        fragment.onScroll(list, 0, list.getCount(), list.getCount());
    }

    /**
     * Gives CCPayTestHost.start a data folder whose two coupon files exist but are empty, so both
     * coupon lists come back with no items.
     */
    File emptyData() throws Exception {
        File dir = folder.newFolder();
        new File(dir, "coupons_expired.jsonl").createNewFile();
        new File(dir, "coupons_available.jsonl").createNewFile();
        return dir;
    }

    @Test
    public void expiredCouponsFirstPageThenLoadMoreAdds() throws Exception {
        CCPayTestHost.start();
        CouponListFragment fragment = new CouponListFragment();
        CCPayTestHost.show(fragment);
        // The first page comes through couponTask, but later pages go through expiredTask.
        CCPayTestHost.await(() -> fragment.couponTask == null);
        assertEquals(10, fragment.getItemCount());
        assertEquals("content", state(fragment));
        scrollToEnd(fragment);
        CCPayTestHost.await(() -> fragment.expiredTask == null);
        // The second page adds 3 items to the first 10, giving 13.
        assertEquals(13, fragment.getItemCount());
        scrollToEnd(fragment);
        // A scroll after that short page starts no further task.
        assertNull(fragment.expiredTask);
    }

    @Test
    public void availableCouponsFirstPage() throws Exception {
        CCPayTestHost.start();
        AvailableCouponFragment fragment = new AvailableCouponFragment();
        CCPayTestHost.show(fragment);
        CCPayTestHost.await(() -> fragment.availableTask == null);
        assertEquals(3, fragment.getItemCount());
        assertTrue(CCPayTestHost.texts(fragment.getView()).contains("20元代金券"));
    }

    @Test
    public void emptyListsShowTheirText() throws Exception {
        CCPayTestHost.start(emptyData());
        CouponListFragment expired = new CouponListFragment();
        CCPayTestHost.show(expired);
        AvailableCouponFragment available = new AvailableCouponFragment();
        CCPayTestHost.show(available);
        // Both fragments load at the same time, so the test waits until both tasks have ended.
        CCPayTestHost.await(() -> expired.couponTask == null && available.availableTask == null);
        assertEquals("暂无过期代金劵~", state(expired));
        assertEquals("暂无可用代金劵~", state(available));
        MessageListFragment messages = new MessageListFragment();
        CCPayTestHost.show(messages);
        // The message list shows its empty text right away, without waiting for any task.
        assertEquals("暂无消息~", state(messages));
    }

    @Test
    public void serverErrorShowsError() throws Exception {
        CCPayTestHost.start();
        // Stopping right after starting makes the first request fail, and the fragment shows its
        // load-failure text instead of an empty list.
        CCPayTestHost.stop();
        CouponListFragment fragment = new CouponListFragment();
        CCPayTestHost.show(fragment);
        CCPayTestHost.await(() -> fragment.couponTask == null);
        assertEquals("加载失败,请稍后重试~", state(fragment));
    }

    @Test
    public void pushedMessagesThenNextPageFromServer() throws Exception {
        CCPayTestHost.start();
        List<SystemMessageItem> pushed = new ArrayList<SystemMessageItem>();
        for (int i = 0; i < 10; i++) {
            SystemMessageItem item = new SystemMessageItem();
            item.title = "推送" + i;
            pushed.add(item);
        }
        MessageListFragment fragment = new MessageListFragment();
        // Messages added before show() appear at once: 10 items before any server call.
        fragment.addMessages(pushed);
        CCPayTestHost.show(fragment);
        assertEquals(10, fragment.getItemCount());
        scrollToEnd(fragment);
        CCPayTestHost.await(() -> fragment.messageTask == null);
        // Scrolling to the end fetches one page from the server and adds 2 items after the pushed
        // ones (10 + 2 = 12), keeping "推送0".
        assertEquals(12, fragment.getItemCount());
        assertTrue(CCPayTestHost.texts(fragment.getView()).contains("推送0"));
        scrollToEnd(fragment);
        CCPayTestHost.await(() -> fragment.messageTask == null);
        scrollToEnd(fragment);
        // The second server page adds nothing; after it, the next scroll starts no task and the
        // count stays at 12.
        assertNull(fragment.messageTask);
        assertEquals(12, fragment.getItemCount());
    }

    @Test
    public void couponRowsLookByStatus() {
        List<CouponItem> items = new ArrayList<CouponItem>();
        for (int status : new int[]{0, 1, 2}) {
            CouponItem item = new CouponItem();
            item.status = status;
            items.add(item);
        }
        CouponAdapter adapter = new CouponAdapter(RuntimeEnvironment.getApplication(), items);
        List<String> looks = new ArrayList<String>();
        for (int i = 0; i < 3; i++) {
            View row = adapter.getView(i, null, null);
            ImageView status = row.findViewById(R.id.activity_user_coupon_item_status);
            // Records the resource id the status badge was loaded from, or 0 when the row has no
            // badge.
            int name = status.getDrawable() == null ? 0 : shadowOf(status.getDrawable()).getCreatedFromResId();
            looks.add(name + " " + ((ColorDrawable) row.findViewById(R.id.layout_back).getBackground()).getColor() + " "
                    + ((TextView) row.findViewById(R.id.activity_user_coupon_item_game_name)).getCurrentTextColor());
        }
        // Expected: status 0 has no badge, a yellow background and a red name; status 1 has the
        // soon-expiring badge with red on red; status 2 has the expired badge, a gray background
        // and a black name.
        int red = 0xFFD33D3E, gray = 0xFF777777, yellow = 0xFFFFB933, black = 0xFF333333;
        assertEquals(Arrays.asList("0 " + yellow + " " + red,
                R.drawable.lion_user_coupon_soon_out_data + " " + red + " " + red,
                R.drawable.lion_user_coupon_be_out_data + " " + gray + " " + black), looks);
    }
}
