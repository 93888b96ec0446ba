/*
 * Robolectric tests for the forum adapters: subject rows by item type, the comment list with its
 * sort header and a deleted entry, floor texts with clickable user names, and the photo chooser
 * with its load listener. Each test builds an adapter over a short item list, asks getView for
 * rows with no view to reuse and no parent, then clicks rows or spans and checks texts,
 * visibility, started intents and toasts. Callbacks append to the shared heard list so their order
 * can be compared.
 */
package com.garnorio.ccpay.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.ccpay.CCPayTestHost;
import com.garnorio.ccpay.bean.CommunityCommentItem;
import com.garnorio.ccpay.bean.CommunityFloorItem;
import com.garnorio.ccpay.bean.CommunitySubjectItem;
import com.garnorio.ccpay.bean.ImageItem;
import com.garnorio.ccpay.bean.PhotoItem;
import com.lorranor.luan2.gardatro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ForumListsTest {
    /**
     * A started plain activity gives the adapters a context, and its shadow records the activities
     * they start.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final List<String> heard = new ArrayList<String>();

    /**
     * Builds a subject with two images and fixed times: creation at 43200000 ms, twelve hours
     * after the epoch, and last activity 400 days later at the same hour, so each formats to one
     * calendar day in any time zone within twelve hours of UTC.
     */
    static CommunitySubjectItem subject(int type, boolean essence) {
        CommunitySubjectItem item = new CommunitySubjectItem();
        item.itemType = type;
        item.essence = essence;
        item.title = "标题";
        item.user = new CommunitySubjectItem.User();
        item.plate = new CommunitySubjectItem.Plate();
        item.plate.name = "综合区";
        item.createTime = 43200000L;
        item.lastTime = 86400000L * 400 + 43200000L;
        ImageItem image = new ImageItem();
        image.url = "file:///none.png";
        item.images = Arrays.asList(image, image);
        return item;
    }

    @Test
    public void subjectRows() {
        CommunitySubjectAdapter adapter = new CommunitySubjectAdapter(activity,
                Arrays.asList(subject(0, true), subject(1, false), subject(2, false)));
        // Type 0 marked essence: the title must start with one image span, and by default the row
        // shows the creation-time label.
        View plain = adapter.getView(0, null, null);
        Spanned title = (Spanned) ((TextView) plain.findViewById(R.id.layout_subject_item_title)).getText();
        assertEquals(1, title.getSpans(0, 1, ImageSpan.class).length);
        assertTrue(CCPayTestHost.texts(plain).stream().anyMatch(t -> t.startsWith("发表时间：1970-01-01")));
        // Type 1 with two images: the first two of the three image slots are visible and the third
        // is invisible rather than gone, so it still takes its space.
        ViewGroup images = adapter.getView(1, null, null).findViewById(R.id.layout_subject_item_imgs);
        assertEquals(Arrays.asList(View.VISIBLE, View.VISIBLE, View.INVISIBLE), Arrays.asList(images.getChildAt(0).getVisibility(),
                images.getChildAt(1).getVisibility(), images.getChildAt(2).getVisibility()));
        // With last-time mode on and plate names hidden, the type 2 row uses the video layout,
        // shows the update-time label taken from lastTime and hides the plate name as invisible.
        adapter.setRenderTimeMode(true);
        adapter.hidePlateName();
        View video = adapter.getView(2, null, null);
        assertNotNull(video.findViewById(R.id.layout_subject_item_video));
        assertTrue(CCPayTestHost.texts(video).stream().anyMatch(t -> t.startsWith("更新时间：1971-02-05")));
        assertEquals(View.INVISIBLE, video.findViewById(R.id.layout_subject_item_info_plate_name).getVisibility());
        // The click starts the subject detail action; the shadow records the intent instead of
        // launching anything.
        video.performClick();
        assertEquals("com.garnorio.ccpay.action.SUBJECT_DETAIL", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void commentSortHeaderDeletedAndOpenComments() {
        // The deleted item sits at position 0, which is expected to render with the sort header,
        // so clicking that header view reports the deletion by toast.
        CommunityCommentItem deleted = new CommunityCommentItem(), open = new CommunityCommentItem();
        deleted.deleted = true;
        open.commentId = "c2";
        open.userName = "小明";
        CommunityCommentAdapter adapter = new CommunityCommentAdapter(activity, Arrays.asList(deleted, open),
                sortByTime -> heard.add("sort " + sortByTime));
        View header = adapter.getView(0, null, null);
        TextView order = header.findViewById(R.id.activity_community_subject_detail_header_order);
        assertEquals("按楼层排序", order.getText().toString());
        // One click switches the label from floor order to time order, selects it and calls back
        // once with true.
        order.performClick();
        assertEquals("按时间排序", order.getText().toString());
        assertTrue(order.isSelected());
        assertEquals(Arrays.asList("sort true"), heard);
        header.performClick();
        assertEquals("该评论由于违反规定已被删除!", ShadowToast.getTextOfLatestToast());
        // An ordinary comment row starts the comment detail action with the comment id and user
        // name as extras.
        adapter.getView(1, null, null).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdapterUtils.ACTION_COMMENT_DETAIL + " c2 小明", intent.getAction() + " "
                + intent.getStringExtra("comment_id") + " " + intent.getStringExtra("user_name"));
    }

    @Test
    public void floorTextsAndUserSpanClick() {
        CommunityFloorItem plain = new CommunityFloorItem(), reply = new CommunityFloorItem();
        // Both floors share id, author and content; only reply names a replied-to user, which
        // changes its prefix to the reply form and adds a second clickable name.
        plain.id = reply.id = "f1";
        plain.userName = reply.userName = "A";
        plain.userId = reply.userId = "u1";
        plain.content = reply.content = "hi";
        reply.replyUserId = "u2";
        reply.replyUserName = "B";
        FloorAdapter adapter = new FloorAdapter(activity, Arrays.asList(plain, reply),
                (id, userId, userName) -> heard.add(id + " " + userId + " " + userName));
        TextView first = adapter.getView(0, null, null).findViewById(R.id.activity_community_subject_floor_item_2_content);
        TextView second = adapter.getView(1, null, null).findViewById(R.id.activity_community_subject_floor_item_2_content);
        // Only prefixes are compared because more text follows the content.
        assertTrue(first.getText().toString().startsWith("A:  hi   "));
        assertTrue(second.getText().toString().startsWith("A回复B:  hi   "));
        // Span 1 is the replied-to user, so clicking it reports the floor id with u2 and B;
        // clicking the plain floor's text then reports its author, u1 and A.
        ClickableSpan[] users = ((Spanned) second.getText()).getSpans(0, second.length(), ClickableSpan.class);
        users[1].onClick(second);
        first.performClick();
        assertEquals(Arrays.asList("f1 u2 B", "f1 u1 A"), heard);
    }

    @Test
    public void photoCameraSelectionAndLoadedImage() {
        // The first PhotoItem has no url and acts as the camera cell, which the camera callback
        // confirms; the second is an ordinary photo.
        PhotoItem photo = new PhotoItem();
        photo.url = "file:///a.png";
        PhotoChoiceAdapter adapter = new PhotoChoiceAdapter(activity, Arrays.asList(new PhotoItem(), photo),
                new PhotoSelectListener() {
                    public void onCamera() {
                        heard.add("camera");
                    }

                    public void onPhotoSelected(PhotoItem item) {
                        heard.add("selected " + item.selected);
                    }
                });
        adapter.getView(0, null, null).performClick();
        View cell = adapter.getView(1, null, null);
        cell.performClick();
        assertEquals(Arrays.asList("camera", "selected true"), heard);
        // Reusing cell as convertView still shows the check mark selected, so selection is kept on
        // the item and restored on rebinding.
        assertTrue(adapter.getView(1, cell, null).findViewById(R.id.activity_community_chioce_photo_item_check).isSelected());
        ImageView icon = cell.findViewById(R.id.activity_community_chioce_photo_item_icon);
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        // A load that finishes for a url other than the cell's photo leaves the icon unchanged;
        // only the matching url puts the bitmap in place.
        new PhotoLoadListener(adapter, icon).onLoadingComplete("file:///b.png", icon, bitmap);
        assertFalse(icon.getDrawable() instanceof BitmapDrawable);
        new PhotoLoadListener(adapter, icon).onLoadingComplete("file:///a.png", icon, bitmap);
        assertSame(bitmap, ((BitmapDrawable) icon.getDrawable()).getBitmap());
    }
}
