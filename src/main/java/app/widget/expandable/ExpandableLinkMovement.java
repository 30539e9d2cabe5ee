/*
 * Link movement method for expandable text that swallows drags, so spans react only to taps unless
 * the shared selectable flag is true. One instance is shared by all callers.
 */
package app.widget.expandable;

import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class ExpandableLinkMovement extends LinkMovementMethod {

  public static ExpandableLinkMovement instance;
  public static boolean selectable = false;

  static {
    new NoCopySpan.Concrete();
  }

  // Move events (action 2) are consumed unless selectable is set.
  @Override
  public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
    if (event.getAction() == 2 && !selectable) {
      return true;
    }
    return super.onTouchEvent(widget, buffer, event);
  }

  /**
   * The instance is created on the first call and reused afterwards; because selectable is static,
   * it applies to every widget that uses this method.
   */
  public static MovementMethod getInstance() {
    if (instance == null) {
      instance = new ExpandableLinkMovement();
    }
    return instance;
  }
}
