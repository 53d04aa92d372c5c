/*
 * Routes taps on the GroupView tab bar to its tabs. Every tab except Home first checks AppState
 * for a logged-in user. With no user, it records the wanted tab number in the view's pendingTab
 * and opens LoginActivity instead. Otherwise it asks the view to show that tab's activity under a
 * fixed tag.
 */
package zaldario.application.view.ui;

import android.content.Intent;
import android.view.View;

import zaldario.application.ui.R;
import zaldario.application.view.user.LoginActivity;
import zaldario.com.product.AppState;
import zaldario.com.util.Logger;

final class GroupViewClickListener implements android.view.View.OnClickListener {
	GroupViewClickListener(GroupView getstureview) {
		super();
		groupView = getstureview;
	}

	public final void onClick(View v) {
		 switch (v.getId()) {
		// Home opens without any login check.
		case R.id.rl_tab_knowPic:
			Logger.log(groupView.tag, "rl_tab_main");
			groupView.showTab("Home", HomeActivity.class);
			break;
			
		case R.id.rl_tab_showPic:
			Logger.log(groupView.tag, "rl_tab_picture");
			if (AppState.getInstance().getLoginUser() == null) {
				Logger.log(groupView.tag, "GlobalData.getInstance().getLoginInfo() == null");
				// The tab numbers stored here are 2 for this tab, 3 for taking a picture, 4 for
				// messages and 5 for the mine tab. The value stays on the view while LoginActivity
				// runs.
				groupView.pendingTab = 2;
				Intent intent = new Intent(groupView, LoginActivity.class);
				groupView.startActivity(intent);
			} else {
				groupView.showTab("Main", MainActivity.class);
			}
			break;

		case R.id.rl_tab_message:
			Logger.log(groupView.tag, "rl_tab_circles");
			if (AppState.getInstance().getLoginUser() == null) {
				Intent intent = new Intent(groupView, LoginActivity.class);
				groupView.pendingTab = 4;
				groupView.startActivity(intent);
			} else {
				groupView.showTab("ComeMessage", MessageActivity.class);
			}
			break;

		case R.id.rl_tab_mine:
			Logger.log(groupView.tag, "rl_tab_mine");
			if (AppState.getInstance().getLoginUser() == null) {
				Logger.log(groupView.tag, "GlobalData.getInstance().getLoginInfo() == null");
				groupView.pendingTab = 5;
				Intent intent = new Intent(groupView, LoginActivity.class);
				groupView.startActivity(intent);
			} else {
				groupView.showTab("AboutMe", MyInformationActivity.class);
			}
			break;
			
		// Three view ids share this branch, so a tap on any of them acts the same.
		case R.id.iv_tab_takePic:
		case R.id.ll_tab_takePic:
		case R.id.rl_tab_takePic:
			Logger.log(groupView.tag, "iv_tab_takePic");
			if (AppState.getInstance().getLoginUser() == null) {
				Logger.log(groupView.tag, "GlobalData.getInstance().getLoginInfo() == null");
				groupView.pendingTab = 3;
				Intent intent = new Intent(groupView, LoginActivity.class);
				groupView.startActivity(intent);
			} else {
				groupView.showTab("PointPicture", PointTakePictureActivity.class);
			}
			break;
			
		// Clicks on any other view are ignored.
		default:
			break;
		}
	}

	final GroupView	groupView;

}
