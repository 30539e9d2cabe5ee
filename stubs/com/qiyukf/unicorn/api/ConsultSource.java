// Stand-in for the Qiyu SDK's ConsultSource: the members this app calls.
package com.qiyukf.unicorn.api;

/** Where a consultation was started from, with an optional product card. */
public class ConsultSource {
    public String uri;
    public String title;
    public String custom;
    public ProductDetail productDetail;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
