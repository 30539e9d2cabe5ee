package com.shop.xiaolancang.bean.home;

/**
 * One banner of the home or mine page and what a tap opens.
 */
public class HomeBanner {

    private String mainImage;
    /** 2 or 4: content is a web URL; 3: content is an activity id. */
    private int contentType;
    private String content;

    public HomeBanner() {
    }

    public String getMainImage() {
        return mainImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
