/*
 * Clickable span whose click calls ExpandableTextView.toggle, and which draws in the view's link
 * color without an underline.
 */
package app.widget.expandable;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.shop.xiaolancang.widget.expandabletextview.ExpandableTextView;

public class LinkSpan extends ClickableSpan {

  public final ExpandableTextView textView;

  public LinkSpan(ExpandableTextView expandableTextView) {
    this.textView = expandableTextView;
  }

  @Override
  public void onClick(View widget) {
    ExpandableTextView.toggle(textView);
  }

  @Override
  public void updateDrawState(TextPaint ds) {
    // The superclass first applies the default link color and underline, and both are overridden
    // after it.
    super.updateDrawState(ds);
    ds.setColor(ExpandableTextView.getLinkColor(textView));
    ds.setUnderlineText(false);
  }
}
