/*
 * Shows the home tab for one module: an auto-playing banner, four shortcut buttons and a paged
 * list of activities loaded through HomePresenter. After the presenter is created,
 * postPresenterInit reads moduleId from the arguments and requests banners. showBanners keeps the
 * banner list that banner clicks index into. loadPage requests activities for moduleId, and
 * showActivityList replaces them on page 1 and appends them on later pages. Tapping an activity's
 * suitcase control records the row and asks for calendar permissions; onPermissionsGranted then
 * toggles the activity id in a JSON list kept in AppSettings and adds or removes a matching
 * calendar event.
 */
package app.detail.listener;

import android.Manifest;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.example.banner.AutoBanner;
import com.google.android.material.appbar.AppBarLayout;
import app.constants.ImageLoader;
import app.decor.LinearSpacingDecoration;
import app.home.adapter.HomeActivityAdapter;
import app.activity.presenter.HomePresenter;
import com.shop.app.event.ShopMakeMoneyEvent;
import com.shop.app.route.LoginChecker;
import app.share2.CalendarHelper;
import app.share2.ClickUtils;
import app.share2.DateUtils;
import app.ui.AppSettings;
import app.ui.BaseListFragment;
import app.countdown.DensityUtils;
import com.shop.xiaolancang.bean.home.HomeActivities;
import com.shop.xiaolancang.bean.home.HomeBanner;
import com.union.xlc.R;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import static app.constants.NavigationKt.openActivityDetail;
import static app.constants.NavigationKt.openGoodsClassification;
import static app.constants.NavigationKt.openHomeShareSet;
import static app.constants.NavigationKt.openOfficialSchool;
import static app.constants.NavigationKt.openWebView;

public class HomeRecommendedFragment extends BaseListFragment<HomePresenter> implements HomePresenter.HomeView, View.OnClickListener {

    /**
     * Module whose activities are listed; read from the "moduleId" argument, and 0 when there are
     * no arguments.
     */
    public int moduleId;

    public LinearLayout topLayout;
    public AppBarLayout appBarLayout;
    public ImageView scrollTopView;

    public TextView limitGroupView;
    public TextView classificationView;
    public TextView collegeView;
    public TextView makeMoneyView;

    public AutoBanner banner;
    public List<HomeBanner> banners = new ArrayList<>();

    public RecyclerView recyclerView;
    public HomeActivityAdapter recommendAdapter;

    public CountDownTimer countDownTimer;
    public ArrayList<String> statKeys = new ArrayList<>();

    /**
     * Set to 2 by the suitcase tap before permissions are requested; onPermissionsGranted acts
     * only when it is 2.
     */
    public int pendingAction = 0;
    /**
     * Activity and adapter position of the last child-view click, kept so onPermissionsGranted can
     * use them after the permission result returns.
     */
    public HomeActivities selectedActivity;
    public int selectedPosition;

