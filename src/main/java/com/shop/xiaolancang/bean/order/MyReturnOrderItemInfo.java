package com.shop.xiaolancang.bean.order;

import com.shop.xiaolancang.bean.SkuListBean;
import java.util.List;

/**
 * One of the user's own return (after-sale) requests, with the address to send goods back to.
 */
public class MyReturnOrderItemInfo {

    private String returnNo;
    private String orderNo;
    /** 10 is the first (under review) state. */
    private int status;
    private String statusDesc;
    private String returnTypeDesc;
    private String reasonDesc;
    /** Amount as display text. */
    private String returnAmount;
    /** Amount actually refunded as text; null or "0" while there is none. */
    private String actualAmount;
    /** Display text. */
    private String returnApplyTime;
    /** Review remark. */
    private String reviewerCheck;
    /** Action labels offered for the request, separated by "|". */
    private String operate;
    private boolean isShowReturnAddress;
    private String returnName;
    private String returnPhone;
    private String returnAddress;
    private List<SkuListBean> skuList;

    public MyReturnOrderItemInfo() {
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

    public String getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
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

    public String getOperate() {
        return operate;
    }

    public void setOperate(String operate) {
        this.operate = operate;
    }

    public boolean isShowReturnAddress() {
        return isShowReturnAddress;
    }

    public void setShowReturnAddress(boolean isShowReturnAddress) {
        this.isShowReturnAddress = isShowReturnAddress;
    }

    public String getReturnName() {
        return returnName;
    }

    public void setReturnName(String returnName) {
        this.returnName = returnName;
    }

    public String getReturnPhone() {
        return returnPhone;
    }

    public void setReturnPhone(String returnPhone) {
        this.returnPhone = returnPhone;
    }

    public String getReturnAddress() {
        return returnAddress;
    }

    public void setReturnAddress(String returnAddress) {
        this.returnAddress = returnAddress;
    }

    public List<SkuListBean> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<SkuListBean> skuList) {
        this.skuList = skuList;
    }
}
