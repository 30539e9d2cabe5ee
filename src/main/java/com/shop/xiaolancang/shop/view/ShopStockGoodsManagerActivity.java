/*
 * Manages a stock selection screen with two tabs that share one category list and one pager:
 * position 0 holds activitiesFragment, which supports select-all, and position 1 holds
 * goodsFragment. The presenter fills activityCategories and goodsCategories through showCategories
 * and showSubCategories. displayedCategories is the only list bound to sortAdapter and is refilled
 * from one of those two whenever a tab is clicked, and currentTab decides which fragment a
 * category tap reloads. Selection state lives in the presenter (selectedCount and its id set) and
 * is mirrored by the count text and the select icon, whose selected flag is the toggle state.
 * Confirm hands currentTab to the presenter.
 */
package com.shop.xiaolancang.shop.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.shop.base.base.BaseActivity;
import com.shop.xiaolancang.bean.PurchaseSupplierItemInfo;
import com.shop.xiaolancang.bean.home.HomeCategory;
import com.union.xlc.R;

import app.ui.BaseFragment;
import app.ui.FragmentTabAdapter;
import app.home.adapter.HomeCategoryCheckAdapter;
import app.shop.itemlist.ItemListHolder;
import app.shop.presenter.StockGoodsPresenter;
import app.shop.ui.PurchaseSupplierFragment;
import app.shop.ui.ShopStockGoodsFragment;

import java.util.ArrayList;
import java.util.List;

