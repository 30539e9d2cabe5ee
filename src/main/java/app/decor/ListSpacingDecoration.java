/*
 * Adds uniform spacing to a RecyclerView driven by a LinearLayoutManager, reading the orientation
 * on each call and falling back to vertical. A vertical list gets space below every item and a
 * selectable top offset on the first item. A horizontal list gets space on every item's left and a
 * selectable right offset on the first item.
 */
package app.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView ItemDecoration
 */
public class ListSpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * 内部空间
     */
    public int space = 10;

    /**
     * 是否包含顶部区域
     */
    public boolean includeTop = true;

    /**
     * 不包含顶部区域时第一项的顶部间距
     */
    public int otherTopSpace;

    /**
     * 多构造函数
     *
     * @param space item间距
     */
    public ListSpacingDecoration(int space) {
        this.space = space;
    }

    /**
     * 多构造函数
     *
     * @param space      item间距
     * @param includeTop 是否包含顶部区域
     */
    public ListSpacingDecoration(int space, boolean includeTop) {
        this.space = space;
        this.includeTop = includeTop;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int orientation = RecyclerView.VERTICAL;
        if (linearLayoutManager != null) {
            orientation = linearLayoutManager.getOrientation();
        }

        //获取对象的索引
        int childAdapterPos = parent.getChildAdapterPosition(view);
        if (orientation == RecyclerView.VERTICAL) {

            if (childAdapterPos == 0) {

                if (includeTop) {
                    outRect.top = space;
                } else {
                    // Neither constructor sets otherTopSpace, so it is 0 unless the field is
                    // assigned after construction.
                    outRect.top = otherTopSpace;
                }
            }

            // Every item, the last one included, gets the same bottom gap.
            outRect.bottom = space;

        } else { // 水平方向
            if (childAdapterPos == 0) {
                if (includeTop) {
                    outRect.right = space;
                } else {
                    outRect.right = otherTopSpace;
                }
            }

            outRect.left = space;
        }


    }
}
