// Stand-in for the Qiyu SDK's ProductDetail: the members this app calls.
package com.qiyukf.unicorn.api;

/** A product card sent along with a consultation. */
public class ProductDetail {
    private String title;
    private String desc;
    private String note;
    private String picture;
    private String url;
    private int show;

    private ProductDetail() {
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getNote() {
        return note;
    }

    public String getPicture() {
        return picture;
    }

    public String getUrl() {
        return url;
    }

    /** 1 when the card is shown in the conversation. */
    public int getShow() {
        return show;
    }

    public static class Builder {
        private final ProductDetail detail = new ProductDetail();

        public Builder setTitle(String title) {
            detail.title = title;
            return this;
        }

        public Builder setDesc(String desc) {
            detail.desc = desc;
            return this;
        }

        public Builder setNote(String note) {
            detail.note = note;
            return this;
        }

        public Builder setPicture(String picture) {
            detail.picture = picture;
            return this;
        }

        public Builder setUrl(String url) {
            detail.url = url;
            return this;
        }

        public Builder setShow(int show) {
            detail.show = show;
            return this;
        }

        public ProductDetail create() {
            ProductDetail copy = new ProductDetail();
            copy.title = detail.title;
            copy.desc = detail.desc;
            copy.note = detail.note;
            copy.picture = detail.picture;
            copy.url = detail.url;
            copy.show = detail.show;
            return copy;
        }
    }
}
