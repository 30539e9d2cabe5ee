/*
 * A dialog anchored to the bottom of the screen where the user picks spec values and a quantity
 * for one goods item, then writes the chosen SKU into the local cart store. The goods bean and the
 * SKU list travel in the fragment arguments: setExtraBean and setSkus put them there after
 * newInstance, and onCreate reads them back. onViewCreated binds the views. initGoodsView then
 * shows the name, image and base price, and getSpecList groups the SKUs' spec values into one
 * adapter row per spec. On the add button, addShoppingCart resolves the selected SKU and checks
 * stock. It then either increases a matching cart row or saves a new one, notifies the listener
 * and dismisses.
 */
package app.dialog.share;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.DialogFragment;

import com.shop.base.widget.FlowLayout;
import com.shop.xiaolancang.bean.SkuListBean;
import com.shop.xiaolancang.bean.shoppingcart.GoodsInfo;
import com.shop.xiaolancang.bean.shoppingcart.LocalAddShoppingCartExtraBean;
import com.shop.xiaolancang.bean.shoppingcart.LocalSpecListBean;
import com.union.xlc.R;

import app.ui.AppSettings;
import app.constants.ImageLoader;
import app.order.adapter.SpecListAdapter;
import app.cart.db.GoodsInfoDb;
import app.model.ShowFlag;
import app.user.session.UserManager;
import app.share2.PriceCalculator;

import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 添加购物车弹窗
 */

