/*
 * Mutable holder for one supplier entry in a purchase list: activity and supplier ids, a minimum
 * price, logo, name and a selection flag. Every field is public and also reachable through a
 * getter and setter, so direct field access and the accessors read and change the same state.
 */
package com.shop.xiaolancang.bean;

public class PurchaseSupplierItemInfo {

    public int activityId;
    public boolean isSelected;
    public int minPrice;
    public int supplierId;
    public String supplierLogo;
    public String supplierName;

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The isSelected/setSelected pair follows the JavaBeans boolean naming, so bean-based tools
     * see a property called selected rather than isSelected.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public int getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(int supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierLogo() {
        return supplierLogo;
    }

    public void setSupplierLogo(String supplierLogo) {
        this.supplierLogo = supplierLogo;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    @Override
    public String toString() {
        // Wraps the two string fields in single quotes; a null logo or name prints as 'null'
        // inside them, because string concatenation turns null into that text.
        return "PurchaseSupplierItemInfo{" +
                "activityId=" + activityId +
                ", isSelected=" + isSelected +
                ", minPrice=" + minPrice +
                ", supplierId=" + supplierId +
                ", supplierLogo='" + supplierLogo + '\'' +
                ", supplierName='" + supplierName + '\'' +
                '}';
    }
}
