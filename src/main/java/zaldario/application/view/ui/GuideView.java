/*
 * Guide screen view, built around a ViewPager. attach inflates it as the activity's content and
 * returns its presenter; init then finds the pager, prepares the page list and inflater, creates
 * the handler and sends code 37 to the presenter's parent. setupPages later fills the pager either
 * with a single page that fades out, or with four pages whose last one holds the enter button.
 * Messages reach the presenter's parent only when it exists, otherwise they are dropped.
 */
package zaldario.application.view.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.LinearLayout;

import com.mvc.ViewPresenter;

import zaldario.application.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Guide界面
 */
public class GuideView extends LinearLayout{
	ViewPager			viewPager;
	/**
	 * Filled by setupPages; it is never cleared, so a second setupPages call appends more pages to
	 * the same list.
	 */
	List	pageViews;
	View				page1;
	View				page2;
	View				page3;
	View				page4;
	Button				enterButton;	
	Handler				handler;
	LayoutInflater		inflater;
	
	GuideView	self = null;
	private Handler messageHandler = null;
	private Context context = null;
	private Button skipButton = null;

	/**
	 * Kept so that a later splash run cancels the animation still in progress.
	 */
	AlphaAnimation		fadeAnimation		= null;
	
	@SuppressWarnings("unchecked")
	public GuideView(Context context, AttributeSet attrs) {
		super(context, attrs);
		/* Set context */
		self = this;
		this.context = context;		
	}
	
	
	public static ViewPresenter attach(Activity activity) {
		GuideView view = (GuideView)LayoutInflater.from(activity).inflate(R.layout.activity_guide, null);
		activity.setContentView(view);
		return view.listener;
	}

	/**
	 * Field initializers run before the constructor body, so the presenter already exists when
	 * attach reads it.
	 */
	ViewPresenter listener=new GuideViewPresenter(this);


	/**
	 * Puts msg in what, arg1 at 0 and param in obj only when not null; with no parent presenter
	 * the message is dropped silently.
	 */
	final void sendMessage(byte msg, Object param) {
		Message newMsg = Message.obtain();
		newMsg.what = msg;
		newMsg.arg1 = 0;
		if ( param != null ) {
			newMsg.obj = param;
		}
		if (listener.getPresenter().getParent() != null)
			listener.getPresenter().getParent().handleMessage(newMsg);
	}

	// Either fades out the first page alone, or shows all four guide pages.
	@SuppressWarnings("unchecked")
	static void setupPages(GuideView view, Boolean showSplashOnly) {
		// Splash mode fades the single page from fully opaque to transparent over 2500 ms.
		// setFillAfter keeps it transparent after the animation, and GuideViewAnimationListener handles the
		// end.
		if (showSplashOnly) {
			// Depends on init having set inflater, pageViews and viewPager first.
			view.page1 = view.inflater.inflate(R.layout.guide_view1, null);
			view.page1.setBackground(view.getResources().getDrawable(R.drawable.default_one_720));
			view.pageViews.add(view.page1);
			GuideViewPagerAdapter pagerAdapter = new GuideViewPagerAdapter(view);
			view.viewPager.setAdapter(pagerAdapter);
			View splashPage = view.page1;
			if (splashPage != null) {
				if (view.fadeAnimation != null) {
					view.fadeAnimation.cancel();
				}
				view.fadeAnimation = new AlphaAnimation(1.0F, 0.0F);
				view.fadeAnimation.setDuration(2500L);
				view.fadeAnimation.setFillAfter(true);
				splashPage.startAnimation(view.fadeAnimation);
				view.fadeAnimation.setAnimationListener(new GuideViewAnimationListener(view));
			}
		} else {
			// Code 38 goes out before any of the four pages is built.
			view.sendMessage((byte) 38, null);
			view.page1 = view.inflater.inflate(R.layout.guide_view1, null);
			view.page2 = view.inflater.inflate(R.layout.guide_view2, null);
			view.page3 = view.inflater.inflate(R.layout.guide_view3, null);
			view.page4 = view.inflater.inflate(R.layout.guide_view4, null);
			view.pageViews.add(view.page1);
			view.pageViews.add(view.page2);
			view.pageViews.add(view.page3);
			view.pageViews.add(view.page4);
			// Only the last page has the enter button, and it shares the clickListener field.
			view.enterButton = (Button) view.page4.findViewById(R.id.guide_in);
			view.enterButton.setOnClickListener(view.clickListener);
			GuideViewPagerAdapter pagerAdapter = new GuideViewPagerAdapter(view);
			view.viewPager.setAdapter(pagerAdapter);
			view.viewPager.setOnPageChangeListener(new GuideViewPageChangeListener(view));
		}
	}

	OnClickListener clickListener = new GuideViewClickListener(this);

	public final void init() {
		viewPager = (ViewPager)findViewById(R.id.view_pager);
		pageViews = new ArrayList();
		inflater = LayoutInflater.from(context);

		// Created once; later init calls keep the same handler.
		if ( handler == null ) {	
			handler = new GuideViewHandler(this);
		}
		/* Post a launch message for application init */
		sendMessage((byte) 37, null);
		
	}

	/**
	 * Returns the package's versionName, or null when the package info lookup throws.
	 */
	public final String getVersionName() {   
		String versionName;
		try {
			versionName = context.getPackageManager().getPackageInfo(context.getPackageName(),0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
			versionName = null;
		}

		return versionName;
	}
	
	
	
}
