/*
 * Home screen view: a pull-to-refresh list whose header holds an image carousel with indicator
 * points. attach inflates the layout, stores the activity in a static field and returns the
 * HomeViewPresenter. init builds the list, header, labels and refresh listener, registers an
 * account listener with AppState, then sends two requests, a paged question image request and a
 * home image request, to the presenter's parent. updateViewPagers rebuilds the carousel pages from
 * a list and restarts the single static auto-scroll, which is shared across instances.
 */
package zaldario.application.view.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mvc.ViewPresenter;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import zaldario.application.adapter.HomeListAdapter;
import zaldario.application.adapter.HomeViewPagerAdapter;
import zaldario.application.customViews.CircleImageView;
import zaldario.application.ui.R;
import zaldario.com.data.AdSlot;
import zaldario.com.product.Listener;
import zaldario.com.product.AppState;
import zaldario.com.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页首界面
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class HomeView extends LinearLayout {
	// Static, so the last attached activity is kept for every HomeView.
	static Activity hostActivity = null;
	final String tag = HomeView.class.getName();
	HomeView self = null;
	Context context = null;
	PullToRefreshListView listView;
	
	private View headerView;
	private TextView titleView;
	ViewPager viewPager;
	LinearLayout indicatorLayout;
	// One point per carousel item, rebuilt when there is more than one item; item 0 starts white,
	// the rest gray.
	CircleImageView[] indicators;
	List pageList = new ArrayList();
	HomeViewPagerAdapter pagerAdapter;

	// modeFirst and modeSecond both equal 1, so they cannot be told apart by value.
	public final int modeFirst = 1;
	public final int pageSize = 10;
	public final int modeSecond = 1;
	public final int modeThird = 2;
	public final int modeNone = 0;

	private int state = modeFirst;

	// Pages are counted from 1; init sends this as the first requested page.
	int pageIndex = 1;
	HomeListAdapter adapter = null;

	public HomeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		self = this;
		this.context = context;
	}

	public static ViewPresenter attach(Activity activity) {
		HomeView view = (HomeView) LayoutInflater.from(activity).inflate(
				R.layout.home, null);
		hostActivity = activity;
		activity.setContentView(view);
		return view.callback;
	}

	ViewPresenter callback = new HomeViewPresenter(this);

	// Builds one pager page per item and, for more than one item, the indicator points.
	static void updateViewPagers(HomeView view, Context context, List list) {
		Logger.debug(view.tag, "updateViewPagers");
		List pages = new ArrayList();
		// With a null or empty list no pages are made, the indicators and page listener are left
		// alone, the adapter gets an empty page list and auto-scroll is stopped without
		// restarting.
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				pages.add(LayoutInflater.from(context).inflate(R.layout.view_pagercontent, null));
			}
			if (list.size() > 1) {
				view.indicatorLayout.setVisibility(View.VISIBLE);
				if (view.indicatorLayout != null) {
					view.indicatorLayout.removeAllViews();
				}
				view.indicators = new CircleImageView[list.size()];
				Logger.debug(view.tag, "circlePoints.lenght:" + view.indicators.length);
				for (int i = 0; i < list.size(); i++) {
					CircleImageView point = new CircleImageView(context);
					// Each point is 10 by 10 pixels with a 5 pixel gap to its right.
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(10, 10);
					params.rightMargin = 5;
					point.setLayoutParams(params);
					view.indicators[i] = point;
					if (i == 0) {
						view.indicators[i].setBackgroundResource(R.color.white);
					} else {
						view.indicators[i].setBackgroundResource(R.color.gray);
					}
					view.indicatorLayout.addView(point);
				}
			} else {
				view.indicatorLayout.setVisibility(View.GONE);
			}
			view.viewPager.setOnPageChangeListener(new HomeViewPageChangeListener(view));
		}
		// setData receives the list as given, null included.
		view.pagerAdapter.setData(list, pages);
		view.viewPager.setAdapter(view.pagerAdapter);
		view.viewPager.setCurrentItem(0);
		// Stopping first keeps at most one auto-scroll running.
		stopImageAutoViewThread();
		// Three items give three pages and three points and start auto-scroll; one item hides the
		// indicators and leaves the carousel still.
		if (pages.size() > 1) {
			autoScroll = new CarouselScroll(view.viewPager);
			autoScroll.schedule();
		}
	}

	/** The carousel's auto-scroll, shared by all HomeView instances like hostActivity. */
	static CarouselScroll autoScroll = null;

	/** Stops the carousel's auto-scroll, if one runs. */
	static void stopImageAutoViewThread() {
		if (autoScroll != null) {
			autoScroll.cancel();
			autoScroll = null;
		}
	}

	// Every request from this view uses code 24; it is dropped when the presenter has no parent.
	void sendMessage(Object param) {
		Message message = Message.obtain();
		message.what = 24;
		message.arg1 = 0;
		if (param != null) {
			message.obj = param;
		}
		if (callback.getPresenter().getParent() != null)
			callback.getPresenter().getParent().handleMessage(message);
	}

	Listener updateListener = new HomeViewAccountListener(this);

	// Must run before updateViewPagers, which relies on viewPager, indicatorLayout and
	// pagerAdapter made here.
	public final void init() {
		Logger.debug(tag, "onCreate");
		adapter = new HomeListAdapter(context);
		listView = (PullToRefreshListView) findViewById(R.id.home_pullToRefreshListView);
		
		// BOTH lets the list be pulled down from the top and up from the bottom; the labels below
		// are set for each end.
		listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
		headerView = LayoutInflater.from(context).inflate(R.layout.home_viewpager,null);
		((ListView) listView.getRefreshableView()).addHeaderView(headerView);
		titleView = (TextView)findViewById(R.id.tv_home_title);
		
		Typeface typeFace = Typeface.createFromAsset(context.getAssets(),"fonts/hanyixiuying.ttf");  

		  titleView.setTypeface(typeFace);
		viewPager = (ViewPager) headerView.findViewById(R.id.home_viewPager);
		indicatorLayout = (LinearLayout) headerView.findViewById(R.id.home_viewPager_indicator);
		indicatorLayout.setVisibility(View.GONE);
		pagerAdapter = new HomeViewPagerAdapter(context, viewPager);

		// The header was added before this call, which older Android versions require for list
		// headers.
		listView.setAdapter(adapter);
		listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新");
		listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");
		listView.getLoadingLayoutProxy(true, false).setReleaseLabel("释放开始刷新");
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载");
		listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多");
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel("释放开始加载");

		listView.setOnRefreshListener(new HomeViewRefreshListener(this));

		AppState.getInstance().addListener(updateListener);

		AdSlot questions = new AdSlot ("Photo.getQuestionImage",
				Build.MODEL);
		// The first request asks for page pageIndex (starting at 1) of 10 items.
		questions.setPageSize(10);
		questions.setPage(pageIndex);
		sendMessage(questions);

		// The home image request sets no page or page size.
		AdSlot recommended = new AdSlot ("Photo.homeImage",
				Build.MODEL);
		sendMessage(recommended);

	}
}
