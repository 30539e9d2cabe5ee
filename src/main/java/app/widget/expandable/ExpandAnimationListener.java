/*
 * Prepares and finishes an ExpandableTextView expansion through its animation callbacks.
 */
package app.widget.expandable;

import android.view.animation.Animation;

import com.shop.xiaolancang.widget.expandabletextview.ExpandableTextView;

public class ExpandAnimationListener implements Animation.AnimationListener {

  public final ExpandableTextView textView;

  public ExpandAnimationListener(ExpandableTextView expandableTextView) {
    this.textView = expandableTextView;
  }

  @Override
  public void onAnimationStart(Animation animation) {
    // At the start the line limit is lifted to Integer.MAX_VALUE and the expanded text is set, so
    // the full text is there while the view grows.
    ExpandableTextView.setExpandedLines(this.textView, Integer.MAX_VALUE);
    this.textView.setText(ExpandableTextView.getExpandedText(this.textView));
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    // At the end only the flag is cleared; unlike the collapse listener, no height or line count
    // is set here.
    this.textView.animating = false;
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }
}
