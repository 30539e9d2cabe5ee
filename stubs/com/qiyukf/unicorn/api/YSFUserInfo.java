// Stand-in for the Qiyu SDK's YSFUserInfo: the members this app calls.
package com.qiyukf.unicorn.api;

/** The user shown to customer service: an id and a JSON array of fields. */
public class YSFUserInfo {
    public String userId;
    public String data;
}
