/*
 * Binds each SchoolListBean into one row of a BaseQuickAdapter list: text fields, HTML-rendered
 * content and an optional main image, plus a click target that the adapter's owner can listen to.
 */
package app.list.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.xiaolancang.bean.school.SchoolListBean;
import com.union.xlc.R;

import java.util.List;

import app.constants.ImageLoader;

/**
 * 学院列表适配器
 */

public class SchoolListAdapter extends BaseQuickAdapter<SchoolListBean, BaseViewHolder> {

    public SchoolListAdapter(int layoutResId, List<SchoolListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SchoolListBean item) {
        // Title and module name are joined with a hyphen, so title "A" in module "B" shows as
        // "A-B".
        helper.setText(R.id.tv_msg_title, item.getTitle() + "-" + item.getModuleName());
        helper.setText(R.id.tv_msg_time, item.getPublishTime());
        helper.setText(R.id.tv_msg_summary, item.getSummary());
        TextView tvMsgContent = helper.getView(R.id.tv_msg_content);
        tvMsgContent.setText(Html.fromHtml(item.getContent()));

        ImageView ivMsgMain = helper.getView(R.id.iv_msg_main);
        // Rows are recycled, so visibility is set in both branches; otherwise a row that once hid
        // its image would stay hidden for an item that has one.
        if (TextUtils.isEmpty(item.getMainImage())) {
            ivMsgMain.setVisibility(View.GONE);
        } else {
            ivMsgMain.setVisibility(View.VISIBLE);
            ImageLoader.display(item.getMainImage(), ivMsgMain);
        }
        helper.addOnClickListener(R.id.ll_msg);
    }
}
