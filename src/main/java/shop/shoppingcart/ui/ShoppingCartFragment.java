/*
 * Shows the user's cart and drives checkout. On resume and in logIndex the login state is checked:
 * logged out clears the list, while logged in reloads all goods from GoodsInfoDb and passes them
 * to the presenter's checkLoseEfficacy. loadCart resets goodsList, cartBeanMap, cartItems and
 * loseEfficacyGoods and runs CartLoadTask, which refills them; the adapter shows cartItems.
 * Adapter listeners, the select-all checker and the settlement button then edit GoodsInfoDb and
 * these collections, keeping the total, totalAmount and the empty or enabled view state in step.
 */
package shop.shoppingcart.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.base.base.BaseActivity;
import com.shop.xiaolancang.bean.shoppingcart.GoodsInfo;
import com.shop.xiaolancang.bean.shoppingcart.ShoppingCartBean;
import com.union.xlc.R;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import app.ui.AppSettings;
import app.ui.BaseFragment;
import app.countdown.DensityUtils;
import app.constants.NavigationKt;
import app.order.adapter.ShoppingCartAdapter;
import app.order.adapter.ShoppingCartGoodsAdapter;
import app.order.presenter.CartCheckPresenter;
import app.share2.CountDown;
import app.decor.ListSpacingDecoration;
import app.core.shop.event.BuyClickEvent;
import app.model.ShowFlag;
import app.user.session.UserManager;
import app.cart.db.GoodsInfoDb;
import com.shop.app.route.LoginChecker;
import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * 功能：购物车 Fragment
 */
public class ShoppingCartFragment extends BaseFragment<CartCheckPresenter> implements CartCheckPresenter.CartCheckView, View.OnClickListener {


    public Toolbar toolbar;
    public LinearLayout emptyLayout;
    public TextView buyButton;
    public RecyclerView recyclerView;
    public ShoppingCartAdapter adapter;
    public ImageView checkerIcon;
    public LinearLayout checkerLayout; // 底部全选外层布局
    public TextView settlementButton;
    public TextView moneyText;
    public LinearLayout notificationLayout;


    /**
     * Flat list read by calculateTotal and goToCheckout; reloadCart and loadCart replace it, and
     * it is rebuilt from cartItems when a group empties, so it is not always the same list object.
     */
    public List<GoodsInfo> goodsList = new ArrayList<>();          // 所有的商品

    public List<GoodsInfo> loseEfficacyGoods = new ArrayList<>();  // 失效商品

    /**
     * Keyed by activity id; being a LinkedHashMap, it keeps groups in the order their first item
     * appeared.
     */
    public HashMap<Long, ShoppingCartBean> cartBeanMap = new LinkedHashMap<>();  //分类后的商品对应map 关系

    /**
     * Backing list given to the adapter in postPresenterInit; CartLoadTask fills it with the
     * groups and then the expired group.
     */
    public ArrayList<ShoppingCartBean> cartItems = new ArrayList<>();  //合并后的 item，只是需要多添加一个失效商品 和 组装商品item数据

    /**
     * Plain decimal text of the last shown total, parsed with Double.valueOf by updateViewState
     * and goToCheckout; initViews sets it to "0.0" via showTotal(0f).
     */
    public String totalAmount;

    /**
     * 是否需要创建 Toolbar
     */
    public boolean showToolbar = true;

    /**
     * 默认全选，所有未选中的时候 ，去选中所有，选中了的时候，取消所有
     */
    public boolean allSelected = true;

    /**
     * These accessors return the fragment's own collections, so CartLoadTask mutates the
     * fragment's state directly.
     */
    public static List getLoseEfficacyGoods(ShoppingCartFragment fragment) {
        return fragment.loseEfficacyGoods;
    }

    public static HashMap getCartBeanMap(ShoppingCartFragment fragment) {
        return fragment.cartBeanMap;
    }

    public static ArrayList getCartItems(ShoppingCartFragment fragment) {
        return fragment.cartItems;
    }

