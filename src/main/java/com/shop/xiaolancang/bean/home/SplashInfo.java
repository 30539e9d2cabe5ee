/*
 * Holds the splash screen's image URL and tap target, filled through setters and read through
 * getters; contentType is 0 until set, which matches none of the 2, 3 or 4 listed for HomeBanner.
 */
package com.shop.xiaolancang.bean.home;

/**
 * The splash screen's image and what it opens (same contentType/content pair as HomeBanner).
 */
public class SplashInfo {

    private String image;
    private int contentType;
    private String content;

    public SplashInfo() {
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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
