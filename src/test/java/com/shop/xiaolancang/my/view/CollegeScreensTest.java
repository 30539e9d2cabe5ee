/*
 * Covers the college screens: a module tab strip over a ViewPager of article lists, and the
 * article detail with its HTML body and share popup. The list test waits for the tab titles, reads
 * the list inside each page's SchoolListFragment, switches tabs by clicking a title and checks
 * that tapping an article starts the detail screen with that article's id. The detail test opens
 * article 1 by intent extra, checks the title, the rendered text and its single inline image, then
 * shares through the popup and reads the text handed to the system chooser.
 */
package com.shop.xiaolancang.my.view;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.union.xlc.AppTestCase;
import com.union.xlc.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.myorder.ui.SchoolListFragment;

import static com.shop.xiaolancang.my.view.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The college: its module tabs, article lists and an article. */
public class CollegeScreensTest extends AppTestCase {

    /**
     * Asks the pager's adapter for the fragment at a page index and casts it; a page of another
     * type fails the test with ClassCastException.
     */
    private static SchoolListFragment shownList(OfficialSchoolActivity activity, int index) {
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.vp);
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, index);
        return (SchoolListFragment) fragment;
    }

    @Test
    public void collegeShowsModuleTabsAndTheirArticles() {
        loginAs("13800000002");
        OfficialSchoolActivity activity = Robolectric.buildActivity(OfficialSchoolActivity.class).setup().get();
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.vp);
        // The adapter is set only after the modules load, so the await holds off until the third
        // title is drawn.
        await(() -> pager.getAdapter() != null && textOf(activity.findViewById(R.id.lineIndicator)).contains("平台公告"));
        // textOf joins the tab titles with line breaks, giving the module order as the server
        // returns it.
        assertEquals("新手入门\n运营技巧\n平台公告\n", textOf(activity.findViewById(R.id.lineIndicator)));

        RecyclerView first = shownList(activity, 0).recyclerView;
        // Each page loads its own articles, so the adapter may be missing or empty until that
        // page's response arrives.
        await(() -> first.getAdapter() != null && first.getAdapter().getItemCount() == 2);
        laidOut(first);
        assertTrue(textOf(first.getChildAt(0)).contains("如何把活动加入店铺-新手入门"));

        // Clicking the third title switches the pager, which makes page index 2 load.
        clickText(activity.findViewById(R.id.lineIndicator), "平台公告");
        RecyclerView third = shownList(activity, 2).recyclerView;
        await(() -> third.getAdapter() != null && third.getAdapter().getItemCount() == 2);
        laidOut(third);
        assertTrue(textOf(third.getChildAt(0)).contains("平台服务费调整公告-平台公告"));

        third.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OfficialSchoolDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The first article of the third module carries server id 6, passed as the int extra "id";
        // 0 is only the default if the extra is absent.
        assertEquals(6, next.getIntExtra("id", 0));
    }

    @Test
    public void articleShowsItsHtmlAndSharesToWeibo() {
        loginAs("13800000002");
        grantPhotoPermissions();
        Intent intent = new Intent().putExtra("id", 1);
        OfficialSchoolDetailsActivity activity = Robolectric.buildActivity(OfficialSchoolDetailsActivity.class, intent).setup().get();
        TextView content = activity.findViewById(R.id.tv_msg_detail_cotnet);
        // The body is filled asynchronously from the HTML, so an empty TextView means it has not
        // arrived yet.
        await(() -> content.length() > 0);
        assertEquals("三步开通你的小店-新手入门", text(activity, R.id.tv_msg_detail_title));
        assertTrue(content.getText().toString().contains("第二步：填写店铺名称，上传店铺头像和微信二维码。"));
        // Html rendering turns each img tag into an ImageSpan; exactly one is expected, with its
        // source made absolute against the server's base URL.
        ImageSpan[] images = ((Spanned) content.getText()).getSpans(0, content.length(), ImageSpan.class);
        assertEquals(1, images.length);
        assertEquals(server.baseUrl() + "files/school-open-shop-steps.png", images[0].getSource());

        // The more button opens a popup; idle lets it attach before latestPopup reads it.
        activity.findViewById(R.id.iv_more).performClick();
        idle();
        latestPopup().findViewById(R.id.tv_share_weibo).performClick();
        idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // ACTION_CHOOSER wraps the real send intent in EXTRA_INTENT, so the shared text is read
        // from that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String shared = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared.contains("第一步：在“我的”页面点击“开通店铺”。"));
        // The shared text names a different image file from the one in the article body, so both
        // sources are asserted separately.
        assertTrue(shared.contains(server.baseUrl() + "files/school-open-shop.png"));
    }
}
