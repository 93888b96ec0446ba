/*
 * Builds one SDK screen, list or widget, chosen by the screen system property, inside a
 * Robolectric activity, and prints the texts it shows. Fragment screens go through
 * CCPayTestHost.show, the coupon-choice screen is built as its own activity from an intent with
 * extras, and any other name is passed to part, which fills an adapter or widget with sample data
 * in a plain view. The server is started first so that screens which request data find it at the
 * configured port. The main looper then runs for about a second so that replies from background
 * threads reach the views; for web screens the URL the WebView last loaded is printed too.
 */
package com.garnorio.ccpay;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.gardatro.sdk.view.fragment.user.GardaTroBindFragment;
import com.gardatro.sdk.view.fragment.user.GardaTroForgetPwdFragment;
import com.garnorio.ccpay.adapter.ChangeLogAdapter;
import com.garnorio.ccpay.adapter.CommunityCommentAdapter;
import com.garnorio.ccpay.adapter.CommunitySubjectAdapter;
import com.garnorio.ccpay.adapter.FloorAdapter;
import com.garnorio.ccpay.adapter.EmojiAdapter;
import com.garnorio.ccpay.adapter.HelpAdapter;
import com.garnorio.ccpay.app.GameAvaliableCouponActivity;
import com.garnorio.ccpay.bean.CommunityCommentItem;
import com.garnorio.ccpay.bean.CommunityFloorItem;
import com.garnorio.ccpay.bean.CommunitySubjectItem;
import com.garnorio.ccpay.bean.HelpItem;
import com.garnorio.ccpay.bean.HelpSubItem;
import com.garnorio.ccpay.bean.ImageItem;
import com.garnorio.ccpay.bean.SystemMessageItem;
import com.garnorio.ccpay.ui.AvailableCouponFragment;
import com.garnorio.ccpay.ui.CouponListFragment;
import com.garnorio.ccpay.ui.FeedbackFragment;
import com.garnorio.ccpay.ui.MessageListFragment;
import com.garnorio.ccpay.ui.WebPageFragment;
import com.garnorio.ccpay.ui.WeixinPayFragment;
import com.garnorio.ccpay.ui.model.ChangeLogItem;
import com.garnorio.ccpay.view.CircleFlowIndicator.ReplyEmojiIndicator;
import com.garnorio.ccpay.widget.custom.CommunityPlateDetailNoticeLayout;
import com.garnorio.ccpay.widget.reply.emoji.EmojiManager;
import com.lorranor.luan2.gardatro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shows one SDK screen or part, chosen by name, in a plain Activity with the CCPay server stand-in, and
 * prints what it shows. Run: mvn -B test -Dtest=ScreensExample -Dscreen=NAME [-Durl=URL for web, weixin]
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensExample {

    /** The SDK's lists and widgets, each in a plain view. */
    static View part(String name, Activity activity) {
        // One ListView serves all the list cases; the emoji and grid cases build and return their
        // own containers instead.
        ListView list = new ListView(activity);
        switch (name) {
            // One question with one answer whose content holds a blank line and an indented line,
            // so the row's paragraph formatting can be seen once it is expanded.
            case "help":
                HelpSubItem answer = new HelpSubItem();
                answer.title = "充值方式";
                answer.content = "支持微信和支付宝。\n\n 充值后即时到账。";
                HelpItem question = new HelpItem();
                question.title = "如何充值？";
                question.subItems = Arrays.asList(answer);
                list.setAdapter(new HelpAdapter(activity, Arrays.asList(question)));
                // Posted so the click runs on the main looper after setContentView has attached
                // the list and it has laid out its first row; clicking right away would find no
                // child at index 0.
                list.post(() -> list.getChildAt(0).performClick());
                return list;
            case "changelog":
                ChangeLogItem change = new ChangeLogItem();
                change.type = "充值";
                change.num = 30;
                change.time = System.currentTimeMillis();
                list.setAdapter(new ChangeLogAdapter(activity, Arrays.asList(change)));
                return list;
            case "emoji":
                // getPages returns a raw list of pages, each itself a list of emoji items, hence
                // the casts; only the first page is shown. The emoji test expects 21 cells per
                // page, which at seven columns gives three rows.
                List<?> pages = EmojiManager.getInstance(activity).getPages();
                GridView grid = new GridView(activity);
                grid.setNumColumns(7);
                grid.setAdapter(new EmojiAdapter(activity, (List<?>) pages.get(0)));
                System.out.println("emoji: " + pages.size() + " pages of " + ((List<?>) pages.get(0)).size());
                LinearLayout picker = new LinearLayout(activity);
                picker.setOrientation(LinearLayout.VERTICAL);
                picker.addView(grid);
                // The indicator is placed under the grid and is built in code with no attribute
                // set, as are the other widgets here.
                picker.addView(new ReplyEmojiIndicator(activity, null));
                return picker;
            case "grid":
                // Two plain TextViews as children; ListsAndWidgetsTest expects this layout to
                // stack them in one full-width column with a thin divider between them.
                CommunityPlateDetailNoticeLayout notices = new CommunityPlateDetailNoticeLayout(activity, null);
                for (String text : new String[]{"公告一：新版本上线", "公告二：充值优惠"}) {
                    TextView notice = new TextView(activity);
                    notice.setText(text);
                    notices.addView(notice);
                }
                return notices;
            case "subjects":
                List<CommunitySubjectItem> subjects = new ArrayList<CommunitySubjectItem>();
                // Types 0, 1 and 2 give one row of each item type that ForumListsTest exercises;
                // only type 0 is marked essence, which that test expects to add an image span in
                // front of the title.
                for (int type = 0; type < 3; type++) {
                    CommunitySubjectItem subject = new CommunitySubjectItem();
                    subject.itemType = type;
                    subject.essence = type == 0;
                    subject.title = "帖子" + type;
                    subject.content = "帖子内容";
                    subject.user = new CommunitySubjectItem.User();
                    subject.user.nickName = "玩家" + type;
                    subject.user.userTitle = "新手";
                    subject.plate = new CommunitySubjectItem.Plate();
                    subject.plate.name = "综合区";
                    // An empty image list, so none of these rows gets thumbnails.
                    subject.images = new ArrayList<ImageItem>();
                    subject.createTime = System.currentTimeMillis();
                    subjects.add(subject);
                }
                list.setAdapter(new CommunitySubjectAdapter(activity, subjects));
                return list;
            case "comments":
                CommunityCommentItem comment = new CommunityCommentItem();
                comment.userName = "玩家1";
                comment.content = "沙发";
                // Passing the same comment object twice gives two rows; the lambda is the sort
                // callback, printing the chosen ordering when the header's order label is clicked.
                list.setAdapter(new CommunityCommentAdapter(activity, Arrays.asList(comment, comment),
                        sortByTime -> System.out.println("sort by time: " + sortByTime)));
                return list;
            case "floors":
                CommunityFloorItem floor = new CommunityFloorItem();
                floor.userName = "A";
                floor.content = "hi";
                CommunityFloorItem reply = new CommunityFloorItem();
                reply.userName = "B";
                // Setting replyUserId and replyUserName turns the second floor into a reply from B
                // to A; the null third argument passes no user-click callback.
                reply.replyUserId = "1";
                reply.replyUserName = "A";
                reply.content = "你好";
                list.setAdapter(new FloorAdapter(activity, Arrays.asList(floor, reply), null));
                return list;
            default:
                // Any name that is not a part fails here with the full list of names, including
                // those show handles itself, because show sends every name it does not know to
                // part.
                throw new IllegalArgumentException("screens: coupons, available, messages, feedback, coupon-choice,"
                        + " web, weixin, help, changelog, emoji, grid, subjects, comments, floors, bind, forget-pwd");
        }
    }

    @Test
    public void show() throws Exception {
        // Started before any screen is built so requests made as the screen starts reach the
        // server; start reuses a running server when it already serves the same data directory.
        CCPayTestHost.start();
        // With no screen property the coupon list is shown.
        String name = System.getProperty("screen", "coupons");
        Fragment fragment;
        // Stays null until a case builds an activity directly or CCPayTestHost.show creates one
        // for a fragment.
        Activity activity = null;
        switch (name) {
            case "coupons":
                fragment = new CouponListFragment();
                break;
            case "available":
                fragment = new AvailableCouponFragment();
                break;
            case "messages":
                // The pushed message is handed to the fragment before it is attached, the way a
                // caller passing in messages would.
                MessageListFragment messages = new MessageListFragment();
                List<SystemMessageItem> pushed = new ArrayList<SystemMessageItem>();
                SystemMessageItem item = new SystemMessageItem();
                item.title = "欢迎";
                item.desc = "欢迎来到游戏";
                item.time = "刚刚";
                pushed.add(item);
                messages.addMessages(pushed);
                fragment = messages;
                break;
            case "feedback":
                fragment = new FeedbackFragment();
                break;
            case "web":
            case "weixin":
                // WeixinPayFragment is assigned to a WebPageFragment variable, so it is a subclass
                // and takes the same setUrl; the url property replaces the local default.
                WebPageFragment page = name.equals("web") ? new WebPageFragment() : new WeixinPayFragment();
                page.setUrl(System.getProperty("url", "http://127.0.0.1:18080/messages"));
                fragment = page;
                break;
            case "bind":
                fragment = new GardaTroBindFragment();
                break;
            case "forget-pwd":
                fragment = new GardaTroForgetPwdFragment();
                break;
            case "coupon-choice":
                // This screen is an activity, not a fragment, so it is built from an intent
                // carrying the tn, coupon_code and order_price extras and no fragment is shown.
                fragment = null;
                activity = Robolectric.buildActivity(GameAvaliableCouponActivity.class,
                        new Intent(RuntimeEnvironment.getApplication(), GameAvaliableCouponActivity.class)
                                .putExtra("tn", "TN1001").putExtra("coupon_code", "C010").putExtra("order_price", "100"))
                        .setup().get();
                break;
            default:
                // Every other name builds a plain activity whose content is the view from part, so
                // an unknown name ends in part's exception.
                fragment = null;
                activity = Robolectric.buildActivity(Activity.class).setup().get();
                activity.setContentView(part(name, activity));
        }
        // Only fragment screens go through the host, which creates its own activity and idles the
        // looper once.
        if (fragment != null) {
            activity = CCPayTestHost.show(fragment);
        }
        // Runs the main looper for a fixed second in 20 ms steps, about 50 passes, so answers
        // arriving on background threads get their main-thread callbacks run before the texts are
        // read; unlike CCPayTestHost.await, no condition ends the wait early.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Walks the whole window depth first, so views that are invisible or gone, and everything
        // under them, are left out of the printed list.
        System.out.println(name + ": " + CCPayTestHost.texts(activity.getWindow().getDecorView()));
        // Only the web and weixin cases produce a WebPageFragment; the Robolectric shadow records
        // the last URL handed to the WebView without fetching it.
        if (fragment instanceof WebPageFragment) {
            WebView webView = fragment.getView().findViewById(R.id.layout_webview);
            System.out.println(name + " loads: " + shadowOf(webView).getLastLoadedUrl());
        }
    }
}