    public static ShoppingCartAdapter getAdapter(ShoppingCartFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Refresh hooks that CartLoadTask.onResult calls in this order: total, view state, select-all.
     */
    public static void refreshTotal(ShoppingCartFragment fragment) {
        fragment.calculateTotal();
    }

    public static void refreshViewState(ShoppingCartFragment fragment) {
        fragment.updateViewState();
    }

    public static void refreshSelectAll(ShoppingCartFragment fragment) {
        fragment.updateSelectAllState();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shoppingcart;
    }

    @Override
    public CartCheckPresenter createPresenter() {
        return new CartCheckPresenter();
    }

    @Override
    public void postPresenterInit() {
        // Uses recyclerView, which initViews assigns, so initViews must run before this.
        adapter = new ShoppingCartAdapter(cartItems, getActivity());
        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> {
            // Clearing expired goods deletes each of them from GoodsInfoDb and removes the clicked
            // row from cartItems; cartBeanMap and goodsList are left as they are.
            if (view.getId() == R.id.tv_clear_lose_efficacy) {
                // 处理清空失效商品事件
                final ShoppingCartBean loseEfficacyShoppingCartBean = cartItems.get(position);
                if (loseEfficacyShoppingCartBean.getGoodsInfos().size() != 0) {
                    for (final GoodsInfo goodsInfo : loseEfficacyShoppingCartBean.getGoodsInfos()) {
                        GoodsInfoDb.delete(goodsInfo);
                    }
                }
                cartItems.remove(position);
                refreshAdapter();
            }
        });
        // An emptied group is removed. The expired group has no ActivityInfo, so it returns early,
        // after a view refresh but before any map or goodsList change. A group that still has
        // items triggers a full reload from the database.
        adapter.setCartChangeListener(shoppingCart -> {
            if (shoppingCart.getGoodsInfos().size() <= 0) {
                // 移除掉整个购物车
                cartItems.remove(shoppingCart);
                // 商品全部被删除,失效商品单独处理
                if (shoppingCart.getActivityInfo() == null) {
                    refreshAdapter();
                    return;
                }
                cartBeanMap.remove(shoppingCart.getActivityInfo().getActivityId());

                // goodsList is rebuilt from the remaining groups, including the expired group if
                // present; calculateTotal then skips reason-2 items.
                goodsList.clear();

                final int size = cartItems.size();

                for (int index = 0; index < size; index++) {
                    goodsList.addAll(cartItems.get(index).getGoodsInfos());
                }

                refreshAdapter();
                // Select-all stays on while any group remains.
                allSelected = cartItems.size() != 0;
                calculateTotal();
            } else {
                reloadCart();
            }

        });

        // After the adapter finishes a refresh, select-all is recomputed from the groups and the
        // total from goodsList.
        adapter.setNotifyFinishListener((ShoppingCartGoodsAdapter.NotifyFinishListener) () -> {


            updateSelectAllState();

            calculateTotal();
        });
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void initViews() {
        toolbar = findView(R.id.tl_shopping_cart);
        // showToolbar has to be set before initViews, since it is read only here.
        toolbar.setVisibility(showToolbar ? View.VISIBLE : View.GONE);
        emptyLayout = findView(R.id.rl_empty);
        buyButton = findView(R.id.tv_buy);
        // After a passed login check, BuyClickEvent is posted; when the fragment has no toolbar it
        // also opens the main screen.
        buyButton.setOnClickListener(view -> { // 购物车中点击，回到首页
            if (LoginChecker.checkLogin()) {
                EventBus.getDefault().post(new BuyClickEvent());

                if (!showToolbar) {
                    NavigationKt.openMain();
                }
            }

        });
        recyclerView = findView(R.id.rv_shopping_cart);

        moneyText = findView(R.id.tv_money);

        checkerIcon = findView(R.id.iv_checker);

        checkerIcon.setOnClickListener(this);

        checkerLayout = findView(R.id.ll_checker);
        checkerLayout.setOnClickListener(this);

        settlementButton = findView(R.id.tv_settlement);
        settlementButton.setOnClickListener(v -> {
            goToCheckout();
        });
        notificationLayout = findView(R.id.ll_notification);

        // 布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(AppSettings.getAppContext()));

        // 设置间隔
        recyclerView.addItemDecoration(new ListSpacingDecoration(DensityUtils.dp2px(8.0F)));

        // Setting the total to zero here also gives totalAmount "0.0", so later Double.valueOf
        // calls have text to parse.
        showTotal(0f);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateLoginState();
    }

    /**
     * Logged out: the list is cleared and the notification bar hidden while keeping its space.
     * Logged in: the bar shows and the cart reloads.
     */
    public final void updateLoginState() {
        final boolean loggedIn = UserManager.getInstance().isLoggedIn();
        if (!loggedIn) {
            clearCart();
            notificationLayout.setVisibility(View.INVISIBLE);
            return;
        }
        notificationLayout.setVisibility(View.VISIBLE);
        reloadCart();
    }

    public final void reloadCart() {
        // The database list replaces goodsList before the presenter checks it for expired goods.
        goodsList = GoodsInfoDb.findAll();

        presenter.checkLoseEfficacy(goodsList);
    }

    /**
     * The icon is set to selected only when every non-type-2 group in the map is selected; the
     * loop stops at the first group that is not.
     */
    public final void updateSelectAllState() {
        // Starting from false means an empty map, or one with only type-2 groups, leaves the icon
        // unselected.
        boolean selectAll = false;
        final Set<Long> ids = cartBeanMap.keySet();
        final Iterator<Long> iterator = ids.iterator();
        // 更新全選狀態
        while (iterator.hasNext()) {
            final Long next = iterator.next();
            final ShoppingCartBean shoppingCartBean = cartBeanMap.get(next);
            if (shoppingCartBean != null &&
                    shoppingCartBean.getItemType() != 2) {
                selectAll = shoppingCartBean.isSelect();
                if (!selectAll) break;
            }
        }
        setSelectAllChecked(selectAll);
    }

    /**
     * 判断 总价
     */
    public final void calculateTotal() {
        double totalPrice = 0f;   // 購物車的總價
        for (final GoodsInfo goodsInfo : goodsList) {
            // A goods item counts only if it has a settlement price, is checked, belongs to the
            // current user and is not expired (reason 2). For price "2.5" and number 4 it adds
            // 10.0.
            if (!StringUtils.isEmpty(goodsInfo.getSettlementPrice()) && goodsInfo.getIsChecked() == 1 && UserManager.getInstance().getUserInfo() != null && goodsInfo.getUserId() == UserManager.getInstance().getUserInfo().getId() && goodsInfo.getReason() != 2) {
                // A non-numeric price makes Double.valueOf throw NumberFormatException, which this
                // method does not catch.
                final double goodsPrice = Double.valueOf(goodsInfo.getSettlementPrice()) * goodsInfo.getNumber();
                totalPrice = addPrices(Double.valueOf(totalPrice), goodsPrice);
            }
        }

        // The double total is shown as plain decimal text, so a large total such as 10000000
        // prints as "10000000".
        showTotal(BigDecimal.valueOf(totalPrice).toPlainString(), totalPrice <= 0d);
    }

    /**
     * double类型求和避免运算的精度缺失
     */
    public Double addPrices(Double arg1, Double arg2) {

        // Each double is turned into its shortest decimal text before adding, so 0.1 plus 0.2
        // gives 0.3 instead of the 0.30000000000000004 of plain double addition. A null argument
        // throws when unboxed.
        BigDecimal bd1 = new BigDecimal(Double.toString(arg1));
        BigDecimal bd2 = new BigDecimal(Double.toString(arg2));
        return bd1.add(bd2).doubleValue();
    }


    /**
     * 刷新总价
     */
    public final void showTotal(float total) {
        // String.valueOf(0f) is "0.0", so a zero total appears as "合计：¥0.0" and marks the button
        // unselected.
        showTotal(String.valueOf(total), total <= 0f);
    }

    /**
     * 按金额文本刷新总价
     */
    private void showTotal(String amount, boolean empty) {
        final String str = "合计：¥" + amount;

        totalAmount = amount;

        // The prefix has no digits, so the first match is the amount itself: for amount "12.5" the
        // index is 4 and index 3 holds ¥.
        final int doubleEndIndex = str.indexOf(amount);

        final SpannableString spanString = new SpannableString(str);
        final ForegroundColorSpan secondForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#E53030"));
        spanString.setSpan(secondForegroundColorSpan, str.indexOf("¥"), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        final AbsoluteSizeSpan thirdSizeSpan = new AbsoluteSizeSpan(20, true);

        spanString.setSpan(thirdSizeSpan, doubleEndIndex, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        final StyleSpan typeFaceSpan = new StyleSpan(Typeface.BOLD);
        final AbsoluteSizeSpan forthSizeSpan = new AbsoluteSizeSpan(14, true);

        // ¥ alone gets size 14 while the amount gets size 20; bold and the color run from ¥ to the
        // end.
        spanString.setSpan(forthSizeSpan, doubleEndIndex - 1, doubleEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(typeFaceSpan, doubleEndIndex - 1, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        moneyText.setText(spanString);

        // Only the background changes here; enabling the button is left to updateViewState.
        settlementButton.setBackgroundResource(empty ? R.drawable.shoppingcart_bg_un_select_settlement : R.drawable.shoppingcart_bg_select_settlement);
    }

    /**
     * 刷新列表
     */
    public final void refreshAdapter() {
        adapter.notifyDataSetChanged();
        updateViewState();
    }

    /**
     * 刷新 商品列表空 页面显示状态
     */
    public final void updateViewState() {

        // Emptiness is judged by cartItems, so a cart holding only the expired group still counts
        // as non-empty.
        emptyLayout.setVisibility(cartItems.size() == 0 ? View.VISIBLE : View.GONE);

        recyclerView.setVisibility(cartItems.size() == 0 ? View.GONE : View.VISIBLE);

        if (emptyLayout.getVisibility() == View.VISIBLE) {
            if (!UserManager.getInstance().isLoggedIn()) {
                ((TextView) findView(R.id.noContentText)).setText("您还未登录");
                ((TextView) findView(R.id.tv_buy)).setText("请登录");
            } else {

                ((TextView) findView(R.id.noContentText)).setText("购物车空空");
                ((TextView) findView(R.id.tv_buy)).setText("去选购商品");
            }
            // With an empty cart the bubble flag is turned off and ShowFlag(false) is posted;
            // otherwise ShowFlag(true).
            AppSettings.setCartBobbleShown(false);
            EventBus.getDefault().post(new ShowFlag(false));
        } else {
            EventBus.getDefault().post(new ShowFlag(true));
        }

        // An empty cart resets select-all and disables both the settlement button and the checker
        // icon.
        if (cartItems.size() == 0) {
            allSelected = false;
            setSelectAllChecked(false);
            settlementButton.setBackgroundResource(R.drawable.shoppingcart_bg_un_select_settlement);
            settlementButton.setEnabled(false);
            checkerIcon.setEnabled(false);
        } else {
            try {
                // A positive totalAmount enables both controls; a zero total changes nothing here,
                // and a parse failure is only printed.
                if (Double.valueOf(totalAmount) > 0d) {
                    settlementButton.setBackgroundResource(R.drawable.shoppingcart_bg_select_settlement);
                    settlementButton.setEnabled(true);
                    checkerIcon.setEnabled(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置图标
     */
    public final void setSelectAllChecked(boolean isAllChecker) {
        // Keeps allSelected in step with the icon so the next checker click toggles from the shown
        // state.
        this.allSelected = isAllChecker;
        checkerIcon.setImageResource(isAllChecker ? R.drawable.shoppingcart_ic_select : R.drawable.shoppingcart_ic_un_select);
    }

    /**
     * 点击跳转到结算页面
     */
    public final void goToCheckout() {
        // totalAmount decides whether anything is selected; the goods passed on are filtered like
        // calculateTotal's, except that the price is not checked for emptiness.
        if (Double.valueOf(totalAmount) <= 0d) {
            ToastUtils.show("请选择商品");
            return;
        }

        final ArrayList<GoodsInfo> goodsInfos = new ArrayList<>();

        final int goodsSize = goodsList.size();

        for (int i = 0; i < goodsSize; i++) {
            final GoodsInfo goodsInfo = goodsList.get(i);
            if (goodsInfo.getIsChecked() == 1
                    && goodsInfo.getUserId() == UserManager.getInstance().getUserInfo().getId()
                    && goodsInfo.getReason() != 2) {
                goodsInfos.add(goodsInfo);
            }
        }

        // Both the selected goods and the total text go to the confirm-order screen.
        NavigationKt.openConfirmOrder(goodsInfos, totalAmount);
    }

    /**
     * Starts a fresh grouping pass: all derived collections are emptied in place before
     * CartLoadTask refills them from the same list.
     */
    public void loadCart(List<GoodsInfo> cartGoods) {
        // 记录所有的商品信息
        goodsList = cartGoods;
        // 清除已保存的分类数据
        cartBeanMap.clear();
        // 清除已经分类
        cartItems.clear();
        // 清除多有已知的失效商品列表
        loseEfficacyGoods.clear();

        // 加载商品信息
        CountDown.runTask(new CartLoadTask(this, cartGoods));
    }

    /**
     * Only cartItems is cleared; goodsList and cartBeanMap keep their contents until the next
     * load.
     */
    public void clearCart() {
        this.cartItems.clear();
        showTotal(0f);
        updateViewState();
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void onComplete() {
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getContext();
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.iv_checker || id == R.id.ll_checker) {
            // Nothing toggles when logged out, when the only group is the expired one, or when the
            // list is empty.
            if (UserManager.getInstance() != null && !UserManager.getInstance().isLoggedIn()) {
                return;
            }
            if (cartItems.size() == 1 && cartItems.get(0).getItemType() == 2) {
                return;
            }
            if (cartItems.size() == 0) {
                return;
            }
            allSelected = !allSelected;
            setSelectAllChecked(allSelected);
            // Every group, the expired one included, and every item take the new state, and each
            // item is saved to GoodsInfoDb before the list and total are refreshed.
            for (final ShoppingCartBean bean : cartItems) {

                bean.setSelect(allSelected);
                for (final GoodsInfo goodsInfo : bean.getGoodsInfos()) {
                    goodsInfo.setIsChecked(allSelected ? 1 : 0);
                    GoodsInfoDb.save(goodsInfo);
                }
            }
            adapter.notifyDataSetChanged();
            calculateTotal();
        }
    }

    @Override
    public void logIndex(int index) {
        // Each logIndex call re-runs the login check after the base class handles it.
        super.logIndex(index);
        updateLoginState();
    }
}
