package com.shop.xiaolancang.bean.shop;

import android.view.View;

/**
 * One shop poster template offered for sharing the user's shop. currentView is local: the
 * page view built for it, kept so it can be captured as an image.
 */
public class ShareShopBean {

    private String distributorName;
    private String mainImage;
    private String summary;
    /** The shop's id, encoded in the poster's QR code. */
    private int distributorId;
    /** The shop logo, drawn in the middle of the QR code. */
    private String image;
    /** Never serialized. */
    private transient View currentView;

    public ShareShopBean() {
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public String getMainImage() {
        return mainImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(int distributorId) {
        this.distributorId = distributorId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public View getCurrentView() {
        return currentView;
    }

    public void setCurrentView(View currentView) {
        this.currentView = currentView;
    }
}
