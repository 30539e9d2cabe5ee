/*
 * Lists supplier goods in a three-column grid, paged through PurchaseSupplierPresenter, with local
 * filtering by name. loadGoods saves the distributor, second category and keyword, resets to page
 * 1 and sends a request; loadPage reuses those saved values for later pages. showGoods fills two
 * lists together: allGoodsList keeps everything loaded, and goodsList, which backs the adapter,
 * holds what is shown. filterGoods rebuilds goodsList from allGoodsList without a new request.
 */
package app.detail.listener;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.decor.GridSpacingDecoration;
import app.home.adapter.PurchaseSupplierAdapter;
import app.activity.presenter.PurchaseSupplierPresenter;
import app.ui.AppSettings;
import app.ui.BaseListFragment;
import app.countdown.DensityUtils;
import com.shop.xiaolancang.bean.PurchaseSupplierItemInfo;
import com.union.xlc.R;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import static app.constants.NavigationKt.openActivityDetail;

public class SortDetailsFragment extends BaseListFragment<PurchaseSupplierPresenter> implements PurchaseSupplierPresenter.PurchaseSupplierView {

    /**
     * Backs the adapter directly, so any change here needs a notify call before it appears.
     */
    public ArrayList<PurchaseSupplierItemInfo> goodsList = new ArrayList<>();
    /**
     * Every item loaded since the last page-1 reset, used as the source for filterGoods.
     */
    public ArrayList<PurchaseSupplierItemInfo> allGoodsList = new ArrayList<>();

    public PurchaseSupplierAdapter adapter;

    public RecyclerView recyclerView;
    /**
     * Request parameters saved by loadGoods and reused for each page.
     */
    public long distributorId = 0;
    public long secondCategoryId = 0;
    public String keyword = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_sort_details;
    }

    @Override
    public PurchaseSupplierPresenter createPresenter() {
        return new PurchaseSupplierPresenter();
    }

    @Override
    public void postPresenterInit() {

    }

    @Override
    public void initViews() {
        recyclerView = (RecyclerView) findView(R.id.rv_sort_activities_goods);

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.addItemDecoration(new GridSpacingDecoration(DensityUtils.dp2px(AppSettings.getAppContext(), 6.0F), true, true));
        setupAdapter();
    }

    public final void setupAdapter() {
        adapter = new PurchaseSupplierAdapter(R.layout.item_home_sort_activities, goodsList);
        // Clicks index goodsList, the same list the adapter displays, so positions stay correct
        // after filtering.
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            openActivityDetail(goodsList.get(position).getActivityId());
        });

        recyclerView.setAdapter(adapter);
    }

    public void showGoods(List<PurchaseSupplierItemInfo> data) {
        // A null or empty first page shows the no-content text; a null later page is accepted and
        // adds nothing.
        if (pageIndex == 1 && (data == null || data.size() == 0)) {
            showNoContent("暂无内容");
            finishLoading();
        } else {
            hideNoContent();

            // Page 1 replaces both lists, and later pages append to them.
            if (pageIndex == 1) {
                goodsList.clear();
                allGoodsList.clear();
            }

            if (data != null) {
                goodsList.addAll(data);
                allGoodsList.addAll(data);
            }
            adapter.notifyDataSetChanged();
            finishLoading();
        }
    }

    public void loadGoods(long distributorId, long cateId, String keyword) {
        this.distributorId = distributorId;
        this.secondCategoryId = cateId;
        this.keyword = keyword;
        // Resets to page 1 and empties the grid before the request, so old results do not stay on
        // screen while loading.
        pageIndex = 1;
        goodsList.clear();
        allGoodsList.clear();
        // adapter is null when this is called before initViews.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        requestGoods();
    }

    public final void requestGoods() {
        // pageIndex is the base class field; the other three values are the ones saved by
        // loadGoods.
        presenter.loadSuppliers(distributorId, keyword, secondCategoryId, pageIndex);
    }

    @Override
    public void loadPage(int pageIndex) {
        super.loadPage(pageIndex);
        requestGoods();
    }

    public void filterGoods(String filter) {
        goodsList.clear();

        // When StringUtils.isEmpty(filter) holds, every loaded item is shown again. Otherwise supplier names are
        // matched by case-sensitive substring.
        if (StringUtils.isEmpty(filter)) {
            goodsList.addAll(allGoodsList);
        } else {
            for (PurchaseSupplierItemInfo item : allGoodsList) {
                // Items whose name satisfies StringUtils.isEmpty are skipped before contains is called.
                if (!StringUtils.isEmpty(item.getSupplierName()) && item.getSupplierName().contains(filter)) {
                    goodsList.add(item);
                }
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void onComplete() {
    }
}
