/*
 * getItem reuses the view passed back in or builds one through newItemView, then findText finds
 * the TextView that receives getItemText. Because a reused convertView keeps the layout it was
 * built with, changing setItemResource later does not rebuild views that are handed back. The list
 * is kept as given, not copied, so later changes to the caller's list show up here.
 */
package app.widget.wheel.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel items from a list, each shown as the text of its toString(). Without an item layout an
 * item is a centred TextView; with one (setItemResource) the text goes into the layout's view of
 * setItemTextResource, or into the layout itself when that is a TextView.
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {

    public static final int DEFAULT_TEXT_SIZE_SP = 16;
    public static final int DEFAULT_PADDING_DP = 8;

    private final Context context;
    private final List<T> items;
    private int itemResource;
    private int itemTextResource;

    public ArrayWheelAdapter(Context context, List<T> items) {
        this.context = context;
        // A null list becomes an empty one, so getItemsCount returns 0 instead of throwing.
        this.items = items == null ? new ArrayList<T>() : items;
    }

    public void setItemResource(int itemResource) {
        this.itemResource = itemResource;
    }

    public void setItemTextResource(int itemTextResource) {
        this.itemTextResource = itemTextResource;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    public T getItemAt(int index) {
        return items.get(index);
    }

    public CharSequence getItemText(int index) {
        T item = items.get(index);
        // A null entry shows as empty text instead of the word null.
        return item == null ? "" : item.toString();
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // An index outside 0 to size-1 gives null instead of throwing.
        if (index < 0 || index >= items.size()) {
            return null;
        }
        View view = convertView != null ? convertView : newItemView(parent);
        TextView textView = findText(view);
        if (textView != null) {
            textView.setText(getItemText(index));
        }
        return view;
    }

    private View newItemView(ViewGroup parent) {
        // 0 means no layout was set, since an unset int field starts at 0.
        if (itemResource != 0) {
            return LayoutInflater.from(context).inflate(itemResource, parent, false);
        }
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_SP);
        // Converts dp to px: 8dp at density 2.0 gives 16 px, cut toward zero.
        int padding = (int) (DEFAULT_PADDING_DP * context.getResources().getDisplayMetrics().density);
        textView.setPadding(0, padding, 0, padding);
        textView.setSingleLine();
        return textView;
    }

    private TextView findText(View view) {
        // The id lookup is tried first. If it finds nothing or finds a non-TextView, the root is
        // used when it is a TextView; otherwise the result is null and getItem leaves the text
        // unset.
        if (itemTextResource != 0) {
            View text = view.findViewById(itemTextResource);
            if (text instanceof TextView) {
                return (TextView) text;
            }
        }
        return view instanceof TextView ? (TextView) view : null;
    }
}