    // 供AppBarOffsetListener2获取回到顶部按钮
    public static ImageView getScrollTopView(HomeRecommendedFragment fragment) {
        return fragment.scrollTopView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_recommended;
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public void postPresenterInit() {
        statKeys.add("time");

        moduleId = getArguments() != null ? getArguments().getInt("moduleId") : 0;
        // Banners are requested once here; activities are requested separately through loadPage.
        presenter.loadBanners();
    }

    @Override
    public void initViews() {
        topLayout = (LinearLayout) findView(R.id.ll_home_top);
        appBarLayout = (AppBarLayout) findView(R.id.appbar_layout);

        scrollTopView = (ImageView) findView(R.id.iv_scroll_top);
        scrollTopView.setOnClickListener(this);

        limitGroupView = (TextView) findView(R.id.tv_limit_additive_group);
        limitGroupView.setOnClickListener(this);

        classificationView = (TextView) findView(R.id.tv_goods_classification);
        classificationView.setOnClickListener(this);

        collegeView = (TextView) findView(R.id.tv_lancang_college);
        collegeView.setOnClickListener(this);

        makeMoneyView = (TextView) findView(R.id.tv_shop_make_money);
        makeMoneyView.setOnClickListener(this);

        recyclerView = (RecyclerView) findView(R.id.recycle_view);

        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener2(this));

        // 初始化Banner
        banner = (AutoBanner) findView(R.id.auto_banner);
        banner.setGravity(17);
        banner.setImageLoader((context, imageView, path) -> ImageLoader.display(path, imageView));
        banner.setViewClick(position -> {
            // Guests are sent to login and the tap is dropped.
            if (!LoginChecker.checkLogin()) {
                return;
            }

            HomeBanner bannerItem;
            // With a single banner the position maps to index 0; otherwise it is shifted down by
            // one, so position 1 maps to banners.get(0) and position 3 maps to banners.get(2).
            if (banners.size() == 1) {
                bannerItem = banners.get(0);
            } else {
                bannerItem = banners.get(position - 1);
            }

            // Types 2 and 4 treat content as a page address and type 3 treats it as an activity
            // id; any other type does nothing.
            if (bannerItem.getContentType() == 2 || bannerItem.getContentType() == 4) {
                openWebView(bannerItem.getContent(), "");
            } else if (bannerItem.getContentType() == 3) {
                // content must be a decimal integer string here, or Integer.valueOf throws
                // NumberFormatException.
                openActivityDetail(Integer.valueOf(bannerItem.getContent()));
            }
        });

        // 初始化RecyclerView
        recommendAdapter = new HomeActivityAdapter(R.layout.new_item_home_recommended, null, getContext());
        // The adapter starts with null data until showActivityList fills it; tapping a row opens
        // that activity's detail page by id.
        recommendAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            HomeActivities activityInfo = (HomeActivities) adapter.getItem(position);
            openActivityDetail(activityInfo.getId());
        });

        recommendAdapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> {
            // The selection is stored before branching so the permission callback can still find
            // the tapped row.
            selectedActivity = (HomeActivities) adapter.getItem(position);
            selectedPosition = position;
            if (view.getId() == R.id.tv_share) {
                // Rapid repeat taps on share are ignored.
                if (ClickUtils.isFastClick()) {
                    return;
                }

                // For example, name "Sale" with end time E gives "Sale#活动截止日期（E截单）"; the price
                // line formats the lowest settlement price to two decimals.
                String activityTitle = selectedActivity.getName() + "#活动截止日期（" + selectedActivity.getEndTime() + "截单）";
                String priceStr = "全场" + DensityUtils.formatPrice(selectedActivity.getMinSettlementPrice(), 2) + "元起，总共" + selectedActivity.getSpuNumber() + "款";
                openHomeShareSet(activityTitle, selectedActivity.getId(), selectedActivity.getImage(), priceStr);
            } else if (view.getId() == R.id.rl_suitcase) {
                if (!LoginChecker.checkLogin()) {
                    return;
                }

                // This must be set before requestPermissions, because the grant callback reads it
                // to decide which action to finish.
                pendingAction = 2;
                String[] permissionList = new String[]{
                        Manifest.permission.READ_CALENDAR,
                        Manifest.permission.WRITE_CALENDAR
                };
                requestPermissions(permissionList);
            } else {
                // Any other child view opens the detail page.
                openActivityDetail(selectedActivity.getId());
            }
        });

        // Spacing values are converted from dp to pixels using the application context.
        recyclerView.addItemDecoration(new LinearSpacingDecoration(DensityUtils.dp2px(AppSettings.getAppContext(), 8.0F), DensityUtils.dp2px(AppSettings.getAppContext(), 40.0F), false));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(recommendAdapter);
    }

    /**
     * 显示Banner
     *
     * @param images
     */
    public final void showBannerImages(ArrayList<String> images) {
        // An empty list leaves the banner as it was and does not turn on auto-play.
        if (images.size() > 0) {
            banner.setAutoPlay(true);
            banner.setImageUrls(images);
        }
    }

    /**
     * 显示活动列表数据
     *
     * @param data
     */
    public void showActivityList(List<HomeActivities> data) {
        // An empty first page hides the list and shows the no-content text instead.
        if (pageIndex == 1 && data.size() == 0) {
            hideLoading();
            finishLoading();
            return;
        }

        recyclerView.setVisibility(View.VISIBLE);
        // An empty later page marks the end of paging, and the rows already shown stay.
        setNoMoreData(data.size() == 0);
        if (pageIndex == 1) {
            recommendAdapter.setNewData(data);
        } else {
            // Later pages are appended, and the load-more footer is marked complete.
            recommendAdapter.addData((Collection) data);
            recommendAdapter.loadMoreComplete();
        }

        finishLoading();
    }

    @Override
    public void hideLoading() {
        recyclerView.setVisibility(View.GONE);
        showNoContent("暂无内容");
    }

    /**
     * 显示Banner数据
     *
     * @param data Banner列表
     */
    public void showBanners(List<HomeBanner> data) {
        // The field is refilled in place so the banner click handler indexes the same list; image
        // URLs are collected in the same order, which keeps banner positions aligned with banners.
        banners.clear();
        banners.addAll(data);
        ArrayList<String> images = new ArrayList<>();
        for (HomeBanner bannerItem : banners) {
            images.add(bannerItem.getMainImage());
        }
        showBannerImages(images);
    }

    /**
     * 统一点击事件控制处
     *
     * @param v 控件
     */
    @Override
    public void onClick(View v) {
        // The scroll-top icon and each shortcut button registered in initViews are routed here by
        // view id; make-money is posted as an event for other subscribers.
        switch (v.getId()) {
            case R.id.iv_scroll_top:
                scrollToTop();
                break;
            case R.id.tv_limit_additive_group: // 限时加群
                openWebView("http://h5.mall.example/webchatqr", "限时加群");
                break;
            case R.id.tv_goods_classification: // 商品分类
                openGoodsClassification();
                break;
            case R.id.tv_lancang_college:   // 学院
                openOfficialSchool();
                break;
            case R.id.tv_shop_make_money:   // 开店赚钱
                EventBus.getDefault().post(new ShopMakeMoneyEvent());
                break;
        }
    }

    /**
     * 回到头部
     */
    public void scrollToTop() {
        recyclerView.scrollToPosition(0);
        ViewGroup.LayoutParams lp = appBarLayout.getLayoutParams();
        // The cast requires the app bar's parent to be a CoordinatorLayout.
        CoordinatorLayout.LayoutParams clp = (CoordinatorLayout.LayoutParams) lp;
        CoordinatorLayout.Behavior behavior = clp.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            // A negative offset equal to topLayout's y moves the app bar up so topLayout's top
            // meets the coordinator's top; for example, y = 120 gives an offset of -120.
            float y = topLayout.getY();
            appBarLayoutBehavior.setTopAndBottomOffset((int) -y);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled only when one exists, which stops its ticks once the fragment is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void loadPage(int pageIndex) {
        super.loadPage(pageIndex);
        // Passes the pageIndex field, read after super.loadPage has run, together with the
        // moduleId taken from the arguments.
        presenter.loadActivities(moduleId, this.pageIndex);
    }

    @Override
    public void onPermissionsGranted() {
        super.onPermissionsGranted();
        // Runs only for the suitcase action when an activity was tapped; other grants reach only
        // the base class.
        if (pendingAction == 2 && selectedActivity != null) {
            int activityId = selectedActivity.getId();
            String suitcaseJson = AppSettings.getSuitcaseJson();
            // When StringUtils.isEmpty holds, no list is stored yet, so a one-element list is saved and a calendar
            // event is added.
            if (StringUtils.isEmpty(suitcaseJson)) {
                ArrayList<Integer> suitcaseList = new ArrayList<>();
                suitcaseList.add(activityId);
                AppSettings.setActivitySuitcaseList(suitcaseList);
                String suitcase = JSON.toJSONString(suitcaseList);
                AppSettings.setSuitcaseJson(suitcase);
                // Passes the "suitcase" payload so the adapter can update that row without a full
                // rebind.
                recommendAdapter.notifyItemChanged(selectedPosition, "suitcase");
                // The calendar event uses the activity name as both title and description and
                // starts at the parsed start time.
                CalendarHelper.addCalendarEvent(AppSettings.getAppContext(), selectedActivity.getName(), selectedActivity.getName(), DateUtils.parseDateTime(selectedActivity.getStartTime()), 0L);
            } else {
                // The stored JSON is parsed back into the id list; in each branch the list and its
                // JSON are written together.
                ArrayList<Integer> suitcaseList = (ArrayList) JSON.parseArray(suitcaseJson, Integer.class);
                if (suitcaseList.contains(activityId)) {
                    // Using indexOf and then remove(int) removes the entry by position;
                    // remove(activityId) alone would select the remove(int) overload and treat the
                    // id as an index.
                    int index = suitcaseList.indexOf(activityId);
                    suitcaseList.remove(index);
                    AppSettings.setActivitySuitcaseList(suitcaseList);
                    String suitcase = JSON.toJSONString(suitcaseList);
                    AppSettings.setSuitcaseJson(suitcase);
                    recommendAdapter.notifyItemChanged(selectedPosition, "suitcase");
                    // Removal deletes calendar events matched by the activity name, which is the
                    // same title used when adding.
                    CalendarHelper.deleteEventsByTitle(AppSettings.getAppContext(), selectedActivity.getName());
                } else {
                    // An id not yet stored is appended and gets a new calendar event, so repeated
                    // suitcase taps toggle the state.
                    suitcaseList.add(activityId);
                    AppSettings.setActivitySuitcaseList(suitcaseList);
                    String suitcase = JSON.toJSONString(suitcaseList);
                    AppSettings.setSuitcaseJson(suitcase);
                    recommendAdapter.notifyItemChanged(selectedPosition, "suitcase");
                    CalendarHelper.addCalendarEvent(AppSettings.getAppContext(), selectedActivity.getName(), selectedActivity.getName(), DateUtils.parseDateTime(selectedActivity.getStartTime()), 0L);
                }
            }
        }
    }

    /**
     * Presenter messages and completion callbacks are ignored on this screen.
     */
    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void onComplete() {
    }
}
