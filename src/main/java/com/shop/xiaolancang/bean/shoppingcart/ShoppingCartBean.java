/*
 * Groups the GoodsInfo items that share one ActivityInfo into a single cart entry for a multi-type
 * list adapter, which calls getItemType to pick the entry's view. addGoodsInfos both appends an
 * item and adds its settlement price to totalValue. The list and the total therefore stay in step
 * only while items are added through that method.
 */
package com.shop.xiaolancang.bean.shoppingcart;

import app.order.adapter.ShoppingCartGoodsAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车bean类
 */
public class ShoppingCartBean implements MultiItemEntity {
    public List<GoodsInfo> goodsInfos = new ArrayList<>();
    public ActivityInfo activityInfo;
    public double totalValue;
    /**
     * Returned by getItemType, so every entry is view type 1 unless setType changes it.
     */
    public int type = 1;
    public boolean isSelect = false;

    public int goodsNumber;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ActivityInfo getActivityInfo() {
        return activityInfo;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setActivityInfo(ActivityInfo activityInfo) {
        this.activityInfo = activityInfo;
    }

    public List<GoodsInfo> getGoodsInfos() {
        return goodsInfos;
    }

    public void addGoodsInfos(GoodsInfo goodsInfos) {
        this.goodsInfos.add(goodsInfos);
        // Each item adds its settlement price once, whatever its number field holds.
        totalValue = add(totalValue, Double.valueOf(goodsInfos.getSettlementPrice()));
    }

    public Double add(Double d1, Double d2) {
        // Going through Double.toString keeps the decimal digits as printed. Adding 0.1 and 0.2
        // this way gives 0.3 rather than 0.30000000000000004.
        BigDecimal bd1 = new BigDecimal(Double.toString(d1));
        BigDecimal bd2 = new BigDecimal(Double.toString(d2));
        return bd1.add(bd2).doubleValue();
    }

    /**
     * Replaces the list without recomputing totalValue.
     */
    public void setGoodsInfos(List<GoodsInfo> goodsInfos) {
        this.goodsInfos = goodsInfos;
    }

    public double getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(double totalValue) {
        this.totalValue = totalValue;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public ShoppingCartGoodsAdapter shoppingCartGoodsAdapter;

    public ShoppingCartGoodsAdapter getShoppingCartGoodsAdapter() {
        return shoppingCartGoodsAdapter;
    }

    public void setShoppingCartGoodsAdapter(ShoppingCartGoodsAdapter shoppingCartGoodsAdapter) {
        this.shoppingCartGoodsAdapter = shoppingCartGoodsAdapter;
    }
}
