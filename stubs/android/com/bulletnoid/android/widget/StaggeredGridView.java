package com.bulletnoid.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * STAND-IN for the bulletnoid StaggeredGridView, which no registry serves: a grid of two columns
 * that tells its load-more listener once per item count when the last item comes into view.
 */
public class StaggeredGridView extends GridView {
    /** The load-more listener. */
    public interface m {
        void a();
    }

    private m loadMoreListener;
    private int notifiedCount = -1;

    public StaggeredGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(2);
    }

    public void setOnLoadmoreListener(m listener) {
        loadMoreListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int count = getAdapter() == null ? 0 : getAdapter().getCount();
        if (loadMoreListener != null && count > 0 && count != notifiedCount && getLastVisiblePosition() == count - 1) {
            notifiedCount = count;
            loadMoreListener.a();
        }
    }
}
