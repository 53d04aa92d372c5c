/*
 * Builds a bottom share popup with four buttons, all wired to one click listener given by the
 * caller. The window is full width, sized to its content in height and focusable. It has a dimmed
 * background. The inflated root and the tag are package-visible because ShareDismissListener reads
 * them to decide on a dismiss.
 */
package zaldario.application.customViews;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import zaldario.application.ui.R;

public class SharePopupWindow extends PopupWindow {

	final String tag = SharePopupWindow.class.getName();

	View contentView;
	
	private LinearLayout sharePanel;

	private Button pengyouButton;
	private Button weiboButton;
	private Button qqButton;
	private Button weixinButton;

	/**
	 * The shared listener must tell the four buttons apart by the clicked view.
	 */
	public SharePopupWindow(Context context,View.OnClickListener onClickListener) {

		super(context);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.share_popup_window, null);

		pengyouButton  = (Button)contentView.findViewById(R.id.share_pengyou);
		weiboButton = (Button)contentView.findViewById(R.id.share_weibo);
		qqButton = (Button)contentView.findViewById(R.id.share_qq);
		weixinButton = (Button)contentView.findViewById(R.id.share_weixin);
		sharePanel = (LinearLayout)contentView.findViewById(R.id.sharePanel);
		
		pengyouButton.setOnClickListener(onClickListener);
		weiboButton.setOnClickListener(onClickListener);
		qqButton.setOnClickListener(onClickListener);
		weixinButton.setOnClickListener(onClickListener);

		this.setContentView(contentView);
		this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		// Height follows the content, so only the rows around the share panel that the layout
		// itself contains fall above it.
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setAnimationStyle(R.style.PopupAnimation);
		// Semi-transparent black background, alpha 0xb0 over black.
		this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
		// Taps above the share panel dismiss the window through ShareDismissListener.
		contentView.setOnTouchListener(new ShareDismissListener(this));

	}


}