public class ShopStockGoodsManagerActivity extends BaseActivity<StockGoodsPresenter> implements HomeCategoryCheckAdapter.OnCategoryCheckListener ,
        StockGoodsPresenter.StockView, View.OnClickListener {

    public ShopStockGoodsFragment goodsFragment;
    public PurchaseSupplierFragment activitiesFragment;
    public FragmentTabAdapter pagerAdapter;
    public RecyclerView sortRecyclerView;
    public HomeCategoryCheckAdapter sortAdapter;
    public TextView selectNumText;
    public ViewPager contentPager;
    /**
     * Pager order fixes the tab indexes: position 0 is activitiesFragment and 1 is goodsFragment,
     * matching currentTab and setCurrentItem.
     */
    public ArrayList<BaseFragment> fragments=new ArrayList<>();
    /**
     * Bound to sortAdapter; its contents are replaced from activityCategories or goodsCategories,
     * so positions the adapter reports index this list.
     */
    public ArrayList<HomeCategory> displayedCategories=new ArrayList<>();
    public ArrayList<HomeCategory> activityCategories= new ArrayList<>();
    public ArrayList<HomeCategory> goodsCategories = new ArrayList<>();
    /**
     * 0 for the activities tab, 1 for goods; changed only by the tab clicks in onClick.
     */
    public int currentTab = 0; //默认
    public TextView selectText;
    public LinearLayout selectLayout;
    public RelativeLayout selectNumLayout;
    public ImageView selectIcon;
    public TextView confirmButton;
    public TextView activitiesTab;
    public TextView goodsTab;
    public ImageView backIcon;
    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_stock_goods_manager;
    }

    @Override
    public StockGoodsPresenter createPresenter() {
        return new StockGoodsPresenter();
    }

    @Override
    public void initViews() {
        selectText = findView(R.id.tv_select);
        selectNumText = findView(R.id.tv_select_num);
        // The counter text starts at zero until a selection is reported.
        selectNumText.setText(String.format(getString(R.string.shop_election_activities),0));
        selectLayout = findView(R.id.ll_select);
        selectNumLayout = findView(R.id.rl_select_num_goods);
        confirmButton = findView(R.id.tv_confirm);
        selectIcon = findView(R.id.iv_select);
        selectLayout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        selectIcon.setOnClickListener(this);
        activitiesTab = findView(R.id.tv_activities);
        goodsTab = findView(R.id.tv_goods);
        backIcon = findView(R.id.iv_back);
        activitiesTab.setOnClickListener(this);
        goodsTab.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        contentPager = findView(R.id.vp);
        sortRecyclerView = findViewById(R.id.rv_sort);
        goodsFragment = new ShopStockGoodsFragment();
        activitiesFragment = new PurchaseSupplierFragment();
        activitiesFragment.listener=()->{
            // When activitiesFragment fires this listener, the presenter's count is reset and the
            // text shows 0.
            presenter.selectedCount = 0;
            selectNumText.setText(String.format(getString(R.string.shop_election_activities),presenter.selectedCount));
        };

        // 0 活动
        fragments.add(activitiesFragment);
        // 1 商品
        fragments.add(goodsFragment);

        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, null);
        contentPager.setAdapter(pagerAdapter);
    }

    @Override
    public void initListeners() {
        //分类头部滑动
        sortAdapter = new HomeCategoryCheckAdapter(R.layout.item_home_sort_label_4887ff, displayedCategories, 0, this);
        sortRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        sortRecyclerView.setAdapter(sortAdapter);
        // Both loads are issued after sortAdapter exists, because showCategories calls refresh on
        // it.
        presenter.loadCategories();
        presenter.loadSubCategories();

    }

    public final void selectCategory(int oldPosition, int selectedPosition, boolean isFirst) {
        if (oldPosition == selectedPosition) {
            return;
        }
        // On the activities tab a new category clears the count text, the icon and the presenter's
        // id set before the fragment reloads, so no selection carries over from the previous
        // category.
        if(currentTab==1){
            //商品
            goodsFragment.openCategory(0,2, displayedCategories.get(selectedPosition).getId(),"");
        }else{
            // 活动
            showCount(0);
            // showSummary(0) always lands in the unselected branch, since a count of 0 could only
            // equal an empty list, which its size check excludes.
            showSummary(0);
            presenter.getSelectedIds().clear();
            activitiesFragment.reloadByCategory(displayedCategories.get(selectedPosition).getName(), displayedCategories.get(selectedPosition).getId());
        }

    }

    @Override
    public void onChecked(int oldPosition, int selectedPosition) {
        // Repeated taps on the same row and positions outside displayedCategories, such as -1, are
        // dropped before selectCategory indexes the list.
        if (oldPosition == selectedPosition) {
            return;
        }
        if (selectedPosition > -1 && selectedPosition < displayedCategories.size()) {
            selectCategory(oldPosition, selectedPosition, false);
        }
    }

    @Override
    public void showCategories(List<HomeCategory> list) {
        // Replaces the stored list on every call; the displayed list follows only on tab 0.
        activityCategories.clear();
        activityCategories .addAll(list);
        if (currentTab == 0) {
            displayedCategories.clear();
            displayedCategories.addAll(activityCategories);
            sortAdapter.refresh();
        }

        // Runs whatever currentTab is, so activitiesFragment loads the first category even while
        // the goods tab is showing.
        if (activityCategories.size() > 0) {
            activitiesFragment.reloadByCategory(activityCategories.get(0).getName(),activityCategories.get(0).getId());
        }

    }

    @Override
    public void showSubCategories(List<HomeCategory> list) {
        // Unlike showCategories, goods categories are appended, and sortAdapter picks them up only
        // when tv_goods is clicked.
        goodsCategories.addAll(list);
        if (goodsCategories.size() > 0) {
            goodsFragment.openCategory(0,2,goodsCategories.get(0).getId(),"");
        }
    }

    @Override
    public void showCount(int count) {
        // The text format follows currentTab; a zero count resets the icon image but leaves its
        // selected flag to showSummary.
        selectNumText.setText(currentTab==0 ? String.format(getString(R.string.shop_election_activities),count) : String.format(getString(R.string.shop_election_goods),count));
        if(count==0){
            //原状态
            selectIcon.setImageResource(R.drawable.shop_ic_stock_goods_manager_goods_un_select);
        }
    }

    @Override
    public void showSummary(int count) {
        // The select-all icon shows only on tab 0 when every row in the fragment's data is counted
        // and the data is not empty: 5 of 5 sets it, while 4 of 5 or 0 of 0 do not.
        if(currentTab==0&& count==activitiesFragment.adapter.getData().size() && activitiesFragment.adapter.getData().size()>0){
            //全选
            selectIcon.setImageResource(R.drawable.shop_ic_stock_goods_manager_goods_select);
            selectIcon.setSelected(true);

        }else{
            //单选
            selectIcon.setSelected(false);
            selectIcon.setImageResource(R.drawable.shop_ic_stock_goods_manager_goods_un_select);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_select:
            case R.id.ll_select:
                //全选、全未选
                if(selectIcon.isSelected()){
                    //全未选
                    selectIcon.setImageResource(R.drawable.shop_ic_stock_goods_manager_goods_un_select);
                    // The selected flag is the toggle state read by the next click, so it changes
                    // together with the image.
                    selectIcon.setSelected(false);
                    selectNumText.setText(currentTab==0 ? String.format(getString(R.string.shop_election_activities),0) : String.format(getString(R.string.shop_election_goods),0));
                    presenter.selectedCount = 0;
                    presenter.getSelectedIds().clear();
                    setAllSelected(false);
                }else{
                    //全选
                    selectIcon.setImageResource(R.drawable.shop_ic_stock_goods_manager_goods_select);
                    selectIcon.setSelected(true);
                    // The count comes from the adapter's data and the ids from supplierItems, each
                    // supplier id widened to long; clearing the set first leaves no stale ids from
                    // an earlier selection.
                    selectNumText.setText(String.format(getString(R.string.shop_election_activities),activitiesFragment.adapter.getData().size()));
                    presenter.selectedCount=activitiesFragment.adapter.getData().size();
                    presenter.getSelectedIds().clear();
                    for (PurchaseSupplierItemInfo info: activitiesFragment.supplierItems) {
                        presenter.getSelectedIds().add((long) info.getSupplierId());
                    }


                    // setAllSelected acts only on tab 0; the tv_goods branch hides selectIcon and
                    // selectText.
                    setAllSelected(true);
                }
                break;
            case R.id.tv_activities:
                // 活动标签
                displayedCategories.clear();
                displayedCategories.addAll(activityCategories);
                sortAdapter.refresh();
                // Switching back restores the select controls and shows the stored
                // presenter.selectedCount, so an earlier selection on this tab is still counted.
                selectIcon.setVisibility(View.VISIBLE);
                selectText.setVisibility(View.VISIBLE);
                activitiesTab.setBackgroundResource(R.drawable.shop_shape_stock_manager_title_activties_select);
                goodsTab.setBackgroundResource(R.drawable.shop_shape_stock_manager_title_goods_un_select);
                activitiesTab.setTextColor(getColor(R.color.white));
                goodsTab.setTextColor(getColor(R.color.color_4887ff));
                contentPager.setCurrentItem(0);
                currentTab = 0;
                selectNumLayout.setVisibility(View.VISIBLE);
                selectNumText.setText(String.format(getString(R.string.shop_election_activities), presenter.selectedCount));
                break;
            case R.id.tv_goods:
                // 商品标签
                displayedCategories.clear();
                displayedCategories.addAll(goodsCategories);
                sortAdapter.refresh();
                // The goods tab hides the select icon, its label and the count row.
                selectIcon.setVisibility(View.GONE);
                selectText.setVisibility(View.GONE);
                activitiesTab.setBackgroundResource(R.drawable.shop_shape_stock_manager_title_activties_un_select);
                goodsTab.setBackgroundResource(R.drawable.shop_shape_stock_manager_title_goods_select);
                goodsTab.setTextColor(getColor(R.color.white));
                activitiesTab.setTextColor(getColor(R.color.color_4887ff));
                contentPager.setCurrentItem(1);
                currentTab = 1;
                selectNumLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_confirm:
                //汇总确定
               presenter.onConfirm(currentTab);
                break;
        }
    }

    //全选
    public final void setAllSelected(boolean isAllSelect){
        // Only the activities fragment takes a bulk selection; on tab 1 the call does nothing.
        if(currentTab==0){
            activitiesFragment.selectAll(isAllSelect);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the base teardown, empties the list reached through ItemListHolder.getItemList().
        ItemListHolder.getItemList().clear();
    }



}
