package app.widget;

/**
 * Told the index of the tab or page that became the current one.
 */
@FunctionalInterface
public interface OnIndexChangeListener {

    void onIndexChanged(int index);
}
