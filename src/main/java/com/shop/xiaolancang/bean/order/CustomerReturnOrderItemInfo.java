/*
 * Plain holder of one customer return request: fields with getters and setters and no logic, all
 * null or 0 until set. MyReturnOrderItemInfo extends it with the refunded amount, actions and
 * return address, so a field added or renamed here reaches both.
 */
package com.shop.xiaolancang.bean.order;

import com.shop.xiaolancang.bean.SkuListBean;
import java.util.List;

/**
 * One return (after-sale) request of a customer of the user's shop (list and detail).
 */
public class CustomerReturnOrderItemInfo {

    private String returnNo;
    private String orderNo;
    /** 10 is the first (under review) state. */
    private int status;
    /**
     * Display text set independently of status; nothing here keeps the two in step.
     */
    private String statusDesc;
    private String returnTypeDesc;
    private String reasonDesc;
    /** Amount as display text. */
    private String returnAmount;
    /** Display text. */
    private String returnApplyTime;
    /** Review remark. */
    private String reviewerCheck;
    /**
     * Stored apart from skuList and never derived from its size, so the two can differ.
     */
    private int goodsNum;
    /**
     * Null until set, which is not the same as an empty list.
     */
    private List<SkuListBean> skuList;

    public CustomerReturnOrderItemInfo() {
    }

    public String getReturnNo() {
        return returnNo;
    }

    public void setReturnNo(String returnNo) {
        this.returnNo = returnNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getReturnTypeDesc() {
        return returnTypeDesc;
    }

    public void setReturnTypeDesc(String returnTypeDesc) {
        this.returnTypeDesc = returnTypeDesc;
    }

    public String getReasonDesc() {
        return reasonDesc;
    }

    public void setReasonDesc(String reasonDesc) {
        this.reasonDesc = reasonDesc;
    }

    public String getReturnAmount() {
        return returnAmount;
    }

    public void setReturnAmount(String returnAmount) {
        this.returnAmount = returnAmount;
    }

    public String getReturnApplyTime() {
        return returnApplyTime;
    }

    public void setReturnApplyTime(String returnApplyTime) {
        this.returnApplyTime = returnApplyTime;
    }

    public String getReviewerCheck() {
        return reviewerCheck;
    }

    public void setReviewerCheck(String reviewerCheck) {
        this.reviewerCheck = reviewerCheck;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public List<SkuListBean> getSkuList() {
        // Returns the stored list itself, not a copy, so a caller's changes show up in this
        // object.
        return skuList;
    }

    public void setSkuList(List<SkuListBean> skuList) {
        this.skuList = skuList;
    }
}
