package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;

import com.bulletnoid.android.widget.StaggeredGridView;

/**
 * STAND-IN for the bulletnoid bundle's pull-to-refresh wrapper of its StaggeredGridView, built
 * on Android-PullToRefresh as that library's own grid wrapper is.
 */
public class PullToRefreshStaggeredGridView extends PullToRefreshAdapterViewBase<StaggeredGridView> {
    public PullToRefreshStaggeredGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected final StaggeredGridView createRefreshableView(Context context, AttributeSet attrs) {
        return new StaggeredGridView(context, attrs);
    }
}
