/*
 * Computes the spacing around each item of a RecyclerView driven by a GridLayoutManager. It only
 * sets offsets and draws nothing. The column comes from the layout position modulo the span count,
 * and the left and right shares are split so that adjacent columns add up to one space. With
 * includeEdge, the outer edges get space and every item gets a bottom gap. Without it, only inner
 * gaps are made, and the top gap depends on includeTop.
 */
package app.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * 内部空间
     */
    public int space = 10;
    /**
     * 外边边距
     */
    public boolean includeEdge = true;
    /**
     * 顶部边距是否提供去除
     */
    public boolean includeTop = true;
    /**
     * 顶部自定义间距
     */
    public int customTopSpace = 0;

    public GridSpacingDecoration(int space, boolean includeEdge) {
        this.space = space;
        this.includeEdge = includeEdge;
    }

    public GridSpacingDecoration(int space, boolean includeEdge, boolean includeTop) {
        this.space = space;
        this.includeEdge = includeEdge;
        this.includeTop = includeTop;
    }

    public GridSpacingDecoration(int space, boolean includeEdge, boolean includeTop, int customTopSpace) {
        this.space = space;
        this.includeEdge = includeEdge;
        this.includeTop = includeTop;
        this.customTopSpace = customTopSpace;
    }

    /**
     * The cast throws ClassCastException for any other layout manager. The modulo column is exact
     * only when each item takes one span.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //定义网格管理器布局
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        //获取每行的数量
        int spanCount = layoutManager.getSpanCount();
        //获取每次的列号
        int column = parent.getChildLayoutPosition(view) % spanCount;
        //获取每次的position
        int position = parent.getChildLayoutPosition(view);


        if (includeEdge) {
            //左边间距
            outRect.left = space - column * space / spanCount;
            //右边间距
            outRect.right = (column + 1) * space / spanCount;

            //头一行 position 小于每行的个数
            if (position < spanCount) {
                // A customTopSpace of 0 means space is used instead. Only first-row items get a
                // top offset in this branch.
                if (customTopSpace == 0) {
                    outRect.top = space;
                } else {
                    outRect.top = customTopSpace;
                }

            }
            //每行底部间距
            outRect.bottom = space;


        } else {
            // Example with space 10 and spanCount 3: column 0 gets left 0 and right 7, column 1
            // gets 3 and 4, column 2 gets 6 and 0. Outer edges stay flush.
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;

            if (includeTop) {
                outRect.top = space;
            } else { // 第一行无 间距
                // Here customTopSpace is ignored. Positions 0 to spanCount-1 keep a top of 0, so
                // the first row touches the top.
                if (position >= spanCount) {
                    outRect.top = space;
                }
            }
        }
    }
}
