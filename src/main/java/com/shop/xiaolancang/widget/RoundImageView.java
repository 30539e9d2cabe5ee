/*
 * An image view that clips its drawing to a rectangle with four separately sized rounded corners,
 * and that can force a width-to-height ratio. When the ratio is positive, onMeasure derives one
 * side from the other. onLayout caches the final size, and onDraw builds the clip path from that
 * cached size before the image draws.
 */
package com.shop.xiaolancang.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.main.base.Styleable;

/**
 * 圆角图片控件
 */

public class RoundImageView extends AppCompatImageView {

    public float ratio;//比例
    public float viewWidth;//宽度
    public float viewHeight;//高度

    public int radius;//半径
    public int topLeftRadius;//左上角圆角
    public int topRightRadius;//右上角圆角
    public int bottomRightRadius;//右下角圆角
    public int bottomLeftRadius;//左下角圆角
    /**
     * This is the default returned for absent corner attributes. Any corner still equal to it
     * falls back to radius, so a corner set to exactly 1 pixel also takes radius; radius itself
     * defaults to 1 pixel.
     */
    public int unsetValue = 1;

    /**
     * Each constructor in the chain calls initAttrs, so the attributes are read more than once,
     * and each pass assigns the same values.
     */
    public RoundImageView(Context context) {
        this(context, null);
        initAttrs(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAttrs(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    public final void initAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.Custom_Round_Image_View);
        radius = a.getDimensionPixelOffset(2, unsetValue);
        topLeftRadius = a.getDimensionPixelOffset(1, unsetValue);
        topRightRadius = a.getDimensionPixelOffset(4, unsetValue);
        bottomRightRadius = a.getDimensionPixelOffset(3, unsetValue);
        bottomLeftRadius = a.getDimensionPixelOffset(0, unsetValue);

        // Only index 0 of this styleable is read, as the ratio. When it is absent, ratio stays 0
        // and measuring is left to the superclass.
        TypedArray b = context.obtainStyledAttributes(attrs, Styleable.RoundImageView);
        int count = b.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = b.getIndex(i);
            switch (attr) {
                case 0:
                    ratio = b.getFloat(attr, 1f);
                default:
                    break;
            }
        }

        if (unsetValue == topLeftRadius) topLeftRadius = radius;
        if (unsetValue == topRightRadius) topRightRadius = radius;
        if (unsetValue == bottomRightRadius) bottomRightRadius = radius;
        if (unsetValue == bottomLeftRadius) bottomLeftRadius = radius;

        b.recycle();
        a.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Width takes precedence when both sizes are known. With ratio 1.5, a width of 300 gives
        // an exact height of 200; with no width, a height of 200 gives a width of 300.
        if (widthSize > 0) {
            int newHeightSize = (int) (widthSize / ratio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(newHeightSize, MeasureSpec.EXACTLY);
        } else if (heightSize > 0) {
            int newWidthSize = (int) (heightSize * ratio);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(newWidthSize, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setRatio(float ratio) {
        if (this.ratio != ratio) {
            this.ratio = ratio;
            requestLayout();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // These are cached for onDraw, which reads them instead of querying the size again.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    /**
     * @func  图片渲染
     */
    @Override
    public void onDraw(Canvas canvas) {
        // topSp is the vertical room the corners need and widthSp the horizontal room. With every
        // corner at 20, the view is clipped only when it is at least 40 wide and more than 40
        // tall; smaller views draw unclipped.
        int topSp = Math.max(topLeftRadius, topRightRadius) + Math.max(bottomLeftRadius, bottomRightRadius);
        int widthSp = Math.max(topLeftRadius, bottomLeftRadius) + Math.max(topRightRadius, bottomRightRadius);
        if (viewWidth >= widthSp && viewHeight > topSp) {
            Path path = new Path();
            path.moveTo(topLeftRadius, 0);
            path.lineTo(viewWidth - topRightRadius, 0);// 上边
            // Each corner is a quadratic curve that uses the square corner point as its control,
            // so it approximates a quarter circle rather than tracing one.
            path.quadTo(viewWidth, 0, viewWidth, topRightRadius);// 右上角
            path.lineTo(viewWidth, viewHeight - bottomRightRadius);// 右边
            path.quadTo(viewWidth, viewHeight, viewWidth - bottomRightRadius, viewHeight);// 右下角
            path.lineTo(bottomLeftRadius, viewHeight);// 底边
            path.quadTo(0, viewHeight, 0, viewHeight - bottomLeftRadius);//左下角
            path.lineTo(0, topLeftRadius);// 左边
            path.quadTo(0, 0, topLeftRadius, 0);// 左上角
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

}
