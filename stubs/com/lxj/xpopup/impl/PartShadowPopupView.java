// Stand-in for XPopup's PartShadowPopupView: the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

/**
 * A full-width popup placed just below its anchor (XPopup.Builder.atView); the shadow covers only
 * the screen below the anchor.
 */
public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected void layoutContent(FrameLayout.LayoutParams params) {
        int top = 0;
        View anchor = popupInfo.atView;
        if (anchor != null) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            top = location[1] + anchor.getHeight();
        }
        params.gravity = Gravity.TOP;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.topMargin = top;
        setBackground(popupInfo.hasShadowBg
                ? new InsetDrawable(new ColorDrawable(SHADOW_COLOR), 0, top, 0, 0)
                : null);
    }
}
