// Stand-in for XPopup's OnCancelListener: the members this app calls.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
