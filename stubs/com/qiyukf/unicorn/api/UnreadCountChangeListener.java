// Stand-in for the Qiyu SDK's UnreadCountChangeListener: the members this app calls.
package com.qiyukf.unicorn.api;

public interface UnreadCountChangeListener {
    void onUnreadCountChange(int count);
}
