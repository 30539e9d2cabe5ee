/*
 * Lists the goods of one category page by page and lets the user act on each item. The intent
 * supplies the display type, title and category id. initListeners builds the adapter and asks
 * ShopPresenter for page pageIndex, and results come back through showDistributors. That callback
 * fills both goodsList, the shown list, and allGoodsList, the unfiltered copy. Keyword search
 * filters allGoodsList into goodsList locally, without a new request. A child click on an item
 * joins it to or removes it from the shop, toggles its selection, or starts the add-to-cart flow.
 * When goodsType is 3, a bottom bar shows the selected count and submits the selection.
 */
package com.shop.xiaolancang.home.view;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.hjq.toast.ToastUtils;
import com.shop.base.base.BaseListActivity;
import com.shop.xiaolancang.bean.ItemList;
import com.shop.xiaolancang.bean.PurchaseDistributorItemInfo;
import com.shop.xiaolancang.bean.SkuListBean;
import com.shop.xiaolancang.bean.shoppingcart.LocalAddShoppingCartExtraBean;
import com.shop.xiaolancang.widget.FilterButtonView;
import com.union.xlc.R;

import app.countdown.DensityUtils;
import app.constants.NavigationKt;
import app.dialog.share.PopupDialogsKt;
import app.home.adapter.PurchaseDistributorAdapter;
import app.decor.LinearSpacingDecoration;
import app.activity.presenter.ShopPresenter;
import app.mall.main.home.ui.GoodsSearchWatcher;
import app.ui.AppSettings;
import app.shop.itemlist.ItemListHolder;
import app.user.session.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页商品分类的详情页
 */

public class HomeGoodsClassificationDetailsActivity extends BaseListActivity<ShopPresenter> implements ShopPresenter.ShopView, View.OnClickListener {
    public RecyclerView recyclerView;
    public PurchaseDistributorAdapter goodsAdapter;
    /**
     * Row index of the last child click. onRemoveShopSuccess removes the row at this index, so it
     * must still point at the item that was sent to removeShop.
     */
    public int clickedPosition = 0;//选中的位置

    public FilterButtonView comprehensiveFilter;//综合筛选
    public FilterButtonView priceFilter;//价格
    public FilterButtonView feeFilter;//代发费
    public RelativeLayout selectLayout;//选择商品
    public TextView selectCountView;//已选择的商品数量

    /**
     * Items waiting to be submitted. Each added entry also goes into the shared ItemListHolder
     * list, and selectedCount is incremented and decremented alongside it.
     */
    public ArrayList<ItemList> selectedItems = new ArrayList<>();//选中的商品集合
    public int selectedCount = 0;//选中商品的总数量

