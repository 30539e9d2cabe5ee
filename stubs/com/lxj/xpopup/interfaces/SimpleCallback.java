// Stand-in for XPopup's SimpleCallback: the members this app calls.
package com.lxj.xpopup.interfaces;

/** An XPopupCallback with empty methods, to override only what is needed. */
public class SimpleCallback implements XPopupCallback {
    @Override
    public void onCreated() {
    }

    @Override
    public void beforeShow() {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
