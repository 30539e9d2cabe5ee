/*
 * Serializable record of one SKU line: ids, several prices, SKU and SPU codes, title, main image,
 * version, deletion flag, stock, chosen quantity and spec attributes. Spec attributes are held
 * three ways: the raw specJson string and two lists of the nested SkuBean, each pairing a spec
 * name and id with a chosen value and its id. Every field is public and also exposed through a
 * getter and setter. The nested class is Serializable too, so a whole bean can pass through Java
 * serialization with its lists.
 */
package com.shop.xiaolancang.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * sku的实体
 */
public class SkuListBean implements Serializable {

    public long id;
    public long activityId;
    public long supplierId;
    /**
     * Prices are held as doubles; this class applies no currency unit, rounding or check between
     * retail, agency and settlement values.
     */
    public double retailPrice;
    public double agencyPrice;
    public double settlementPrice;
    public String skuCode;
    public String spuCode;
    public String title;//商品标题
    public String mainImage;
    public long skuVersion;
    public boolean isDeleted;
    /**
     * Stored and returned by reference: a list passed to setSpecValueList and later changed by the
     * caller changes this bean too, and the getter hands out the same live list.
     */
    public ArrayList<SkuBean> specValueList;
    public double skuRetailPrice;
    public double skuPayableAmount;
    public int stock;
    /**
     * Raw spec text kept beside the two lists; nothing here parses it or keeps it in step with
     * specJsonList, so code that changes one must update the others itself.
     */
    public String specJson;

    /**
     * Chosen quantity, separate from stock; neither setter compares skuNum with stock or rejects
     * zero or negative values.
     */
    public int skuNum;//商品数量
    /**
     * Same element type as specValueList but an independent field, so the two lists can hold
     * different contents.
     */
    public ArrayList<SkuBean> specJsonList;

    public ArrayList<SkuBean> getSpecValueList() {
        return specValueList;
    }

    public void setSpecValueList(ArrayList<SkuBean> specValueList) {
        this.specValueList = specValueList;
    }

    public double getSkuRetailPrice() {
        return skuRetailPrice;
    }

    public void setSkuRetailPrice(double skuRetailPrice) {
        this.skuRetailPrice = skuRetailPrice;
    }

    public double getSkuPayableAmount() {
        return skuPayableAmount;
    }

    public void setSkuPayableAmount(double skuPayableAmount) {
        this.skuPayableAmount = skuPayableAmount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSkuNum() {
        return skuNum;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setSkuNum(int skuNum) {
        this.skuNum = skuNum;
    }

    public String getMainImage() {
        return mainImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public long getActivityId() {
        return activityId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public double getAgencyPrice() {
        return agencyPrice;
    }

    public void setAgencyPrice(double agencyPrice) {
        this.agencyPrice = agencyPrice;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public double getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(double retailPrice) {
        this.retailPrice = retailPrice;
    }

    public double getSettlementPrice() {
        return settlementPrice;
    }

    public void setSettlementPrice(double settlementPrice) {
        this.settlementPrice = settlementPrice;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public long getSkuVersion() {
        return skuVersion;
    }

    public void setSkuVersion(long skuVersion) {
        this.skuVersion = skuVersion;
    }

    public String getSpecJson() {
        return specJson;
    }

    public void setSpecJson(String specJson) {
        this.specJson = specJson;
    }

    public ArrayList<SkuBean> getSpecJsonList() {
        return specJsonList;
    }

    public void setSpecJsonList(ArrayList<SkuBean> specJsonList) {
        this.specJsonList = specJsonList;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(long supplierId) {
        this.supplierId = supplierId;
    }


    /**
     * Must stay Serializable: the outer bean holds ArrayLists of SkuBean, and serializing an outer
     * bean with any element in those lists would otherwise throw NotSerializableException.
     */
    public static class SkuBean implements Serializable {
        public String spec;
        public long specId;
        public String specValue;
        public long specValueId;

        /**
         * Leaves both strings null and both ids 0, for code that fills the fields one by one.
         */
        public SkuBean() {
        }

        /**
         * Arguments run spec name, spec id, chosen value, value id; all four are stored as given,
         * with no null or range check.
         */
        public SkuBean(String spec, long specId, String specValue, long specValueId) {
            this.spec = spec;
            this.specId = specId;
            this.specValue = specValue;
            this.specValueId = specValueId;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public long getSpecId() {
            return specId;
        }

        public void setSpecId(long specId) {
            this.specId = specId;
        }

        public String getSpecValue() {
            return specValue;
        }

        public void setSpecValue(String specValue) {
            this.specValue = specValue;
        }

        public long getSpecValueId() {
            return specValueId;
        }

        public void setSpecValueId(long specValueId) {
            this.specValueId = specValueId;
        }
    }
}
