/*
 * Sets spacing around the items of a RecyclerView driven by a LinearLayoutManager. It reads the
 * orientation on each call and falls back to vertical when no layout manager is set. In vertical
 * mode, the first item gets a top offset, the last item gets bottomSpace below it, and every other
 * item gets space below it. In horizontal mode, each item gets space on its left, and the first
 * item also gets an offset on its right.
 */
package app.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinearSpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * 内部空间
     */
    public int space = 10;

    /**
     * 底部空闲距离
     */
    public int bottomSpace = 10;

    /**
     * 是否包含顶部区域,和第一个item保持一致
     */
    public boolean includeTop = true;

    /**
     * 不包含顶部区域时第一项的顶部间距
     */
    public int firstTopSpace;

    /**
     * 多构造函数
     *
     * @param space       item间距
     * @param bottomSpace 底部空闲距离
     * @param includeTop  是否包含顶部区域
     */
    public LinearSpacingDecoration(int space, int bottomSpace, boolean includeTop) {
        this.space = space;
        this.bottomSpace = bottomSpace;
        this.includeTop = includeTop;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The cast throws ClassCastException for a layout manager that is not a
        // LinearLayoutManager. A GridLayoutManager passes because it extends LinearLayoutManager.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int orientation = RecyclerView.VERTICAL;
        if (linearLayoutManager != null) {
            orientation = linearLayoutManager.getOrientation();
        }

        //获取对象的索引
        int childAdapterPos = parent.getChildAdapterPosition(view);
        //获取当前item对应的下标(position) 从0开始
        int position = parent.getChildLayoutPosition(view);

        // Index of the last item according to state. With 0 items this is -1, and no position
        // matches it.
        int count = state.getItemCount() - 1;

        // 垂直方向
        if (orientation == RecyclerView.VERTICAL) {
            // The vertical checks use layout position, while the horizontal branch uses adapter
            // position. The two can differ while adapter updates are pending.
            if (position == 0) {
                if (includeTop) {
                    outRect.top = space;
                } else {
                    // No constructor sets firstTopSpace, so it is 0 unless the field is assigned
                    // directly.
                    outRect.top = firstTopSpace;
                }
            }

            //最后一项 使用底部空闲距离
            if (position == count) {
                // Example with 5 items, space 10 and bottomSpace 40: positions 0 to 3 get a bottom
                // of 10, and position 4 gets 40.
                outRect.bottom = bottomSpace;
            } else {
                outRect.bottom = space;
            }

        } else { // 水平方向
            if (childAdapterPos == 0) {
                if (includeTop) {
                    outRect.right = space;
                } else {
                    outRect.right = firstTopSpace;
                }
            }

            outRect.left = space;
        }


    }
}
