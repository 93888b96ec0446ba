/*
 * Robolectric tests for list adapters and custom widgets: the expanding help row, the change log
 * row and its dialog, the emoji pages, the notice grid, the security code countdown, the selection
 * triangle and the rotating refresh view. Each test builds the view for a started plain activity
 * and drives it through clicks, explicit measure and layout, drawing on a shadow Canvas, or the
 * paused main looper clock, then checks the visible result.
 */
package com.garnorio.ccpay.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.ccpay.bean.EmojiItem;
import com.garnorio.ccpay.bean.HelpItem;
import com.garnorio.ccpay.bean.HelpSubItem;
import com.garnorio.ccpay.ui.model.ChangeLogItem;
import com.garnorio.ccpay.view.FastRegiestSelectedView;
import com.garnorio.ccpay.widget.RefreshView;
import com.garnorio.ccpay.widget.custom.CommunityPlateDetailNoticeLayout;
import com.garnorio.ccpay.widget.reply.emoji.EmojiManager;
import com.garnorio.ccpay.widget.securitycode.SecurityCodeForgetPwdView;
import com.lorranor.luan2.gardatro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ListsAndWidgetsTest {
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void helpRowTogglesAndFormatsParagraphs() {
        HelpSubItem sub = new HelpSubItem();
        // Content with a blank line and an indented line must come back wrapped in one newline
        // before and one after, otherwise unchanged.
        sub.content = "a\n\n b";
        HelpItem item = new HelpItem();
        item.title = "如何充值";
        item.subItems = List.of(sub);
        HelpAdapter adapter = new HelpAdapter(activity, List.of(item));
        View row = adapter.getView(0, null, null);
        TextView content = row.findViewById(R.id.layout_content_help);
        ImageView arrow = row.findViewById(R.id.layout_arrow_help);
        assertEquals("\na\n\n b\n", content.getText().toString());
        // The first click expands: content and divider line become visible and the arrow switches
        // to the top resource; the second click collapses both to gone with the bottom arrow.
        row.performClick();
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.layout_line_help).getVisibility());
        assertEquals(R.drawable.lion_arrow_top_gray, shadowOf(arrow.getDrawable()).getCreatedFromResId());
        row.performClick();
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.layout_line_help).getVisibility());
        assertEquals(R.drawable.lion_arrow_bottom_gray, shadowOf(arrow.getDrawable()).getCreatedFromResId());
        // A third click expands again, yet rebinding the same row through getView gives gone
        // content, so binding is expected to reset a row to collapsed.
        row.performClick();
        assertEquals(View.GONE, adapter.getView(0, row, null).findViewById(R.id.layout_content_help).getVisibility());
    }

    @Test
    public void changeLogRowAndDialog() {
        ChangeLogItem item = new ChangeLogItem();
        item.type = "充值";
        // The amount 12.5 must keep its decimal and gain the unit suffix.
        item.num = 12.5;
        item.time = 1765000000000L;
        View row = new ChangeLogAdapter(activity, List.of(item)).getView(0, null, null);
        assertEquals("12.5元", ((TextView) row.findViewById(R.id.layout_change_log_num)).getText().toString());
        assertEquals("充值", ((TextView) row.findViewById(R.id.layout_change_log_type)).getText().toString());
        // The click opens a dialog whose title contains the entry's type.
        row.performClick();
        assertTrue(shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString().contains("充值"));
    }

    @Test
    public void emojiPagesEndWithDeleteAndHaveDrawables() {
        List<?> pages = EmojiManager.getInstance(activity).getPages();
        // Four pages of 21 cells each, with the delete key in the last cell, index 20. Named cells
        // must have a drawable and unnamed ones none; 62 named emoji plus one delete key on each
        // of the 4 pages give 66.
        assertEquals(4, pages.size());
        int named = 0;
        for (Object page : pages) {
            List<?> items = (List<?>) page;
            assertEquals(21, items.size());
            assertEquals("emoji_delete", ((EmojiItem) items.get(20)).name);
            for (Object item : items) {
                String name = ((EmojiItem) item).name;
                assertEquals(name != null, EmojiManager.getInstance(activity).getDrawable(name) != null);
                named += name == null ? 0 : 1;
            }
        }
        assertEquals(62 + 4, named);
        ImageView cell = (ImageView) new EmojiAdapter(activity, (List<?>) pages.get(0)).getView(0, null, null);
        assertNotNull(cell.getDrawable());
    }

    @Test
    public void gridLaysChildrenInOneColumnWithDivider() {
        CommunityPlateDetailNoticeLayout grid = new CommunityPlateDetailNoticeLayout(activity, null);
        TextView first = new TextView(activity), second = new TextView(activity);
        grid.addView(first);
        grid.addView(second);
        // Measured exactly 200 px wide with unbounded height, then laid out at that size: each
        // child must span the full width, and the second starts one half-dp gap below the first.
        grid.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, 200, grid.getMeasuredHeight());
        int gap = AdapterUtils.dpToPx(activity, 0.5f);
        assertEquals(200, second.getWidth());
        assertEquals(first.getBottom() + gap, second.getTop());
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        grid.draw(canvas);
        // The first rectangle drawn is the divider, in opaque light grey, filling the gap above
        // the second child.
        assertEquals(0xFFDDDDDD, shadowOf(canvas).getDrawnRect(0).paint.getColor());
        assertEquals(second.getTop() - gap, (int) shadowOf(canvas).getDrawnRect(0).top);
    }

    @Test
    public void securityCodeCountsDownOnlyForValidPhone() {
        SecurityCodeForgetPwdView button = new SecurityCodeForgetPwdView(activity, null);
        EditText phone = new EditText(activity);
        // Ten digits are not accepted, so the click must leave the button clickable; eleven digits
        // start the countdown.
        phone.setText("1380013800");
        button.setPhoneEt(phone);
        ShadowLooper.idleMainLooper();
        button.performClick();
        assertTrue(button.isClickable());
        phone.setText("13800138000");
        button.performClick();
        ShadowLooper.idleMainLooper();
        // The countdown shows 60 seconds left and disables the button.
        assertEquals("剩余60秒", button.getText().toString());
        assertFalse(button.isClickable());
        // Advancing the paused clock 60 seconds reaches 0 left, and one more second restores the
        // label and clickability, so the count runs 61 steps from 60 down to 0.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("剩余0秒", button.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isClickable());
    }

    @Test
    public void selectionTriangleMovesToRightQuarter() {
        FastRegiestSelectedView view = new FastRegiestSelectedView(activity, null);
        view.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(40, MeasureSpec.EXACTLY));
        // Selection 1 on a 400 px wide view puts the second point of the drawn path at x 300,
        // three quarters of the width.
        view.setSelection(1);
        Canvas canvas = new Canvas();
        view.draw(canvas);
        assertEquals(300, (int) shadowOf(shadowOf(canvas).getDrawnPath(0)).getPoints().get(1).getX());
    }

    @Test
    public void refreshViewRotatesAndStops() {
        RefreshView view = new RefreshView(activity);
        // Set as content so the view is attached when rotation starts; asking for the
        // transformation at time 0 makes the animation start as a drawn frame would.
        activity.setContentView(view);
        view.startRotation();
        view.getAnimation().getTransformation(0, new android.view.animation.Transformation());
        assertTrue(view.isRotating());
        view.stopRotation();
        // Stopping must clear the flag and remove the animation from the view.
        assertFalse(view.isRotating());
        assertNull(view.getAnimation());
    }
}
