/*
 * Clickable span that calls ExpandableTextView.toggle on click, as LinkSpan does, but draws in the
 * view's toggle color.
 */
package app.widget.expandable;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.shop.xiaolancang.widget.expandabletextview.ExpandableTextView;

public class ToggleSpan extends ClickableSpan {

  public final ExpandableTextView textView;

  public ToggleSpan(ExpandableTextView expandableTextView) {
    this.textView = expandableTextView;
  }

  @Override
  public void onClick(View widget) {
    ExpandableTextView.toggle(textView);
  }

  @Override
  public void updateDrawState(TextPaint ds) {
    super.updateDrawState(ds);
    ds.setColor(ExpandableTextView.getToggleColor(textView));
    // The underline set by super is removed, so the toggle text shows as plain colored text.
    ds.setUnderlineText(false);
  }
}
