/*
 * Exercises the feedback screen, whose FeedbackActivity hosts a submit form and a list of past
 * feedback as fragments. The submit tests attach an album photo through the picture list and its
 * popup, fill the form, and check the request that reaches the server's feedbacks table, or the
 * toast shown when validation or the server refuses it. The seeded table holds three rows, so a
 * new one gets id 4 and an unchanged size of 3 proves nothing was stored. The list tests check the
 * read dot on the activity, marking a replied item read, the detail it opens and the empty-state
 * text.
 */
package com.shop.xiaolancang.my.view;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.union.xlc.AppTestCase;
import com.union.xlc.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.myorder.ui.FeedBackListFragment;
import app.myorder.ui.FeedbackSubmitFragment;
import app.share2.ClickUtils;

import static com.shop.xiaolancang.my.view.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Sending feedback and reading the replies. */
public class FeedbackScreensTest extends AppTestCase {

    /**
     * Scans the fragments attached to the activity and returns the first of the requested type;
     * the test fails with AssertionError if none is attached.
     */
    private static <T extends Fragment> T tab(FeedbackActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void feedbackGoesOutWithAnAlbumPhoto() throws Exception {
        loginAs("13800000001");
        grantPhotoPermissions();
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        View form = tab(activity, FeedbackSubmitFragment.class).getView();
        // The contact field starts filled with the signed-in user's phone number.
        assertEquals("13800000001", text(form, R.id.et_option_phone));

        // Row 0 of the picture list is the add slot that opens the photo source popup.
        RecyclerView pictures = laidOut(form.findViewById(R.id.rv_pic_list));
        pictures.getChildAt(0).performClick();
        idle();
        latestPopup().findViewById(R.id.tv_select_photo_album).performClick();
        idle();
        pickFromAlbum(activity, "screen.jpg");
        // The counter reads photos chosen over the limit shown, so one album pick gives "1/3".
        await(() -> "1/3".equals(text(form, R.id.tv_photo_size)));

        ((EditText) form.findViewById(R.id.et_cause)).setText("希望能按活动筛选订单列表。");
        // The opinion is 13 characters long, counted against a limit of 100.
        assertEquals("13/100", text(form, R.id.tv_content_num));
        // ClickUtils keeps its last click time in a static field; it is zeroed before each submit
        // so earlier clicks in the same test cannot affect whether this one is handled.
        ClickUtils.lastClickTime = 0;
        form.findViewById(R.id.btn_submit).performClick();
        // The activity finishes only after the server accepts the feedback, so finishing stands
        // for a completed request.
        await(activity::isFinishing);
        assertEquals("感谢您的宝贵意见！", toast());
        JSONObject sent = server.byId("feedbacks", 4);
        assertEquals("希望能按活动筛选订单列表。", sent.getString("opinion"));
        JSONArray images = sent.getJSONArray("images");
        assertEquals(1, images.size());
        // The photo is uploaded first and the feedback stores the server's files/ URL, not the
        // local path.
        assertTrue(images.getString(0).startsWith(server.baseUrl() + "files/"));
    }

    @Test
    public void feedbackNeedsTenCharactersAndAWholePhoneNumber() {
        loginAs("13800000001");
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        View form = tab(activity, FeedbackSubmitFragment.class).getView();
        ClickUtils.lastClickTime = 0;
        form.findViewById(R.id.btn_submit).performClick();
        // An empty opinion is refused before any request.
        assertEquals("请输入意见", toast());

        ((EditText) form.findViewById(R.id.et_cause)).setText("太慢了");
        ClickUtils.lastClickTime = 0;
        form.findViewById(R.id.btn_submit).performClick();
        // "太慢了" has 3 characters, under the minimum of 10.
        assertEquals("请至少输入10字", toast());

        ((EditText) form.findViewById(R.id.et_cause)).setText("物流信息更新得太慢了。");
        ((EditText) form.findViewById(R.id.et_option_phone)).setText("1380000");
        ClickUtils.lastClickTime = 0;
        form.findViewById(R.id.btn_submit).performClick();
        // The 11-character opinion passes, but a 7-digit phone number is refused.
        assertEquals("请输入正确的手机号码", toast());
        idle();
        // Idle lets any stray request land; three rows means none of the three attempts reached
        // the server.
        assertEquals(3, server.table("feedbacks").size());
    }

    @Test
    public void aRefusedFeedbackKeepsThePhotoAndTheAddSlotInFront() throws Exception {
        loginAs("13800000001");
        grantPhotoPermissions();
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        FeedbackSubmitFragment fragment = tab(activity, FeedbackSubmitFragment.class);
        View form = fragment.getView();
        laidOut(form.findViewById(R.id.rv_pic_list)).getChildAt(0).performClick();
        idle();
        latestPopup().findViewById(R.id.tv_select_photo_album).performClick();
        idle();
        pickFromAlbum(activity, "screen.jpg");
        // The path list holds the leading add slot and the picked photo, so two entries mean the
        // pick has been applied.
        await(() -> fragment.getPicPaths().size() == 2);
        String photo = fragment.getPicPaths().get(1);

        // the session ends on the server before the feedback is sent
        server.reset();
        ((EditText) form.findViewById(R.id.et_cause)).setText("希望能按活动筛选订单列表。");
        ClickUtils.lastClickTime = 0;
        form.findViewById(R.id.btn_submit).performClick();
        // After reset the session is gone, so the submit is answered with the expired-login
        // message.
        await(() -> "登录已失效，请重新登录".equals(toast()));
        // The refused submit leaves the list as it was, the add slot first and the photo second.
        assertEquals(java.util.Arrays.asList("", photo), fragment.getPicPaths());
        assertEquals(3, server.table("feedbacks").size());
    }

    @Test
    public void openingARepliedFeedbackMarksItRead() {
        loginAs("13800000001");
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // This dot sits on the activity, outside the list, and shows whether any feedback is still
        // unread.
        View dot = activity.findViewById(R.id.v_feed_read_status_out);
        RecyclerView list = tab(activity, FeedBackListFragment.class).getView().findViewById(R.id.feed_back_list);
        // Both the three rows and the dot come from responses, so the test waits for both.
        await(() -> list.getAdapter().getItemCount() == 3 && dot.getVisibility() == View.VISIBLE);
        // three feedbacks end the list on its first page, and they stay shown
        assertEquals(View.VISIBLE, list.getVisibility());

        laidOut(list);
        // Row 1 is the replied feedback, server id 2 in the seeded order.
        View replied = list.getChildAt(1);
        assertEquals("希望订单列表能按活动筛选。", text(replied, R.id.tv_feed_desc));
        assertEquals(View.VISIBLE, replied.findViewById(R.id.v_feed_read_status).getVisibility());
        replied.performClick();
        // The dot clears once no unread feedback is left, which here follows from opening this
        // one.
        await(() -> dot.getVisibility() == View.GONE);
        assertEquals(1, server.byId("feedbacks", 2).getIntValue("readStatus"));

        // The click also started the detail screen, which follow picks up and builds.
        FeedbackDetailActivity detail = follow(activity, FeedbackDetailActivity.class);
        assertEquals("希望订单列表能按活动筛选。", Screens.text(detail, R.id.tv_feed_ques));
        assertEquals("感谢您的建议，我们已记录，后续版本会考虑加入。", Screens.text(detail, R.id.tv_feed_reply));
    }

    @Test
    public void noFeedbackSaysSo() {
        loginAs("13800000003");
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        View tab = tab(activity, FeedBackListFragment.class).getView();
        // The empty-state view is added only after the empty response, so it is null until then.
        await(() -> tab.findViewById(R.id.noContentText) != null);
        assertEquals("暂无内容", text(tab, R.id.noContentText));
        assertEquals(View.GONE, tab.findViewById(R.id.feed_back_list).getVisibility());
    }
}
