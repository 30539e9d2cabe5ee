// Stand-in for XPopup's XPopupCallback: the members this app calls.
package com.lxj.xpopup.interfaces;

/** Lifecycle callbacks of a popup, set through XPopup.Builder.setPopupCallback. */
public interface XPopupCallback {
    /** Once, after the popup's content has been created. */
    void onCreated();

    /** Each time, just before the popup is shown. */
    void beforeShow();

    /** Each time, once the popup is showing. */
    void onShow();

    /** Each time the popup has been dismissed. */
    void onDismiss();

    /** Back was pressed while showing; return true to consume it. */
    boolean onBackPressed();
}
