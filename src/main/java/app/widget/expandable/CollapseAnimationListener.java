/*
 * Finishes a collapse animation of an ExpandableTextView: it clears the animating flag, then
 * applies the collapsed line count, the collapsed text and the collapsed height.
 */
package app.widget.expandable;

import android.view.animation.Animation;

import com.shop.xiaolancang.widget.expandabletextview.ExpandableTextView;

public class CollapseAnimationListener implements Animation.AnimationListener {

  public final ExpandableTextView textView;

  public CollapseAnimationListener(ExpandableTextView expandableTextView) {
    this.textView = expandableTextView;
  }

  @Override
  public void onAnimationStart(Animation animation) {
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    this.textView.animating = false;
    ExpandableTextView.setCurrentLines(this.textView, ExpandableTextView.getCollapsedLines(this.textView));
    this.textView.setText(ExpandableTextView.getCollapsedText(this.textView));
    // The height is fixed before requestLayout so that the next layout pass measures with the
    // collapsed height.
    this.textView.getLayoutParams().height = ExpandableTextView.getCollapsedHeight(this.textView);
    this.textView.requestLayout();
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }
}
