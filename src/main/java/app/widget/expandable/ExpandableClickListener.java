/*
 * Click listener that accepts an ExpandableTextView but stores nothing and does nothing on click.
 */
package app.widget.expandable;

import android.view.View;

import com.shop.xiaolancang.widget.expandabletextview.ExpandableTextView;

public class ExpandableClickListener implements View.OnClickListener {

  public ExpandableClickListener(ExpandableTextView expandableTextView) {
  }

  @Override
  public void onClick(View v) {
  }
}
