package zaldario.application.ui.wxapi;

import android.content.Intent;
import android.os.Bundle;

import social.SocialShare;

import zaldario.application.view.base.BaseActivity;
import zaldario.application.view.ui.GroupView;
import zaldario.com.product.AppState;
import zaldario.com.data.PostalAddress;

/**
 * The share entry: the screens that share extend it, and it hands each share to the share SDKs.
 * Opened on its own it has nothing to show and closes, returning to the tab screen (the screens
 * above it closed) when asked to pop to the root.
 */
public class WXEntryActivity extends BaseActivity {
	private ActivityCallback activityCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the bare entry activity closes itself; subclasses are screens and stay open.
		if (getClass() == WXEntryActivity.class) {
			if (getIntent().getBooleanExtra(AppState.POP_TO_ROOT_TAG, false)) {
				// CLEAR_TOP closes the screens above the tab screen, and SINGLE_TOP reuses it
				// rather than making a new one.
				startActivity(new Intent(this, GroupView.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
			}
			// Closes in both cases, so this bare activity never shows.
			finish();
		}
	}

	public void setActivityCallback(ActivityCallback callback) {
		this.activityCallback = callback;
	}

	/** Shares a web page to a WeChat chat, or to the moments when timeline is true. */
	public void shareWebpageArticle(boolean timeline, PostalAddress data) {
		SocialShare.share(timeline ? SocialShare.MOMENTS : SocialShare.WECHAT, data.getShareTitle(), data.getShareTitle(),
				data.getShareUrl(), data.getImageUrl());
	}

	public void shareWeibo(String title, String description, String link, String text, String imageUrl) {
		// The description and text reach Weibo joined by one space.
		SocialShare.share(SocialShare.WEIBO, title, description + " " + text, link, imageUrl);
	}

	public void shareQzone(String title, String summary, String link, String imageUrl) {
		SocialShare.share(SocialShare.QZONE, title, summary, link, imageUrl);
	}
}
