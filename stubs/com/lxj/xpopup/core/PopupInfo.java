// Stand-in for XPopup's PopupInfo: the settings XPopup.Builder hands to a popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

/** Settings of one popup, filled in by XPopup.Builder. */
public class PopupInfo {
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean hasShadowBg = true;
    /** Entry animation; null means none. */
    public PopupAnimation popupAnimation;
    /** Anchor of an attached popup such as PartShadowPopupView. */
    public View atView;
    public XPopupCallback xPopupCallback;
}