public class AddToCartDialog extends DialogFragment implements View.OnClickListener {
    private TextView tvReduce;
    private TextView tvNumber;
    private TextView tvAdd;
    private ImageView ivClose;
    private ImageView ivGoods;
    private TextView tvAddPurchase;
    private RecyclerView rvSku;
    private TextView tvRetailPrice;
    private TextView tvGoodName;
    private EditText etRemark;
    /**
     * Each SKU carries its spec values in getSpecValueList. This field is replaced from the
     * arguments in onCreate.
     */
    private List<SkuListBean> list = new ArrayList<>();//所有的sku数据
    private LocalAddShoppingCartExtraBean addShoppingCartExtraBean;//添加购物车物品的详情
    private List<LocalSpecListBean> dataBeans = new ArrayList<>();
    /**
     * Keyed by spec name. Insertion order is kept, so rows come out in the order each spec first
     * occurs across the SKUs.
     */
    private Map<String, LocalSpecListBean> specNameValuesMap = new LinkedHashMap<>();
    /**
     * The minus button keeps this at 1 or more. There is no upper bound until addShoppingCart
     * compares it with the matched SKU's stock.
     */
    private int number = 1;
    /**
     * 第一个属性
     */
    String property1 = "";
    /**
     * 第二个属性
     */
    String property2 = "";
    /**
     * Created in initGoodsView, so it exists before getSpecList calls notifyDataSetChanged on it.
     */
    private SpecListAdapter skuAdapter;
    //每一行规格对应的标签布局
    private Map<Integer, FlowLayout> propertyMap = new HashMap<>();
    /**
     * 当前选中的 sku数据对象
     */
    SkuListBean skuListBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add_shopping_cart, container, false);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1 is DialogFragment.STYLE_NO_TITLE.
        setStyle(1, R.style.DialogTheme
        );
        // The goods and their SKUs come back from the arguments when the system recreates the dialog.
        addShoppingCartExtraBean = getArguments().getParcelable("extraBean");
        // Both keys must have been filled by setExtraBean and setSkus before showing. Otherwise
        // these fields are null when initGoodsView and getSpecList read them.
        list = (List<SkuListBean>) getArguments().getSerializable("skus");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvReduce = view.findViewById(R.id.tv_reduce);
        tvAdd = view.findViewById(R.id.tv_add);
        tvRetailPrice = view.findViewById(R.id.tv_retail_price);
        tvNumber = view.findViewById(R.id.tv_number);
        tvAddPurchase = view.findViewById(R.id.tv_add_purchase);
        tvAddPurchase.setOnClickListener(this);
        tvReduce.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        tvNumber.setOnClickListener(this);

        ivClose = view.findViewById(R.id.iv_close);
        ivGoods = view.findViewById(R.id.iv_pic);
        ivClose.setOnClickListener(this);
        rvSku = view.findViewById(R.id.rv_sku);
        etRemark = view.findViewById(R.id.et_remark);
        tvGoodName = view.findViewById(R.id.tv_goods_name);
        // Must run before getSpecList, because it creates the adapter that getSpecList refreshes.
        initGoodsView();
        getSpecList();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog, so the window setup is
        // skipped then.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            //去掉dialogfragment的边距
            window.setGravity(Gravity.BOTTOM);
            // Full screen width, with height following the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //设置动画
            window.setWindowAnimations(R.style.DialogAnimBottomToUp);
        }
    }

    /**
     * 初始化商品数据
     */
    private void initGoodsView() {
        tvGoodName.setText(addShoppingCartExtraBean.getGoodName());
        ImageLoader.display(addShoppingCartExtraBean.getMainImage(), ivGoods);
        rvSku.setLayoutManager(new LinearLayoutManager(getContext()));
        skuAdapter = new SpecListAdapter(R.layout.new_item_sku_property, dataBeans);
        skuAdapter.setSelectListener(new SpecClickListener(this));
        rvSku.setAdapter(skuAdapter);
        // If the price lookup or calculation throws, the error is only printed and the price text
        // stays as the layout set it.
        try {
            String price;
            // Users without a shop see PriceCalculator's result from the settlement and agency
            // prices, while shop users see the plain settlement price. addShoppingCart and
            // refreshPrice apply the same rule.
            if (!UserManager.getInstance().isHaveShop()) {//非门店
                price = String.valueOf(PriceCalculator.calculate(Double.valueOf(addShoppingCartExtraBean.getSettlementPrice()), addShoppingCartExtraBean.getAgencyPrice()));
            } else {
                price = String.valueOf(addShoppingCartExtraBean.getSettlementPrice());
            }
            tvRetailPrice.setText("¥" + price);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取所有的sku数据
     */
    private void getSpecList() {
        // The first pass groups every SKU's spec values by spec name. Example: SKUs (red, S),
        // (red, M) and (blue, S) give 颜色 → [red, blue] and size → [S, M].
        for (int i = 0; i < list.size(); i++) {//遍历所有的销售方式
            for (int j = 0; j < list.get(i).getSpecValueList().size(); j++) {
                SkuListBean.SkuBean skuBean = list.get(i).getSpecValueList().get(j);
                if (skuBean != null) {
                    // Grouping is by spec name, so specs sharing a name merge under the spec id of
                    // the first one seen.
                    if (specNameValuesMap.containsKey(skuBean.getSpec())) {
                        LocalSpecListBean valuesBeanX = specNameValuesMap.get(skuBean.getSpec());
                        if (valuesBeanX != null) {
                            int k = 0;
                            boolean isContain = false;
                            int size = valuesBeanX.getValues().size();
                            for (; k < size; k++) {
                                // Values are deduplicated by spec value id, not by text.
                                if (valuesBeanX.getValues().get(k).getId() == skuBean.getSpecValueId()) {
                                    isContain = true;
                                    break;
                                }
                            }
                            if (!isContain) {
                                valuesBeanX.getValues().add(new LocalSpecListBean.LocalValuesBeanXXX(skuBean.getSpecValueId(), skuBean.getSpecValue()));
                            }
                        }
                    } else {
                        LocalSpecListBean valuesBeanX = new LocalSpecListBean();
                        valuesBeanX.setSpecId(skuBean.getSpecId());
                        valuesBeanX.setSpecName(skuBean.getSpec());
                        LocalSpecListBean.LocalValuesBeanXXX valuesBeanXX = new LocalSpecListBean.LocalValuesBeanXXX(skuBean.getSpecValueId(), skuBean.getSpecValue());
                        valuesBeanX.getValues().add(valuesBeanXX);
                        specNameValuesMap.put(skuBean.getSpec(), valuesBeanX);
                    }
                }
            }
        }

        //遍历所有组别
        for (Map.Entry<String, LocalSpecListBean> entry : specNameValuesMap.entrySet()) {
            //将其添加到规格列表中
            LocalSpecListBean specName = entry.getValue();
            // The second pass copies the groups in map order into the list the adapter renders.
            dataBeans.add(specName);
            //dataBeans 刚有两项并且第一个的规格不是 "颜色" 时, 把第二个放到第一个位置
            if (dataBeans.size() == 2 && !dataBeans.get(0).getSpecName().equals("颜色")) {
                LocalSpecListBean valuesBeanX = dataBeans.get(1);
                // Example: the map order is size, 颜色. The list becomes [size, 颜色], then [颜色, size,
                // 颜色] after the insert, and [颜色, size] after the removal. The swap happens
                // whenever the first is not 颜色, whatever the second is. It is tested only at size
                // 2, so only the first two rows can move.
                dataBeans.add(0, valuesBeanX);
                dataBeans.remove(dataBeans.size() - 1); //删除列表中的最后一个元素
            }

            // Runs once per spec group.
            skuAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // tv_number has the listener too, but no case here, so tapping the number does nothing.
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_reduce:
                // The quantity stops at 1.
                if (number > 1) {
                    number--;
                    tvNumber.setText(String.valueOf(number));
                } else {
                    ToastUtils.show("宝贝不能在少了 ");
                }
                break;
            case R.id.tv_add:
                number++;
                tvNumber.setText(String.valueOf(number));
                break;
            case R.id.tv_add_purchase:
                addShoppingCart();
                break;
        }
    }

    private void addShoppingCart() {
        // With no SKUs, the button does nothing and shows no message.
        if (list.size() == 0) {
            return;
        }
        GoodsInfo goodsInfo = new GoodsInfo();
        goodsInfo.setCuttingOrderTime(addShoppingCartExtraBean.getCuttingOrderTime());
        goodsInfo.setActivityId(addShoppingCartExtraBean.getActivityId());
        goodsInfo.setActivityName(addShoppingCartExtraBean.getActivityName());
        // Prices come from skuListBean. Stock, codes and supplier come from the SKU that
        // findMatchingSku returns.
        if (skuListBean == null) {
            ToastUtils.show("请选择商品属性");
            return;
        } else {
            goodsInfo.setRetailPrice(skuListBean.getRetailPrice() + "");
            String price;
            if (!UserManager.getInstance().isHaveShop()) {
                price = String.valueOf(PriceCalculator.calculate(skuListBean.getSettlementPrice(), skuListBean.getAgencyPrice()));
            } else {
                price = String.valueOf(skuListBean.getSettlementPrice());
            }
            goodsInfo.setSettlementPrice(price);
        }
        goodsInfo.setCuttingOrderTime(addShoppingCartExtraBean.getCuttingOrderTime());
        goodsInfo.setIsChecked(1);
        goodsInfo.setGoodId(addShoppingCartExtraBean.getGoodId());
        goodsInfo.setGoodName(addShoppingCartExtraBean.getGoodName());

        // Also refreshes property1 and property2, which feed the SKU text set below.
        SkuListBean skuBean1 = findMatchingSku();
        if (skuBean1 == null) {
            ToastUtils.show("请选择商品属性");
            return;
        }

        // Only the quantity chosen in this dialog is compared with stock.
        if (number > skuBean1.getStock()) {
            ToastUtils.show("超出数量范围");
            return;
        }
        goodsInfo.setNumber(number);
        goodsInfo.setRemark(etRemark.getText().toString());
        goodsInfo.setSupplierId(skuBean1.getSupplierId());
        goodsInfo.setSpuCode(skuBean1.getSpuCode());
        // Example: "red;  S", with two spaces after the semicolon.
        goodsInfo.setSku(property1 + ";  " + property2);
        goodsInfo.setSkuCode(skuBean1.getSkuCode());
        goodsInfo.setMainImage(addShoppingCartExtraBean.getMainImage());
        goodsInfo.setSkuVersion(skuBean1.getSkuVersion());
        goodsInfo.setUserId(UserManager.getInstance().getUserInfo().getId());
        // A cart row counts as the same item only when spu code, activity id, user id and sku code
        // all match. The first such row gets this quantity added and is saved instead of the new
        // row.
        List<GoodsInfo> cartGoodss = GoodsInfoDb.findAll();
        boolean isReplace = false;
        for (GoodsInfo cartGoods : cartGoodss) {
            if (cartGoods.getSpuCode().equals(goodsInfo.getSpuCode())) {
                if (goodsInfo.getActivityId() == cartGoods.getActivityId()) {//相同商品
                    if (cartGoods.getUserId() == UserManager.getInstance().getUserInfo().getId()) {
                        if (goodsInfo.getSkuCode().equals(cartGoods.getSkuCode())) { //sku相同
                            isReplace = true;
                            cartGoods.setNumber(cartGoods.getNumber() + number);
                            finishAddToCart(cartGoods);
                            break;
                        }
                    }
                }
            }
        }
        // No matching row, so the new goods entry is saved.
        if (!isReplace) {
            finishAddToCart(goodsInfo);
        }
    }

    //完成
    private void finishAddToCart(GoodsInfo goodsInfo) {
        GoodsInfoDb.save(goodsInfo);
        if (addListener != null) {
            // Reports the quantity picked in this dialog, not a merged row's total.
            addListener.onCountChanged(number);
        }
        ToastUtils.show("添加购物车成功");
        AppSettings.setCartBobbleShown(true);
        // Tells EventBus subscribers of ShowFlag to show the cart indicator.
        org.greenrobot.eventbus.EventBus.getDefault().post(new ShowFlag(true));
        dismiss();
    }

    /**
     * Find the correct Sku based on the specification.
     *
     * @return Sku
     */
    SkuListBean findMatchingSku() {
        // Assumes propertyMap keys run 0 to size−1. Row 0 fills property1 and every later row
        // overwrites property2 with its first selected tag. A row with no selected tag leaves its
        // property at its previous value, "" at first.
        for (int i = 0, len = propertyMap.size(); i < len; i++) {
            FlowLayout layout = propertyMap.get(i);
            for (int j = 0, size = layout.getChildCount(); j < size; j++) {
                TextView tv = (TextView) layout.getChildAt(j);
                if (tv.isSelected()) {
                    if (i == 0) {
                        property1 = tv.getText().toString();
                    } else {
                        property2 = tv.getText().toString();
                    }
                    break;
                }
            }
        }

        // Only the first two spec values of each SKU are compared, in either order. For example,
        // property1 "red" and property2 "S" also match a SKU listed as (S, red). SKUs with fewer
        // than two values are skipped, so a single-spec item returns null.
        for (int i = 0; i < list.size(); i++) {
            SkuListBean skuBean = list.get(i);

            ArrayList<SkuListBean.SkuBean> specs = skuBean.getSpecValueList();
            if (specs.size() < 2) {
                continue;
            }
            String s1 = specs.get(0).getSpecValue();
            String s2 = specs.get(1).getSpecValue();
            if ((s1.equals(property1) && s2.equals(property2))
                    || (s1.equals(property2) && s2.equals(property1))) {
                return skuBean;
            }
        }
        return null;
    }

    /**
     * Refresh price.
     */
    void refreshPrice(SkuListBean sku) {
        // A null SKU leaves the shown price as it is.
        if (sku == null) {
            return;
        }
        String price;
        if (!UserManager.getInstance().isHaveShop()) {
            price = String.valueOf(PriceCalculator.calculate(sku.getSettlementPrice(), sku.getAgencyPrice()));
        } else {
            price = String.valueOf(sku.getSettlementPrice());
        }
        tvRetailPrice.setText("¥" + price);
    }


    /**
     * The title is stored under "tittle". The caller must then call setExtraBean and setSkus,
     * because onCreate reads those keys from this same Bundle.
     */
    public static AddToCartDialog newInstance(String tittle) {
        AddToCartDialog fragment = new AddToCartDialog();
        Bundle args = new Bundle();
        args.putString("tittle", tittle);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Called after the cart entry is saved, with the quantity chosen in the dialog.
     */
    public interface AddCartListener {
        void onCountChanged(int number);
    }


    private AddCartListener addListener;

    public void setAddListener(AddCartListener addListener) {
        this.addListener = addListener;
    }

    /** The SKUs of the goods; set on a dialog from newInstance, before it is shown. */
    public List<SkuListBean> getSkus() {
        return list;
    }

    public void setSkus(List<SkuListBean> skus) {
        this.list = skus;
        // Needs the Bundle from newInstance. The copy into an ArrayList gives putSerializable a
        // Serializable list.
        getArguments().putSerializable("skus", new ArrayList<>(skus));
    }

    /** The goods being added; set on a dialog from newInstance, before it is shown. */
    public LocalAddShoppingCartExtraBean getExtraBean() {
        return addShoppingCartExtraBean;
    }

    public void setExtraBean(LocalAddShoppingCartExtraBean extraBean) {
        this.addShoppingCartExtraBean = extraBean;
        // Also stored in the arguments so onCreate finds the bean after the fragment is recreated.
        getArguments().putParcelable("extraBean", extraBean);
    }

}