    /**
     * goodsList is what the adapter shows and may be a keyword-filtered subset. allGoodsList keeps
     * every loaded item so that clearing the keyword can restore them.
     */
    public ArrayList<PurchaseDistributorItemInfo> goodsList = new ArrayList<>();
    public ArrayList<PurchaseDistributorItemInfo> allGoodsList = new ArrayList<>();
    /**
     * Read from the intent with a default of 1. Type 1 makes the join button add the item to the
     * shop, any other type removes it, and type 3 also shows the selection bar.
     */
    public int goodsType;
    public String title;
    public long categoryId;
    /**
     * True only for the first request from initListeners. Paging and refresh set it to false
     * before calling the presenter.
     */
    public boolean isFirstLoad = true;
    public EditText searchEditText;
    public ImageView backView;
    public TextView titleView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_goods_classification_details;
    }

    @Override
    public void initViews() {
        recyclerView = (RecyclerView) findView(R.id.rv);
        comprehensiveFilter = (FilterButtonView) findView(R.id.fb_comprehensive);
        priceFilter = (FilterButtonView) findView(R.id.fb_price);
        feeFilter = (FilterButtonView) findView(R.id.fb_generation_fee);
        // The layout gives the filter buttons no name attribute, so their names are set here.
        comprehensiveFilter.filterText.setText("综合");
        priceFilter.filterText.setText("价格");
        feeFilter.filterText.setText("代发费");
        selectLayout = (RelativeLayout) findView(R.id.rl_goods_select);
        selectCountView = (TextView) findView(R.id.tv_select_num);
        findView(R.id.tv_confirm).setOnClickListener(this);

        comprehensiveFilter.setOnClickListener(this);
        priceFilter.setOnClickListener(this);
        feeFilter.setOnClickListener(this);

        backView = (ImageView) findView(R.id.iv_back);
        backView.setOnClickListener(v -> {
            finish();
        });


        titleView = (TextView) findView(R.id.toolbar_title);

        searchEditText = (EditText) findView(R.id.et_search);
        // The keyboard search action filters the goods already loaded. Any other action returns
        // false so default handling continues.
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                filterByKeyword(searchEditText.getText().toString());
                return true;
            }
            return false;
        });

        searchEditText.addTextChangedListener(new GoodsSearchWatcher(this));
    }

    @Override
    public void initListeners() {
        loadIntentArgs();

        // The adapter is created after loadIntentArgs, so goodsType is known when setShowType is
        // applied below.
        goodsAdapter = new PurchaseDistributorAdapter(R.layout.item_home_goods_classification, goodsList);
        goodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Stored before the null check so that onRemoveShopSuccess can later drop this row.
            clickedPosition = position;
            final PurchaseDistributorItemInfo itemInfos = (PurchaseDistributorItemInfo) adapter.getItem(position);
            if (itemInfos == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.tv_join_store: //加入店铺
                    // With goodsType 1 the button joins the item to the distributor's shop. Any
                    // other type removes it, passing the current distributor id.
                    if (goodsType == 1) {
                        presenter.joinShop(itemInfos.getActivityId(), itemInfos.getSpuCode(), itemInfos.getSupplierId());
                    } else {
                        presenter.removeShop(itemInfos.getActivityId(), itemInfos.getSpuCode(), itemInfos.getSupplierId(),
                                UserManager.getInstance().getDistributorId());
                    }
                    break;
                case R.id.iv_select:
                    // The item's flag is flipped first, and the new state is then mirrored into
                    // the selection. Selected adds an ItemList keyed by activity id, SPU code and
                    // supplier id; unselected removes the matching entry. The "select" payload
                    // asks for a partial rebind of that row only.
                    itemInfos.setSelected(!itemInfos.isSelected());
                    goodsAdapter.notifyItemChanged(position, "select");
                    ItemList itemDatas = new ItemList();
                    itemDatas.setActivityId(itemInfos.getActivityId());
                    itemDatas.setSpuCode(itemInfos.getSpuCode());
                    itemDatas.setSupplierId(itemInfos.getSupplierId());
                    updateSelectedItems(itemInfos.isSelected() ? 1 : 0,itemDatas);
                    break;
                case R.id.tv_purchased:
                    //点击添加到购物车
                    LocalAddShoppingCartExtraBean localAddShoppingCartExtraBean = new LocalAddShoppingCartExtraBean();
                    // Copies the item's ids, names, image, prices and end time into the cart bean
                    // for the presenter. showSkuList later receives a bean of the same type
                    // together with the SKU list and passes both to the add-to-cart popup.
                    localAddShoppingCartExtraBean.setActivityId(itemInfos.getActivityId());
                    localAddShoppingCartExtraBean.setActivityName(itemInfos.getActivityName());
                    localAddShoppingCartExtraBean.setMainImage(itemInfos.getMainImage());
                    localAddShoppingCartExtraBean.setSupplierId(itemInfos.getSupplierId());
                    localAddShoppingCartExtraBean.setGoodName(itemInfos.getTitle());
                    localAddShoppingCartExtraBean.setSpuCode(itemInfos.getSpuCode());
                    localAddShoppingCartExtraBean.setGoodId(itemInfos.getId());
                    localAddShoppingCartExtraBean.setRetailPrice(itemInfos.getRetailPrice());
                    localAddShoppingCartExtraBean.setSettlementPrice(itemInfos.getSettlementPrice());
                    localAddShoppingCartExtraBean.setCuttingOrderTime(itemInfos.getEndTime());

                    presenter.addToCart(localAddShoppingCartExtraBean);
                    break;
                default:
                    break;
            }
        });
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            final PurchaseDistributorItemInfo itemInfos = (PurchaseDistributorItemInfo) adapter.getItem(position);
            if (itemInfos == null) {
                return;
            }
            // Passes 0 in the first argument, the slot that HomeShareActivity fills with the
            // item's activity id.
            NavigationKt.openGoodsDetail(0L, itemInfos.getId());
        });

        goodsAdapter.setShowType(goodsType);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both spacing values are converted from dp to pixels for the current screen density
        // before they are given to the decoration.
        recyclerView.addItemDecoration(new LinearSpacingDecoration(
                DensityUtils.dp2px(AppSettings.getAppContext(), 8.0F),
                DensityUtils.dp2px(AppSettings.getAppContext(), 40.0F), true));
        recyclerView.setAdapter(goodsAdapter);
        title = getIntent().getStringExtra("title");

        titleView.setText(title);
        loadIntentArgs();
        // Requests the first page. pageIndex comes from BaseListActivity, and isFirstLoad is still
        // true at this point.
        presenter.loadPurchaseList(title, UserManager.getInstance().getDistributorId(), categoryId, pageIndex, goodsType, isFirstLoad);
        // Shows the initial count of 0 in the selection bar.
        updateSelectCount();
    }

    public final void loadIntentArgs() {
        // Missing extras fall back to type 1 and category id 0. A missing title stays null.
        goodsType = getIntent().getIntExtra("good_category_details_type", 1);
        title = getIntent().getStringExtra("title");
        categoryId = getIntent().getLongExtra("secondCategoryId", 0L);
        setTitle(title);

        // Only type 3 offers batch selection, so the bar holding the count and the confirm button
        // is hidden for every other type.
        if (goodsType == 3) {
            selectLayout.setVisibility(View.VISIBLE);
        } else {
            selectLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public ShopPresenter createPresenter() {
        return new ShopPresenter();
    }


    /**
     * 更新已选商品集合
     *
     * @param mark      1 添加, 0 移除
     * @param itemDatas 要添加或移除的商品
     */
    public final void updateSelectedItems(int mark, ItemList itemDatas) {
        // mark 1 appends even when an equal item is already present. mark 0 removes the first
        // entry whose SPU code, activity id and supplier id all match. Any other mark changes
        // nothing except refreshing the label.
        if (mark == 1) {
            selectedItems.add(itemDatas);
            ItemListHolder.getItemList().add(itemDatas);
            selectedCount++;
        } else if (mark == 0) {
            if (selectedItems.size() > 0) {
                final int size = selectedItems.size();
                for (int i = 0; i < size; i++) {
                    ItemList item = selectedItems.get(i);
                    if (item.getSpuCode().equals(itemDatas.getSpuCode())
                            && item.getActivityId() == itemDatas.getActivityId()
                            && item.getSupplierId() == itemDatas.getSupplierId()) {
                        // The loop breaks right after this removal, so the cached size and index
                        // are never used on the shortened list.
                        selectedItems.remove(item);
                        ItemListHolder.getItemList().remove(i);
                        selectedCount--;
                        break;
                    }
                }
            }
        }

        updateSelectCount();
    }

    /**
     * 更新选择商品的总数量
     */
    public final void updateSelectCount() {
        // The string resource is a format pattern that is filled with selectedCount.
        selectCountView.setText(String.format(getString(R.string.shop_election_goods), selectedCount));
    }

    @Override
    public void showDistributors(List<PurchaseDistributorItemInfo> itemInfos) {
        // A null or empty first page shows the empty view and stops the loading indicator. An
        // empty later page falls through and simply adds nothing.
        if (pageIndex == 1 && (itemInfos == null || itemInfos.size() == 0)) {
            showEmptyView();
            finishLoading();
            return;
        }

        recyclerView.setVisibility(View.VISIBLE);
        // Page 1, whether from the first load or a refresh, replaces both lists. Later pages
        // append to both.
        if (pageIndex == 1) {
            goodsList.clear();
            allGoodsList.clear();
        }
        hideNoContent();
        goodsList.addAll(itemInfos);
        allGoodsList.addAll(itemInfos);
        goodsAdapter.notifyDataSetChanged();
        finishLoading();
    }

    @Override
    public void onJoinShopSuccess() {

    }

    @Override
    public void onRemoveShopSuccess() {
        // On a successful removal, drops the row recorded in clickedPosition. The empty view is
        // shown once no rows remain.
        goodsAdapter.remove(clickedPosition);

        if (goodsAdapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    @Override
    public void showSkuList(List<SkuListBean> datas, LocalAddShoppingCartExtraBean localAddShoppingCartExtraBean) {
        PopupDialogsKt.showAddShoppingCart(localAddShoppingCartExtraBean, this, datas, null);
    }

    @Override
    public void showSubmitResult(Boolean aBoolean) {
        // Any submit result, true or false, resets the count and clears the local selection.
        selectedCount = 0;
        selectedItems.clear();
        updateSelectCount();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The three filter buttons act as a radio group: the tapped one is highlighted and the
            // other two are cleared. No reload is made here.
            case R.id.fb_comprehensive:
                comprehensiveFilter.setFilterSelectState(true);
                feeFilter.setFilterSelectState(false);
                priceFilter.setFilterSelectState(false);
                break;
            case R.id.fb_price:
                priceFilter.setFilterSelectState(true);
                feeFilter.setFilterSelectState(false);
                comprehensiveFilter.setFilterSelectState(false);
                break;
            case R.id.fb_generation_fee:
                feeFilter.setFilterSelectState(true);
                comprehensiveFilter.setFilterSelectState(false);
                priceFilter.setFilterSelectState(false);
                break;
            case R.id.tv_confirm:
                // An empty selection is refused with a toast before anything is submitted.
                if (selectedItems.size() == 0) {
                    ToastUtils.show("请选择商品");
                    return;
                }
                presenter.submitItems(selectedItems);
                break;
            default:
                break;
        }
    }

    @Override
    public void showEmptyView() {
        recyclerView.setVisibility(View.GONE);
        showNoContent("暂无内容");
    }

    @Override
    public void loadNextPage() {
        // Moves to the next page and marks the load as not the first. showDistributors appends the
        // result.
        pageIndex++;
        isFirstLoad = false;
        presenter.loadPurchaseList(title, UserManager.getInstance().getDistributorId(), categoryId, pageIndex, goodsType, isFirstLoad);
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1, so showDistributors replaces both lists.
        pageIndex = 1;
        isFirstLoad = false;
        presenter.loadPurchaseList(title, UserManager.getInstance().getDistributorId(), categoryId, pageIndex, goodsType, isFirstLoad);
    }

    /**
     * Static entry point that takes the activity as an argument, for callers that hold only a
     * reference to it.
     */
    public static void applyKeyword(HomeGoodsClassificationDetailsActivity activity, String keyword) {
        activity.filterByKeyword(keyword);
    }

    /**
     * Rebuilds goodsList from allGoodsList. An empty keyword restores every loaded item. Otherwise
     * only titles containing the keyword, compared case-sensitively, are kept; for example "Shoe"
     * keeps "Running Shoe" but drops "shoe rack".
     */
    public final void filterByKeyword(String keyword) {
        goodsList.clear();
        if (StringUtils.isEmpty(keyword)) {
            goodsList.addAll(allGoodsList);
        } else {
            ArrayList<PurchaseDistributorItemInfo> list = new ArrayList<>();
            for (int i = 0; i < allGoodsList.size(); i++) {
                if (allGoodsList.get(i).getTitle().contains(keyword)) {
                    list.add(allGoodsList.get(i));
                }
            }
            goodsList.addAll(list);
        }
        goodsAdapter.notifyDataSetChanged();
    }
}
