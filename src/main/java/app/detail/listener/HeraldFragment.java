/*
 * Lists the activities of one home module page by page, asking the presenter for each page with
 * the moduleId taken from the fragment arguments. Tapping a row opens the activity detail. A child
 * view either opens a share screen or, after a login check, requests calendar permissions.
 * onPermissionsGranted then toggles the activity's id in a JSON list kept by AppSettings and adds
 * or deletes a matching calendar event. The click handler stores the selected activity, its
 * position and pendingAction for that later callback. HeraldScrollListener reads the layout
 * manager and the button through the static getters to show or hide scroll-to-top.
 */
package app.detail.listener;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.shop.xiaolancang.bean.home.HomeActivities;
import com.union.xlc.R;

import app.ui.AppSettings;
import app.ui.BaseListFragment;
import app.countdown.DensityUtils;
import app.constants.NavigationKt;
import app.decor.LinearSpacingDecoration;
import app.home.adapter.HomeActivityAdapter;
import app.activity.presenter.HomeActivitiesPresenter;
import com.shop.app.route.LoginChecker;
import app.share2.CalendarHelper;
import app.share2.ClickUtils;
import app.share2.DateUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class HeraldFragment extends BaseListFragment<HomeActivitiesPresenter>
        implements HomeActivitiesPresenter.HomeActivitiesView {
    public RecyclerView recyclerView;
    public ImageView scrollTopButton;
    public HomeActivityAdapter adapter;
    public int moduleId;
    /**
     * The suitcase click sets this to 2, and onPermissionsGranted acts only when it equals 2.
     */
    public int pendingAction = 0;
    public int selectedPosition;
    public HomeActivities selectedActivity;
    public LinearLayoutManager layoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_other;
    }

    @Override
    public HomeActivitiesPresenter createPresenter() {
        return new HomeActivitiesPresenter();
    }

    @Override
    public void postPresenterInit() {
        // Without arguments the module id stays 0.
        moduleId = getArguments() == null ? 0 : getArguments().getInt("moduleId");
    }

    @Override
    public void initViews() {
        recyclerView = (RecyclerView) findView(R.id.recycle_view);
        scrollTopButton = (ImageView) findView(R.id.iv_srcoll_top);
        scrollTopButton.setOnClickListener(view -> {
            recyclerView.scrollToPosition(0);
            // The button is hidden at once, and HeraldScrollListener shows it again only when the
            // first visible position exceeds 3.
            scrollTopButton.setVisibility(View.GONE);
        });
        // The adapter starts with no data, and showActivities fills it.
        adapter = new HomeActivityAdapter(R.layout.item_home_recommended, null, getContext(), true);
        recyclerView.addItemDecoration(new LinearSpacingDecoration(DensityUtils.dp2px(AppSettings.getAppContext(), 8.0F), DensityUtils.dp2px(AppSettings.getAppContext(), 40.0F), true));
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter1, view, position) -> {
            HomeActivities homeActivities = ((HomeActivityAdapter) adapter1).getItem(position);
            NavigationKt.openActivityDetail(homeActivities.getId());
        });
        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> {
            selectedActivity = ((HomeActivityAdapter) adapter).getItem(position);
            // These are stored before the branch because the permission callback later needs both
            // the activity and its row position.
            selectedPosition = position;
            if (view.getId() == R.id.tv_share) {
                if (selectedActivity == null) {
                    return;
                }
                if (ClickUtils.isFastClick())
                    return;
                // Example: the name "Sale" with the end time "E" builds "Sale#活动截止日期（E截单）".
                String name = selectedActivity.getName() + "#活动截止日期（" + selectedActivity.getEndTime() + "截单）";
                String desc = "全场" + DensityUtils.formatPrice(selectedActivity.getMinSettlementPrice(), 2) + "元起，总共" + selectedActivity.getSpuNumber() + "款";
                NavigationKt.openHomeShareSet(name, selectedActivity.getId(), selectedActivity.getImage(), desc);
            } else if (view.getId() == R.id.rl_suitcase) {
                if (!LoginChecker.checkLogin())
                    return;
                pendingAction = 2;
                String[] permissions = new String[]{"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"};
                // The toggle itself happens in onPermissionsGranted, not here.
                requestPermissions(permissions);
            } else {
                NavigationKt.openActivityDetail(selectedActivity.getId());
            }
        });
        recyclerView.addOnScrollListener(new HeraldScrollListener(this));
    }

    @Override
    public void showActivities(List<HomeActivities> homeActivities) {
        // An empty first page means the module has nothing, so the no-content view is shown and
        // the adapter is left unchanged.
        if (pageIndex == 1 && homeActivities.size() == 0) {
            hideLoading();
            finishLoading();
            return;
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            hideNoContent();
        }
        // An empty later page marks the end of paging; a non-empty page passes false.
        setNoMoreData(homeActivities.size() == 0);
        // Page 1 replaces the adapter data; later pages append and then call loadMoreComplete().
        if (pageIndex == 1) {
            adapter.setNewData(homeActivities);
        } else {
            adapter.addData((Collection) homeActivities);
            adapter.loadMoreComplete();
        }
        finishLoading();
    }

    @Override
    public void hideLoading() {
        recyclerView.setVisibility(View.GONE);
        showNoContent("暂无内容");
    }

    @Override
    public void loadPage(int pageIndex) {
        super.loadPage(pageIndex);
        // This passes the field this.pageIndex as left by super.loadPage, not the parameter.
        presenter.loadActivities(moduleId, this.pageIndex);
    }

    @Override
    public void onPermissionsGranted() {
        super.onPermissionsGranted();
        if (pendingAction == 2 && selectedActivity != null) {
            int id = selectedActivity.getId();
            //读取Json
            String suitcaseJson = AppSettings.getSuitcaseJson();
            // When StringUtils.isEmpty holds for the stored JSON, a new list holding only this id is saved and a
            // reminder is added.
            if (StringUtils.isEmpty(suitcaseJson)) {
                ArrayList<Integer> activitySuitcaseList = new ArrayList<>();
                activitySuitcaseList.add(id);
                AppSettings.setActivitySuitcaseList(activitySuitcaseList);
                String json = JSON.toJSONString(activitySuitcaseList);
                AppSettings.setSuitcaseJson(json);
                // Only the tapped row is rebound, with "suitcase" passed as the payload.
                adapter.notifyItemChanged(selectedPosition, "suitcase");
                // The event is built from the activity name, passed twice, and from the start time
                // parsed by DateUtils.
                CalendarHelper.addCalendarEvent(AppSettings.getAppContext(), selectedActivity.getName(), selectedActivity.getName(), DateUtils.parseDateTime(selectedActivity.getStartTime()), 0);
            } else {
                //转ArrayList
                ArrayList<Integer> activitySuitcaseList = (ArrayList<Integer>) JSON.parseArray(suitcaseJson, Integer.class);
                // Example: a stored list of [5, 9] with id 9 becomes [5] and the events for the
                // name are deleted; id 7 gives [5, 9, 7] and a new event.
                if (activitySuitcaseList.contains(id)) {
                    int index = activitySuitcaseList.indexOf(id);
                    // remove takes the int index here, so the element at that position is removed
                    // instead of being matched as an Integer object.
                    activitySuitcaseList.remove(index);
                    AppSettings.setActivitySuitcaseList(activitySuitcaseList);
                    String json = JSON.toJSONString(activitySuitcaseList);
                    AppSettings.setSuitcaseJson(json);
                    adapter.notifyItemChanged(selectedPosition, "suitcase");
                    // Events are looked up by the activity name, the same name that was passed
                    // when the event was added.
                    CalendarHelper.deleteEventsByTitle(AppSettings.getAppContext(), selectedActivity.getName());
                } else {
                    activitySuitcaseList.add(id);
                    AppSettings.setActivitySuitcaseList(activitySuitcaseList);
                    String json = JSON.toJSONString(activitySuitcaseList);
                    AppSettings.setSuitcaseJson(json);
                    adapter.notifyItemChanged(selectedPosition, "suitcase");
                    CalendarHelper.addCalendarEvent(AppSettings.getAppContext(), selectedActivity.getName(), selectedActivity.getName(), DateUtils.parseDateTime(selectedActivity.getStartTime()), 0);
                }
            }
        }
    }

    /**
     * HeraldScrollListener uses this static accessor to read the first visible position.
     */
    public static LinearLayoutManager getLayoutManager(HeraldFragment fragment) {
        return fragment.layoutManager;
    }

    /**
     * HeraldScrollListener uses this static accessor to show or hide the button.
     */
    public static ImageView getScrollTopButton(HeraldFragment fragment) {
        return fragment.scrollTopButton;
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void onComplete() {
    }
}
