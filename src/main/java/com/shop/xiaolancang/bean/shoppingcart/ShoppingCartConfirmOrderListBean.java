package com.shop.xiaolancang.bean.shoppingcart;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.shop.xiaolancang.bean.address.AddressInfo;

import java.util.List;

/**
 * One row of the confirm-order list. type picks which part it is and which fields it uses:
 * 1 the delivery address, 2 one cart group of goods, 3 the payment choice. Built locally, never
 * read from the server.
 */
public class ShoppingCartConfirmOrderListBean implements MultiItemEntity {

    private int type;
    /** Row type 1. */
    private AddressInfo addressInfo;
    /** Row type 2. */
    private ShoppingCartBean shoppingCartBean;
    /** Row type 3: the order total as text. */
    private String totalValue;
    /** Row type 3: the chosen way to pay, 1 Alipay, 2 WeChat, 3 on account. */
    private int payWay;
    /** Row type 3: the channel types the server offers (1 Alipay, 2 WeChat). */
    private List<Integer> payType;

    public ShoppingCartConfirmOrderListBean() {
    }

    /**
     * The row type the multi-type adapter lays this row out with; the same value as type.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public AddressInfo getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(AddressInfo addressInfo) {
        this.addressInfo = addressInfo;
    }

    public ShoppingCartBean getShoppingCartBean() {
        return shoppingCartBean;
    }

    public void setShoppingCartBean(ShoppingCartBean shoppingCartBean) {
        this.shoppingCartBean = shoppingCartBean;
    }

    public String getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(String totalValue) {
        this.totalValue = totalValue;
    }

    public int getPayWay() {
        return payWay;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public List<Integer> getPayType() {
        return payType;
    }

    public void setPayType(List<Integer> payType) {
        this.payType = payType;
    }
}
