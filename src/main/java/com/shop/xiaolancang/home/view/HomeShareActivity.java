/*
 * Lists an activity's goods for sharing, with item selection, a price markup and a share style.
 * Intent extras give the activity name, the id, and whether only part of the goods may be shared.
 * Items from the presenter arrive in showItems, which preselects them and sets selectedCount and
 * totalCount. Row taps and the select-all icon change the item flags and the counts, and
 * updateSelectState redraws the label and icon from them. The share setting button opens a markup
 * dialog with a ShareTextCallback bound to this activity, and the static getters expose the style
 * and markup views to code outside the instance. Sharing first requests storage permissions.
 * onPermissionsFinished then collects the selected items and passes them, with the markup and
 * style, to shareItems.
 */
package com.shop.xiaolancang.home.view;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.shop.base.base.BaseListActivity;
import com.shop.xiaolancang.bean.home.ActivityDetailItem;
import com.union.xlc.R;

import app.constants.NavigationKt;
import app.home.adapter.ActivityDetailAdapter2;
import app.activity.presenter.ActivityDetailPresenter;
import app.detail.listener.ShareTextCallback;
import app.share2.ShareHelperKt;
import app.share2.ClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 转发文案
 */

public class HomeShareActivity extends BaseListActivity<ActivityDetailPresenter> implements ActivityDetailPresenter.ActivityDetailView, View.OnClickListener {

    public String activityName;
    public RecyclerView recyclerView;
    public TextView shareStyleView;//风格
    public TextView agencyView;//加价
    public TextView shareSettingView;//转发设置
    public TextView shareButton;//分享
    public TextView selectNumberView;//选中的商品数

    public ArrayList<ActivityDetailItem> itemList = new ArrayList<>();
    public ActivityDetailAdapter2 adapter;
    public int activityId;

    /**
     * When true, at most maxSelect items may be selected at once. When false, every item can be
     * selected.
     */
    public boolean isPart = false;//是否为部分商品转发
    public int maxSelect = 9;//最大可选数
    /**
     * Set from the loaded list size in showItems. In full mode it is the denominator of the
     * select-all label.
     */
    public int totalCount;//共多少款商品
    public int selectedCount;//已经选中的商品的数目

    public ImageView selectAllIcon;
    /**
     * Tracks the select-all toggle. It starts as true because showItems preselects the items.
     */
    public boolean allSelected = true;

    public static TextView getShareStyleView(HomeShareActivity activity) {
        return activity.shareStyleView;
    }

    public static TextView getAgencyView(HomeShareActivity activity) {
        return activity.agencyView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_share;
    }

    @Override
    public ActivityDetailPresenter createPresenter() {
        return new ActivityDetailPresenter();
    }

