package com.bulletnoid.android.widget.StaggeredGridViewDemo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * STAND-IN for the StaggeredGridView demo's image view: it keeps the picture's aspect ratio,
 * taking its width from the cell and its height from a (width) and b (height).
 */
public class STGVImageView extends ImageView {
    public int a;
    public int b;

    public STGVImageView(Context context) {
        super(context);
    }

    public STGVImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (a <= 0 || b <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width * b / a);
    }
}
