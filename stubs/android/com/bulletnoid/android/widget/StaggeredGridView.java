package com.bulletnoid.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * STAND-IN for the bulletnoid StaggeredGridView, which no registry serves: a grid of two columns
 * that tells its load-more listener when the last item comes into view, once after each change of
 * its data.
 */
public class StaggeredGridView extends GridView {
    /** The load-more listener. */
    public interface OnLoadmoreListener {
        void onLoadmore();
    }

    private OnLoadmoreListener loadMoreListener;
    private boolean asked;

    public StaggeredGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(2);
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    protected void handleDataChanged() {
        super.handleDataChanged();
        asked = false;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int count = getAdapter() == null ? 0 : getAdapter().getCount();
        if (loadMoreListener != null && count > 0 && !asked && getLastVisiblePosition() == count - 1) {
            asked = true;
            loadMoreListener.onLoadmore();
        }
    }
}