    @Override
    public void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.rv_home_share);
        adapter = new ActivityDetailAdapter2(R.layout.item_home_share, itemList);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            ActivityDetailItem activityDetailItem = (ActivityDetailItem) adapter1.getItem(position);
            if (activityDetailItem != null) {
                if (isPart) {
                    // In part mode, selecting another item is refused once 9 are selected, but
                    // deselecting is always allowed; for example, at 9 of 9 a tap on a selected
                    // row drops the count to 8.
                    if (selectedCount >= maxSelect && !activityDetailItem.isSelect()) {
                        ToastUtils.show("一次最多转发9件哦");
                        return;
                    }
                }
                // The flag flips before the count changes, so the count follows the new state.
                activityDetailItem.setSelect(!activityDetailItem.isSelect());
                adapter.notifyItemChanged(position, "select");
                if (activityDetailItem.isSelect()) {
                    selectedCount++;
                } else {
                    selectedCount--;
                }
                updateSelectState();
            }
        });
        adapter.setOnItemClickListener((adapter12, view, position) -> {
            final ActivityDetailItem itemInfos = (ActivityDetailItem) adapter12.getItem(position);
            if (itemInfos == null) {
                return;
            }
            NavigationKt.openGoodsDetail(itemInfos.getActivityId(), itemInfos.getId());

        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(adapter);

        selectNumberView = (TextView) findView(R.id.tv_select_number);
        selectAllIcon = (ImageView) findView(R.id.iv_select);
        shareSettingView = (TextView) findView(R.id.tv_share_setting);
        shareStyleView = (TextView) findView(R.id.tv_share_style);
        agencyView = (TextView) findView(R.id.tv_agency);
        shareButton = (TextView) findView(R.id.tv_share);

        selectAllIcon.setOnClickListener(this);
        shareSettingView.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    @Override
    public void initListeners() {
        loadIntentArgs();
        setTitle(activityName);
        presenter.loadActivityItems(pageIndex, activityId);
    }

    public void loadIntentArgs() {
        activityName = getIntent().getExtras().getString("activityName");
        activityId = getIntent().getExtras().getInt("activityId", 0);
        isPart = getIntent().getExtras().getBoolean("isPart", false);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_share_setting:
                if (itemList.size() == 0) {
                    return;
                }
                // A click that ClickUtils.isFastClick reports is dropped, so repeated taps do not
                // open the dialog twice.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // The markup dialog is offered only in part mode. In full mode this button does
                // nothing past the guards.
                if (isPart) {
                    // The markup label reads "+N" or "不加". Stripping "+" leaves N, and "不加" means
                    // 0; for example "+5" becomes 5. The current value is handed to the dialog.
                    String str = agencyView.getText().toString().replace("+", "");
                    int price = 0;
                    if (str.equals("不加")) {
                        price = 0;
                    } else {
                        price = Integer.valueOf(str);
                    }
                    presenter.showIncreasePriceDialog(this, new ShareTextCallback(HomeShareActivity.this), price);
                }
                break;

            case R.id.iv_select:
                if (itemList.size() == 0) {
                    return;
                }
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // The toggle flips before the branches run, so every branch below applies the new
                // state.
                allSelected = !allSelected;
                if (isPart) {
                    //部分商品转发的逻辑
                    if (itemList.size() > maxSelect) {
                        final int size = itemList.size();
                        if (allSelected) {
                            for (int i = 0; i < size; i++) {
                                ActivityDetailItem item = itemList.get(i);
                                item.setSelect(i < maxSelect);
                            }
                            selectedCount = maxSelect;
                        } else {
                            selectedCount = 0;
                            for (ActivityDetailItem item : itemList) {
                                item.setSelect(allSelected);
                            }
                        }
                    } else {
                        for (ActivityDetailItem item : itemList) {
                            item.setSelect(allSelected);
                        }
                        selectedCount = allSelected ? itemList.size() : 0;
                    }
                } else {
                    // In full mode the count jumps straight to totalCount or to 0.
                    selectedCount = allSelected ? totalCount : 0;
                    for (ActivityDetailItem item : itemList) {
                        item.setSelect(allSelected);
                    }
                }
                updateSelectState();

                selectAllIcon.setImageResource(allSelected
                        ? R.drawable.shop_ic_stock_goods_manager_goods_select
                        : R.drawable.shop_ic_stock_goods_manager_goods_un_select);

                adapter.notifyDataSetChanged();
                break;

            case R.id.tv_share:
                //点击分享
                if (ClickUtils.isVeryFastClick()) {
                    return;
                }

                if (itemList.size() == 0) {
                    ToastUtils.show("请选择商品进行转发");
                    return;
                }

                // At least one item must be selected. With none selected the click returns
                // silently, unlike the toast shown for an empty list.
                boolean isHaveSelect = false;
                for (ActivityDetailItem item : itemList) {
                    if (item.isSelect()) {
                        isHaveSelect = true;
                        break;
                    }
                }
                if (!isHaveSelect) {
                    return;
                }

                requestStoragePermissions();
                break;

            default:
                break;
        }
    }

    /*
     * 分享前申请存储权限
     */
    public final void requestStoragePermissions() {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Only read and write storage access is requested here. The share itself is built in
        // onPermissionsFinished.
        requestPermissions(permissions);

    }

    @Override
    public void onPermissionsFinished() {
        // Collects the selected items in list order.
        List<ActivityDetailItem> temList = new ArrayList<>();
        for (ActivityDetailItem item : itemList) {
            if (item.isSelect()) {
                temList.add(item);
            }
        }
        // Style 1 is the default. Only the exact puzzle label text selects style 2.
        int style = 1;
        String type = shareStyleView.getText().toString();
        if (TextUtils.equals("拼图（商品首图+商品描述）", type)) {
            style = 2;//拼图
        }

        int price = 0;
        String num = agencyView.getText().toString();
        if (!TextUtils.equals("不加", num)) {
            // Here the label has the "+N" form, so dropping the first character leaves the number;
            // for example "+10" gives 10, and "不加" keeps the price at 0.
            price = Integer.valueOf(num.substring(1));//截取字符串中的数字并转为int
        }
        ShareHelperKt.shareItems(this, temList, price, style);
    }

    @Override
    public void showItems(List<ActivityDetailItem> gameLevelEntities) {

        // An empty first page shows the empty view. An empty later page still falls through to the
        // recount below.
        if (pageIndex == 1 && gameLevelEntities.size() == 0) {
            showEmptyView();
            return;
        }

        recyclerView.setVisibility(View.VISIBLE);
        hideNoContent();

        if (pageIndex == 1) {
            itemList.clear();
        }

        itemList.addAll(gameLevelEntities);

        // In part mode, once the list exceeds 9, the first 9 items are selected and the rest
        // deselected; otherwise the count equals the list size. The counts are recomputed from the
        // whole accumulated list after every page.
        if (isPart) {
            //部分商品的转发逻辑
            if (itemList.size() > 9) {
                final int size = itemList.size();
                for (int i = 0; i < size; i++) {
                    ActivityDetailItem item = itemList.get(i);
                    item.setSelect(i < 9);
                }
                selectedCount = maxSelect;
            } else {
                selectedCount = itemList.size();
            }
            totalCount = itemList.size();
        } else {
            selectedCount = itemList.size();
            totalCount = selectedCount;
        }
        adapter.notifyDataSetChanged();
        selectAllIcon.setImageResource(R.drawable.shop_ic_stock_goods_manager_goods_select);
        updateSelectState();
    }

    /**
     * 刷新全选样式和选中显示的文字
     */
    public final void updateSelectState() {
        // Full mode shows selected/total, and the icon is checked only when every item is
        // selected, so 3/5 shows it unchecked. Part mode shows selected/9 plus the total, and the
        // icon is checked whenever anything is selected.
        if (!isPart) {
            selectNumberView.setText("全选(" + selectedCount + "/" + totalCount + ")");
            selectAllIcon.setImageResource(selectedCount != totalCount
                    ? R.drawable.shop_ic_stock_goods_manager_goods_un_select
                    : R.drawable.shop_ic_stock_goods_manager_goods_select);
        } else {
            selectAllIcon.setImageResource(selectedCount > 0
                    ? R.drawable.shop_ic_stock_goods_manager_goods_select
                    : R.drawable.shop_ic_stock_goods_manager_goods_un_select);

            selectNumberView.setText("勾选(" + selectedCount + "/" + maxSelect + ")共" + totalCount + "款");
        }
    }

    @Override
    public void showEmptyView() {
        recyclerView.setVisibility(View.GONE);
        showNoContent("暂无内容");
    }
}
