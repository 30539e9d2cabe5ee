// Stand-in for XPopup's OnConfirmListener: the members this app calls.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
