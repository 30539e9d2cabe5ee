package com.shop.xiaolancang.bean;

/**
 * Product card handed to the customer-service chat: built locally from a goods item or
 * an order, never read from the server.
 */
public class ServiceDetailInfo {

    private String productName;
    private String productDesc;
    /** Price as display text. */
    private String price;
    private String imgUrl;
    private String url;

    public ServiceDetailInfo() {
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
