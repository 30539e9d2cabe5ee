/*
 * Binds each HomeActivities item to a home-page activity card. The card holds a 3-column grid of
 * goods images, an expandable description, banner and logo images, promotion tags and title texts.
 * It also has a countdown and label chosen by comparing the current time with the start and end
 * times. toMillis parses those times from "yyyy-MM-dd HH:mm:ss" strings, and toDays turns
 * milliseconds into whole days. updateSuitcase sets the reminder button's icon and text by
 * checking the item id against AppSettings' suitcase list. A partial bind with the payload
 * "suitcase" reruns only updateSuitcase.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.shop.base.widget.FlowLayout;
import com.shop.xiaolancang.bean.home.HomeActivities;
import com.shop.xiaolancang.widget.expandabletextview.ExpandableTextView;
import com.union.xlc.R;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.constants.ImageLoader;
import app.decor.GridSpacingDecoration;
import app.dialog.share.PopupDialogsKt;
import com.shop.app.route.LoginChecker;
import app.ui.AppSettings;
import app.countdown.DensityUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 活动列表适配器（主页）
 */
public class HomeActivityAdapter extends BaseQuickAdapter<HomeActivities, BaseViewHolder> {
    public Context context;

    /**
     * Set only through the four-argument constructor. In updateSuitcase it selects the orange
     * reminder icons.
     */
    public boolean herald = false;


