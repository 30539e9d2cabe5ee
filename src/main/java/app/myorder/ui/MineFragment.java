/*
 * Renders the account tab: user header, order-status badges, a banner carousel, sales figures and
 * links to other screens. Login state is re-checked on every onResume and whenever the fragment is
 * shown again, and refreshUserState decides whether to draw cached user data or request fresh data
 * from the presenter. Presenter results come back through the show* callbacks and saveUserInfo,
 * which update the fields and views. The userInfo field and the bannerList field are shared state
 * read by refreshUserInfo and the banner click handler, so they must be set before those run.
 */
package app.myorder.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.example.banner.AutoBanner;
import com.shop.xiaolancang.bean.home.HomeBanner;
import com.shop.xiaolancang.bean.order.OrderCount;
import com.shop.xiaolancang.bean.user.UserInfo;
import com.union.xlc.R;

import app.constants.ImageLoader;
import app.constants.NavigationKt;
import com.shop.app.route.LoginChecker;
import app.order.apply.QiyuHelper;
import app.presenter.MessagePresenter;
import app.ui.BaseFragment;
import app.user.session.UserManager;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment<MessagePresenter> implements View.OnClickListener, MessagePresenter.MessageView {

    public ImageView avatarView;
    public TextView nameText, numberText, loginText, moreText;
    public ImageView settingIcon, messageIcon;
    public LinearLayout infoLayout, cashWithdrawalLayout, settlementLayout;
    public TextView todayText, sevenDaysText, thirtyDaysText, salesPieceText, profitText, salesForeheadText;
    public TextView toPayNumText, toSendNumText, toReceiveNumText, toBeServiceNumText, feedNumText;
    public AutoBanner autoBanner;
    public List<HomeBanner> bannerList;
    public CardView autoBannerCard, achievementCard;
    public UserInfo userInfo;
    public ImageView pointIcon;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }


    @Override
    public MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    public void postPresenterInit() {
        // Banners are requested once per presenter setup, while user data and counts are refreshed
        // on every resume.
        presenter.loadBanners();
    }

    /**
     * When authenticated, the header is drawn from the userInfo field, so callers set that field
     * first, as refreshUserState, reloadUserInfo and saveUserInfo do.
     */
    public final void refreshUserInfo() {
        if (UserManager.getInstance() == null) return;
        if (UserManager.getInstance().isAuthenticated()) {
            ImageLoader.displayWithPlaceholder(userInfo.getHeadPortrait(), avatarView, R.drawable.my_default_portrait);
            nameText.setText(userInfo.getRealName());
            numberText.setVisibility(View.VISIBLE);
            loginText.setVisibility(View.GONE);
            numberText.setText(userInfo.getPhone());
        } else {
            avatarView.setImageResource(R.drawable.my_default_portrait);
            nameText.setText("hi，您还未登录");
            numberText.setVisibility(View.GONE);
            loginText.setVisibility(View.VISIBLE);
            // Logged out, the four order badges are rewritten from a newly built OrderCount
            // instead of keeping the counts of a previous session.
            updateOrderCounts(new OrderCount());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUserState();
    }

    /**
     * With cached user info the header is drawn at once; otherwise the presenter is asked for it.
     * Order counts and the toggle state are requested in both authenticated cases.
     */
    public final void refreshUserState() {
        if (UserManager.getInstance().isAuthenticated()) {
            if (UserManager.getInstance().getUserInfo() != null) {
                userInfo = UserManager.getInstance().getUserInfo();
                refreshUserInfo();
            } else {
                presenter.loadUserInfo();
            }
            presenter.loadOrderCount();
            presenter.loadToggleState();
        } else {
            refreshUserInfo();
            presenter.refreshUnread();
        }
    }

    @Override
    public void initViews() {
        toPayNumText = findView(R.id.tv_to_pay_num);
        toSendNumText = findView(R.id.tv_to_send_num);
        toReceiveNumText = findView(R.id.tv_to_receive_num);
        toBeServiceNumText = findView(R.id.tv_to_be_service_num);
        feedNumText = findView(R.id.tv_feed_num);
        infoLayout = findView(R.id.ll_info);
        pointIcon = findView(R.id.iv_point);
        cashWithdrawalLayout = findView(R.id.ll_cash_withdrawal);
        settlementLayout = findView(R.id.ll_settlement);
        nameText = findView(R.id.tv_name);
        numberText = findView(R.id.tv_number);
        loginText = findView(R.id.tv_login);
        moreText = findView(R.id.tv_more);
        settingIcon = findView(R.id.iv_setting);
        messageIcon = findView(R.id.iv_message);
        todayText = findView(R.id.tv_today);
        sevenDaysText = findView(R.id.tv_seven);
        thirtyDaysText = findView(R.id.tv_thirty);
        salesPieceText = findView(R.id.tv_sales_piece_num);
        profitText = findView(R.id.tv_profit_num);
        salesForeheadText = findView(R.id.tv_sales_forehead_num);
        achievementCard = findView(R.id.cd_achievement);
        autoBannerCard = findView(R.id.cd_auto_banner);
        avatarView = findView(R.id.iv_avatar);
        // Today is the preselected period tab; exactly one of the three tabs stays selected
        // through onClick.
        todayText.setSelected(true);
        sevenDaysText.setSelected(false);
        thirtyDaysText.setSelected(false);

        cashWithdrawalLayout.setOnClickListener(this);
        settlementLayout.setOnClickListener(this);
        infoLayout.setOnClickListener(this);
        settingIcon.setOnClickListener(this);
        messageIcon.setOnClickListener(this);
        moreText.setOnClickListener(this);
        todayText.setOnClickListener(this);
        sevenDaysText.setOnClickListener(this);
        thirtyDaysText.setOnClickListener(this);
        achievementCard.setOnClickListener(this);
        findView(R.id.tv_service).setOnClickListener(this);
        findView(R.id.tv_feedback).setOnClickListener(this);
        findView(R.id.tv_official_school).setOnClickListener(this);
        findView(R.id.tv_look_all).setOnClickListener(this);
        findView(R.id.tv_to_pay).setOnClickListener(this);
        findView(R.id.tv_to_send).setOnClickListener(this);
        findView(R.id.tv_to_receive).setOnClickListener(this);
        findView(R.id.tv_to_be_service).setOnClickListener(this);
        findView(R.id.tv_common_question).setOnClickListener(this);
    }

    /**
     * An empty URL list hides the banner card and returns before any banner setup. Otherwise the
     * banner view is looked up and configured again on every call.
     */
    public final void setBanners(ArrayList<String> bannerUrls) {
        if (bannerUrls.size() == 0) {
            autoBannerCard.setVisibility(View.GONE);
            return;
        } else autoBannerCard.setVisibility(View.VISIBLE);
        autoBanner = findView(R.id.auto_banner);
        autoBanner.setGravity(Gravity.CENTER);
        autoBanner.setAutoPlay(true);
        autoBanner.setImageLoader((context, imageView, o) -> ImageLoader.display(o, imageView));
        autoBanner.setViewClick(position -> {
            // Banner clicks do nothing unless the login check passes.
            if (!LoginChecker.checkLogin()) {
                return;
            }
            // with more than one banner the clicked position is shifted by one
            HomeBanner homeBanner;
            if (bannerList.size() == 1) {
                homeBanner = bannerList.get(position);
            } else {
                // For example, with three banners a click reported at position 1 reads bannerList
                // index 0.
                homeBanner = bannerList.get(position - 1);
            }
            // Content types 2 and 4 treat content as a web address; type 3 parses it as an integer
            // id, and Integer.valueOf throws if it is not numeric. Any other type does nothing.
            if (homeBanner.getContentType() == 2 || homeBanner.getContentType() == 4) {
                NavigationKt.openWebView(homeBanner.getContent(), "");
            } else if (homeBanner.getContentType() == 3) {
                NavigationKt.openActivityDetail(Integer.valueOf(homeBanner.getContent()));
            }
        });
        autoBanner.setImageUrls(bannerUrls);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_info:
                NavigationKt.openUserInfo();
                break;
            case R.id.ll_cash_withdrawal:
                // The 0 and 1 arguments match the type values AccountMoneyFragment branches on: 0
                // for withdrawals, anything else for settlements.
                NavigationKt.openAccountMoney(0);
                break;
            case R.id.ll_settlement:
                NavigationKt.openAccountMoney(1);
                break;
            case R.id.cd_achievement:
                NavigationKt.openShopAchievement();
                break;
            case R.id.iv_setting:
                NavigationKt.openUserSetting();
                break;
            case R.id.iv_message:
                NavigationKt.openMessage();
                break;
            case R.id.tv_today:
                // Each period tab selects itself, clears the other two and writes that tab's own
                // three values into the sales fields.
                todayText.setSelected(true);
                sevenDaysText.setSelected(false);
                thirtyDaysText.setSelected(false);
                showSalesStats(333, 12, 700);
                break;
            case R.id.tv_seven:
                todayText.setSelected(false);
                sevenDaysText.setSelected(true);
                thirtyDaysText.setSelected(false);
                showSalesStats(50, 73, 160);
                break;
            case R.id.tv_thirty:
                todayText.setSelected(false);
                sevenDaysText.setSelected(false);
                thirtyDaysText.setSelected(true);
                showSalesStats(3, 5, 100);
                break;
            case R.id.tv_more:
                NavigationKt.openShopAchievement();
                break;
            case R.id.tv_service:
                // The service screen opens only after the login check passes.
                if (LoginChecker.checkLogin()) {
                    QiyuHelper.openConsultService(getActivity(), "客服", null);
                }
                break;
            case R.id.tv_feedback:
                NavigationKt.openFeedback();
                break;
            case R.id.tv_official_school:
                NavigationKt.openOfficialSchool();
                break;
            case R.id.tv_to_pay:
                // Order list indices: 0 shows all orders, 1 awaiting payment, 2 awaiting shipment,
                // 3 awaiting receipt.
                NavigationKt.openMyOrders(1);
                break;
            case R.id.tv_to_send:
                NavigationKt.openMyOrders(2);
                break;
            case R.id.tv_to_receive:
                NavigationKt.openMyOrders(3);
                break;
            case R.id.tv_to_be_service:
                NavigationKt.openMyOrderService();
                break;
            case R.id.tv_look_all:
                NavigationKt.openMyOrders(0);
                break;
            case R.id.tv_common_question:
                NavigationKt.openWebView("http://h5.mall.example/qa", "常见问题");
                break;
        }
    }

    public void reloadUserInfo() {
        userInfo = UserManager.getInstance().getUserInfo();
        refreshUserInfo();
    }

    /**
     * Stores the user in UserManager as logged in before redrawing, so later refreshUserState
     * calls find it cached.
     */
    public void saveUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        UserManager.getInstance().login(userInfo);
        refreshUserInfo();
    }

    /**
     * The URL list is built in the same order as bannerList, so a banner position maps back to its
     * HomeBanner; the local list shadows the field of the same name.
     */
    public void showBanners(List<HomeBanner> result) {
        bannerList = result;
        ArrayList<String> bannerList = new ArrayList<>();
        for (HomeBanner banner : this.bannerList) {
            bannerList.add(banner.getMainImage());
        }
        setBanners(bannerList);
    }

    /**
     * Any count above zero shows the dot; zero or a negative value hides it.
     */
    public void showPointBadge(int result) {
        pointIcon.setVisibility(result > 0 ? View.VISIBLE : View.GONE);
    }

    public void showOrderCount(OrderCount result) {
        updateOrderCounts(result);
    }

    public void showFeedBadge(Boolean result) {
        feedNumText.setVisibility(result ? View.VISIBLE : View.GONE);
    }

    /**
     * Each badge shows its count only when it is above zero; otherwise it is emptied and made
     * INVISIBLE, which keeps its layout space so the order icons do not shift. For example, a
     * waiting-payment count of 3 shows "3", and 0 hides it.
     */
    public final void updateOrderCounts(OrderCount orderCount) {
        if (orderCount.getWaitPaymentCount() > 0) {
            toPayNumText.setVisibility(View.VISIBLE);
            toPayNumText.setText(String.valueOf(orderCount.getWaitPaymentCount()));
        } else {
            toPayNumText.setVisibility(View.INVISIBLE);
            toPayNumText.setText("");
        }
        if (orderCount.getWaitDeliveryCount() > 0) {
            toSendNumText.setVisibility(View.VISIBLE);
            toSendNumText.setText(String.valueOf(orderCount.getWaitDeliveryCount()));
        } else {
            toSendNumText.setVisibility(View.INVISIBLE);
            toSendNumText.setText("");
        }
        if (orderCount.getWaitReceiptCount() > 0) {
            toReceiveNumText.setVisibility(View.VISIBLE);
            toReceiveNumText.setText(String.valueOf(orderCount.getWaitReceiptCount()));
        } else {
            toReceiveNumText.setVisibility(View.INVISIBLE);
            toReceiveNumText.setText("");
        }
        if (orderCount.getReturnCount() > 0) {
            toBeServiceNumText.setVisibility(View.VISIBLE);
            toBeServiceNumText.setText(String.valueOf(orderCount.getReturnCount()));
        } else {
            toBeServiceNumText.setVisibility(View.INVISIBLE);
            toBeServiceNumText.setText("");
        }
    }

    public final void showSalesStats(int todaySales, int todayProfit, int forehead) {
        salesPieceText.setText(String.valueOf(todaySales));
        profitText.setText(String.valueOf(todayProfit));
        salesForeheadText.setText(String.valueOf(forehead));
    }

    // 当通过 show and hide 控制 fragment 时
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment does not call onResume, so the login state is refreshed here
        // as well.
        if (!hidden) {
            refreshUserState();
        }
    }

    @Override
    public void logIndex(int index) {
        super.logIndex(index);
        // The unread count is refreshed on this call only for a logged-in user.
        if (UserManager.getInstance().isAuthenticated()) {
            presenter.refreshUnread();
        }

    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void onComplete() {
    }
}
