// Stand-in for hjq Toast 8.x: the members this app calls.
package com.hjq.toast;

/** The look of the toasts ToastUtils shows. */
public interface IToastStyle {

    /** Background colour, as an ARGB int. */
    int getBackgroundColor();

    /** Text colour, as an ARGB int. */
    int getTextColor();

    /** Text size in sp. */
    float getTextSize();

    /** Corner radius of the background in pixels. */
    float getCornerRadius();
}
