/*
 * Draws one divider drawable between the items of a RecyclerView that uses a LinearLayoutManager,
 * and reserves room for that divider. getItemOffsets adds the drawable's intrinsic height below
 * each item in vertical mode, or its intrinsic width to the right of each item in horizontal mode.
 * onDraw then paints the drawable into that gap for the attached children. One drawable instance
 * is shared and given new bounds before each draw. An orientation other than VERTICAL or
 * HORIZONTAL gets no offset and no drawing.
 */
package app.decor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.union.xlc.R;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Loaded once in the constructor. setBounds is called on this same instance before every draw
     * call.
     */
    public final Drawable divider;

    /**
     * Set by the constructor. It must equal LinearLayoutManager.VERTICAL or HORIZONTAL, or nothing
     * is offset or drawn.
     */
    public int orientation = 0;

    /**
     * Pixel insets used only by drawVertical, which shortens each horizontal line from the left
     * and the right.
     */
    public int paddingLeft = 0;
    public int paddingRight = 0;

    public DividerDecoration(Context context, int recyclerViewOrientation, int leftPadding, int rightPadding) {
        //init drawable
        divider = context.getDrawable(R.drawable.shape_split_drawable);
        this.orientation = recyclerViewOrientation;
        this.paddingLeft = leftPadding;
        this.paddingRight = rightPadding;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        if (orientation == LinearLayoutManager.VERTICAL) {
            //画横线
            drawVertical(c, parent, state);
        } else if (orientation == LinearLayoutManager.HORIZONTAL){
            //画竖线
            drawHorizontal(c, parent, state);
        }
    }

    /**
     * 描画 垂直布局的ItemDecoration
     */
    public final void drawVertical(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();

        // Stops at childCount - 1, so the last attached child gets no line even though
        // getItemOffsets still reserves space below it. With 5 children, lines are drawn under
        // children 0 to 3.
        for (int i = 0; i < childCount - 1; i++) { //skip end

            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line spans the child's width including its margins, narrowed by the paddings.
            // For example, a child left of 0, leftMargin 0 and paddingLeft 16 give left = 16.
            final int left = child.getLeft() - params.leftMargin + paddingLeft;
            final int right = child.getRight() + params.rightMargin - paddingRight;

            // Starts just below the child's bottom margin, inside the gap that getItemOffsets
            // reserved.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);

        }
    }

    /**
     * 描画 水平布局的ItemDecoration
     */
    public final void drawHorizontal(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();

        // Unlike drawVertical, every attached child, the last one included, gets a vertical line
        // at its right edge.
        for (int i = 0; i < childCount; i++) {

            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int top = child.getTop() - params.topMargin;
            final int right = left + divider.getIntrinsicWidth();
            final int bottom = child.getBottom() + params.bottomMargin;

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);

        }
    }

    /**
     * 设置分割线大小
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Only bottom (vertical) or right (horizontal) is set, which is where the draw methods
        // paint.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else if(orientation == LinearLayoutManager.HORIZONTAL){
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }

    }
}
