package app.widget.wheel.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Gives a WheelView its items: how many, and a view for each.
 */
public interface WheelViewAdapter {

    int getItemsCount();

    /** The view for item index; convertView, when not null, is an earlier item view to reuse. */
    View getItem(int index, View convertView, ViewGroup parent);
}
