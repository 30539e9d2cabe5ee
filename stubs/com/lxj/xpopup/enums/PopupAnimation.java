// Stand-in for XPopup's PopupAnimation: the members this app calls.
package com.lxj.xpopup.enums;

/** How a popup enters and leaves. */
public enum PopupAnimation {
    ScaleAlphaFromCenter,
    TranslateAlphaFromBottom,
    TranslateFromBottom,
    TranslateFromTop,
    NoAnimation
}
