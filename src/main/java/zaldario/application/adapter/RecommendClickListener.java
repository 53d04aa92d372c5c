/*
 * Opens the web page behind a tapped home recommendation. It starts WebViewRecommendActivity from
 * the application instance rather than the adapter's context and passes the Attachment's web URL
 * under the "recommendImageUrl" key.
 */
package zaldario.application.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import zaldario.application.ZaldarioApplication;
import zaldario.application.view.ui.WebViewRecommendActivity;
import zaldario.com.data.Attachment;
import zaldario.com.util.Logger;

/**
 * <点击监听>
 *@ClassName: RecommendClickListener
 */
final class RecommendClickListener implements View.OnClickListener {
    
    private final Attachment recommendInfo;
    final HomeViewPagerAdapter adapter;
    
    RecommendClickListener(HomeViewPagerAdapter hvpa, Attachment item) {
    	adapter = hvpa;
        recommendInfo = item;
    }

    @Override
    public void onClick(View view) {
		// An empty web URL makes the click do nothing.
		if (TextUtils.isEmpty(recommendInfo.getWebUrl())) {

		} else {
			Logger.debug("HomeViewPagerAdapter", "recommendImageInfo.getWebURL():"
					+ recommendInfo.getWebUrl());
			Intent intent = new Intent();
			intent.setClass(ZaldarioApplication.getInstance(),
					WebViewRecommendActivity.class);
			intent.putExtra("recommendImageUrl",
					recommendInfo.getWebUrl());
			// The application context is not an Activity, so starting an activity from it needs
			// FLAG_ACTIVITY_NEW_TASK.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			ZaldarioApplication.getInstance().startActivity(intent);
		}
    }
}
