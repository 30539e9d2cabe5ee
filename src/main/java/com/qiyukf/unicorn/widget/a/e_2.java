package com.qiyukf.unicorn.widget.a;

/**
 * Holder of the item-click callback of the list dialogs in this package.
 */
public final class e_2 {

    private e_2() {
    }

    /**
     * Told the zero-based position of the row that was tapped.
     */
    public interface a_2 {
        void a(int position);
    }
}