    public HomeActivityAdapter(int layoutResId, List<HomeActivities> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    public HomeActivityAdapter(int layoutResId, List<HomeActivities> data, Context context, boolean isHerald) {
        super(layoutResId, data);
        this.context = context;
        this.herald = isHerald;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeActivities item) {
        helper.addOnClickListener(R.id.rl_suitcase) ;// click

        // 商品图片 recommended goods
        RecyclerView mRvGoods = helper.getView(R.id.rv_goods);

        // A new inner adapter and a new layout manager are created on every bind. The click
        // listener below therefore always captures the current item's image list.
        GoodsImageAdapter homeActivitiesGoodsAdapter = new GoodsImageAdapter(R.layout.item_home_recommended_goods, item.getItemMainImages());
        mRvGoods.setNestedScrollingEnabled(false);
        mRvGoods.setLayoutManager(new GridLayoutManager(context, 3));
        // 宫格间距，只添加一次
        if (mRvGoods.getTag() == null) {
            mRvGoods.addItemDecoration(new GridSpacingDecoration(DensityUtils.dp2px(AppSettings.getAppContext(), 5f), false));
            mRvGoods.setTag("true");
        }
        homeActivitiesGoodsAdapter.setOnItemChildClickListener(
                (BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> {
                    // The preview opens only when LoginChecker.checkLogin() returns true. position
                    // indexes into this item's image list.
                    if (LoginChecker.checkLogin()) {
                        PopupDialogsKt.showImagePreview(view.getContext(), (ImageView)view, item.getItemMainImages(), position, mRvGoods);
                    }
                }
        );
        mRvGoods.setAdapter(homeActivitiesGoodsAdapter);
        // 活动描述
        ExpandableTextView expandableTextView = helper.getView(R.id.expanded_text);
        if (expandableTextView != null) {
            // The width given to initWidth is the screen width minus dp2px(context, 40f). It is
            // set before the text is assigned below.
            int viewWidth = DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 40f);
            expandableTextView.initWidth(viewWidth);
            expandableTextView.setMaxLines(2);
            expandableTextView.setHasAnimation(false);//是否有动画
            expandableTextView.setCloseInNewLine(true);//是否另起一行
            expandableTextView.setOpenSuffixColor(context.getResources().getColor(R.color.color_4a4a4a));
            expandableTextView.setCloseSuffixColor(context.getResources().getColor(R.color.color_4a4a4a));
            // A null introduce is passed as an empty string, so the text is set on every bind.
            if (item.getIntroduce() != null) {
                expandableTextView.setOriginalText(item.getIntroduce());
            } else {
                expandableTextView.setOriginalText("");
            }
        }

        ImageView mIvPic = helper.getView(R.id.iv_pic);
        ImageView mIvBigPic = helper.getView(R.id.iv_big_pic);
        // The banner height is dp2px(115f) when the item has an image and dp2px(20f) otherwise.
        // The banner itself is hidden at the end of convert when the image is empty.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.getView(R.id.iv_big_pic).getLayoutParams();
        if (!StringUtils.isEmpty(item.getImage())) {
            layoutParams.height = DensityUtils.dp2px(115f);
            ImageLoader.display(item.getImage(), mIvBigPic);
        } else {
            layoutParams.height = DensityUtils.dp2px(20f);
        }
        if (mIvPic != null) {
            ImageLoader.displayWithDefault(item.getSupplierLogo(), mIvPic, R.drawable.home_ic_shop_logo_def);
        }

        // 时间
        long start = toMillis(item.getStartTime());
        long end = toMillis(item.getEndTime());

        CountdownView cusHomeTimeView = helper.getView(R.id.cus_time);
        // 0 means not running (already ended, or the current time equals start or end exactly), 1
        // means not started, and 2 means running. For example, a start two hours away gives 1, and
        // a past start with the end three days away gives 2.
        int timeStatus = 0;
        if (System.currentTimeMillis() < start) {// 未开始
            timeStatus = 1;
        } else if (System.currentTimeMillis() > start && System.currentTimeMillis() < end) {// 进行中
            timeStatus = 2;
        }
        switch (timeStatus) {
            case 0:
                //不在进行中
                helper.setVisible(R.id.tv_share, true);
                // setGone(id, false) hides the reminder button and frees its space. setVisible(id,
                // true) shows the share button.
                helper.setGone(R.id.rl_suitcase, false);
                helper.getView(R.id.tv_label).setVisibility(View.INVISIBLE);
                cusHomeTimeView.setVisibility(View.INVISIBLE);
                break;
            case 1:
                //未开始
                helper.setGone(R.id.tv_share, false);
                helper.setVisible(R.id.rl_suitcase, true);

                updateSuitcase(helper, item);
                helper.getView(R.id.tv_label).setVisibility(View.VISIBLE);
                cusHomeTimeView.setVisibility(View.VISIBLE);
                // Milliseconds until the start. The countdown runs from this value, and the label
                // shows whole days, so 129,600,000 ms (1.5 days) shows 1.
                long startTime = start - System.currentTimeMillis();

                // Covers the case where the start passed between the status check and this
                // subtraction. The countdown is then stopped and shows zeros.
                if (startTime > 0) {
                    cusHomeTimeView.allShowZero();
                    cusHomeTimeView.start(startTime);
                    helper.setText(R.id.tv_label, "距开始:" + toDays(startTime) + "天");
                    // Every 1000 ms the label is rebuilt from the countdown's current day field,
                    // so the label drops as days pass.
                    cusHomeTimeView.setOnCountdownIntervalListener(1000, (cv, remainTime) ->
                            helper.setText(R.id.tv_label, "距开始:" + cv.getDay() + "天")
                    );
                } else {
                    cusHomeTimeView.stop();
                    cusHomeTimeView.allShowZero();
                }
                break;
            case 2:
                //进行中
                helper.setVisible(R.id.tv_share, true);
                helper.setGone(R.id.rl_suitcase, false);
                helper.getView(R.id.tv_label).setVisibility(View.VISIBLE);
                cusHomeTimeView.setVisibility(View.VISIBLE);

                // Milliseconds until the end. The same guard, countdown and per-second label
                // refresh apply as in the not-started case.
                long endTime = end - System.currentTimeMillis();
                if (endTime > 0) {
                    cusHomeTimeView.allShowZero();
                    cusHomeTimeView.start(endTime);
                    helper.setText(R.id.tv_label, "距结束:" + toDays(endTime) + "天");
                    cusHomeTimeView.setOnCountdownIntervalListener(1000, (cv, remainTime) ->
                            helper.setText(R.id.tv_label, "距结束:" + cv.getDay() + "天")
                    );
                } else {
                    cusHomeTimeView.stop();
                    cusHomeTimeView.allShowZero();
                }
                break;
        }
        // The share view is registered for clicks on every bind, whatever the status.
        helper.addOnClickListener(R.id.tv_share);

        RelativeLayout.LayoutParams nameParamsFlag = (RelativeLayout.LayoutParams) helper.getView(R.id.rl_name).getLayoutParams();

        FlowLayout mTagsFlowLayout = helper.getView(R.id.fl_tag);
        // Cleared first because a recycled holder still holds the tag views of its previous item.
        mTagsFlowLayout.tagMode = true;
        mTagsFlowLayout.removeAllViews();

        // The name row height is dp2px(19f) whenever a tag list exists, even an empty one, and
        // dp2px(35f) when the list is null.
        if (item.getPromotionLabelList() != null) {
            nameParamsFlag.height = DensityUtils.dp2px(19f);
            List<String> tags = new ArrayList<>(item.getPromotionLabelList());
            for (int index = 0; index < tags.size(); index++) {
                // Each tag view is inflated with attachToRoot false and then added explicitly, so
                // it appears once.
                TextView textView = (TextView) LayoutInflater.from(AppSettings.getAppContext()).inflate(R.layout.new_item_home_flow, mTagsFlowLayout, false);
                textView.setText(tags.get(index));
                mTagsFlowLayout.addView(textView);
                // 设置标签
            }
        } else {
            nameParamsFlag.height = DensityUtils.dp2px(35f);
        }

        // 设置主标题
        helper.setText(R.id.tv_name, item.getName());
        // 设置标题
        helper.setText(R.id.tv_extra, item.getIdentityType());
        ImageView ivBigPic = helper.getView(R.id.iv_big_pic);
        ivBigPic.setVisibility(StringUtils.isEmpty(item.getImage()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // Empty payloads mean a full bind through convert. A first payload equal to "suitcase"
        // refreshes only the reminder views. Any other payload leaves the holder unchanged.
        if (payloads.size() <= 0) {
            super.onBindViewHolder(holder, position, payloads);
        } else if (payloads.get(0).equals("suitcase")) {
            updateSuitcase(holder, getItem(position));
        }
    }


    /**
     * 更新“提醒我”状态
     */
    public final void updateSuitcase(BaseViewHolder holder, HomeActivities homeActivities) {
        // Returns without touching the views when the item is null.
        if (homeActivities == null) {
            return;
        }
        ImageView mIvSuitcase = holder.getView(R.id.iv_suitcase);
        TextView mTvSuitcase = holder.getView(R.id.tv_suitcase);
        // Checks whether the stored suitcase list contains this item's id. The set state uses the
        // home_ic_suitcase icons and the unset state the home_ic_already_suitcase icons, each in
        // its orange form when herald is true.
        if (AppSettings.getActivitySuitcaseList().contains(homeActivities.getId())) {
            //已设置
            mIvSuitcase.setImageResource(herald ? R.drawable.home_ic_suitcase_orange : R.drawable.home_ic_suitcase);
            mTvSuitcase.setText("已设置");
        } else {
            //未设置
            mIvSuitcase.setImageResource(herald ? R.drawable.home_ic_already_suitcase_orange : R.drawable.home_ic_already_suitcase);
            mTvSuitcase.setText("提醒我");
        }
    }

    public final long toDays(long time) {
        // Integer division by 86,400,000 ms truncates. For example, 1.5 days gives 1 and 23 hours
        // gives 0.
        long days = time / (60 * 60 * 24 * 1000);
        return days;
    }

    public final long toMillis(String startTime) {
        // A new formatter is built on each call and uses the default time zone and locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long parseMillis = 0;
        try {
            parseMillis = sdf.parse(startTime).getTime();
        } catch (ParseException e) {
            // On ParseException the stack trace is printed and parseMillis stays 0, which the
            // caller treats as a past moment.
            e.printStackTrace();
        }
        return parseMillis;
    }

}
