/*
 * Walks the feedback form through its input checks and then a successful submit. Each click on
 * commit checks the content first, then the contact according to the chosen type, phone or QQ. A
 * failed check shows a toast, colours the field with AdapterUtils.ERROR_COLOR and starts no task.
 * Valid input shows a loading dialog, posts to the host's "feedback" endpoint and sets submitTask
 * back to null when the task ends.
 */
package com.garnorio.ccpay.ui;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.widget.EditText;

import com.garnorio.ccpay.CCPayTestHost;
import com.garnorio.ccpay.adapter.AdapterUtils;
import com.garnorio.ccpay.server.CCPayServer;
import com.lorranor.luan2.gardatro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FeedbackFragmentTest {

    @Test
    public void checksThenSendsToServer() throws Exception {
        CCPayServer server = CCPayTestHost.start();
        // Counts the earlier feedback records so that this test reads its own record by index,
        // even if the same server already holds others.
        int sent = server.received("feedback").size();
        FeedbackFragment fragment = new FeedbackFragment();
        CCPayTestHost.show(fragment);
        EditText content = fragment.getView().findViewById(R.id.fragment_feedback_content);
        EditText contact = fragment.getView().findViewById(R.id.fragment_feedback_contact);
        // Keeps the contact field's normal colour so the test can later check that the error
        // colour goes away.
        int normal = contact.getCurrentTextColor();

        // One character of content fails the length check.
        content.setText("a");
        fragment.getView().findViewById(R.id.fragment_feedback_commit).performClick();
        assertEquals("反馈内容至少2个字以上~", ShadowToast.getTextOfLatestToast());
        assertEquals(AdapterUtils.ERROR_COLOR, content.getCurrentTextColor());

        content.setText("游戏很好玩");
        fragment.getView().findViewById(R.id.fragment_feedback_type_phone).performClick();
        // Four digits with the phone type fail the phone number check.
        contact.setText("2345");
        fragment.getView().findViewById(R.id.fragment_feedback_commit).performClick();
        assertEquals("请输入正确的手机号码~", ShadowToast.getTextOfLatestToast());
        assertEquals(AdapterUtils.ERROR_COLOR, contact.getCurrentTextColor());
        // Clearing the text brings back the normal colour, so the error colour is dropped as soon
        // as the field changes.
        contact.setText("");
        assertEquals(normal, contact.getCurrentTextColor());

        fragment.getView().findViewById(R.id.fragment_feedback_type_qq).performClick();
        fragment.getView().findViewById(R.id.fragment_feedback_commit).performClick();
        assertEquals("QQ号码不能为空~", ShadowToast.getTextOfLatestToast());
        // None of the three failed checks started a request, so submitTask is still null.
        assertNull(fragment.submitTask);

        contact.setText("12345");
        fragment.getView().findViewById(R.id.fragment_feedback_commit).performClick();
        // The loading dialog is already showing when the click returns, before the request has
        // finished.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        CCPayTestHost.await(() -> fragment.submitTask == null);
        assertFalse(loading.isShowing());
        assertEquals("反馈提交成功,感谢您的反馈~", ShadowToast.getTextOfLatestToast());
        // The server stores the content, the type as "qq" and the contact exactly as they were
        // entered.
        Map<String, String> feedback = server.received("feedback").get(sent);
        assertEquals("游戏很好玩 qq 12345", feedback.get("content") + " " + feedback.get("type") + " " + feedback.get("contact"));
    }
}
