/*
 * Hosts several screens as child activities inside one window, with a bottom tab bar to switch
 * between them. onCreate turns a login saved in shared preferences into the AppState login user,
 * binds the tab views to one shared click listener and shows the Home tab. showTab starts a child
 * activity under a tab name the first time that name is asked for, then places its window's decor
 * view into containerBody and sets the tab icons. onResume picks the tab to show from pendingTab,
 * so what appears after returning depends on that field and on whether a login user exists.
 */
package zaldario.application.view.ui;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import zaldario.application.ui.R;
import zaldario.com.util.Logger;
import zaldario.com.data.Order;
import zaldario.com.product.AppState;

@SuppressWarnings("deprecation")
public class GroupView extends ActivityGroup {

	final String tag = GroupView.class.getName();
	/**
	 * Taken from the activity group the first time showTab runs; it keeps each child activity
	 * under its tab name.
	 */
	private LocalActivityManager localActivityManager;
	/**
	 * Holds only the decor view of the tab currently shown; showTab empties it before adding the
	 * next one.
	 */
	private LinearLayout containerBody;
	private RelativeLayout knowPicTab;//懂点图片
	private RelativeLayout showPicTab;//晒图
	private LinearLayout takePicLayout;
	private RelativeLayout takePicTab;//拍照
	private RelativeLayout messageTab;//消息
	private RelativeLayout mineTab;//我
	private ImageView knowPicIcon;
	private ImageView showPicIcon;
	private ImageView takePicIcon;
	private ImageView messageIcon;
	private ImageView mineIcon;
	
	/**
	 * Tab waiting to be shown on the next resume. 0 shows Home on every resume; 1 to 5 wait until
	 * AppState holds a login user, then show their tab and drop back to 0.
	 */
	int pendingTab=0;
	
	
	
	/**
	 * One listener serves the four tab areas plus the take-picture layout, tab and icon; it is
	 * given this GroupView so it can call back into it.
	 */
	private View.OnClickListener tabClickListener=new GroupViewClickListener(this);

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.debug(tag, "onCreate");
		
		this.setContentView(R.layout.activity_group);

		// A user id of "-1" or an empty password are the defaults when nothing was saved, and
		// either one leaves AppState untouched.
		SharedPreferences prefs = getSharedPreferences("tosuo_login",Context.MODE_PRIVATE);
		String userId=prefs.getString("userId","-1");
		String password=prefs.getString("passWord","");
		Logger.debug(tag, "userId:"+userId);
		if(!"-1".equals(userId)&&!"".equals(password)){
			// The saved login is carried in an Order: the saved password is its token.
			Order loginUser = new Order();
			loginUser.setUserId(userId);
	    	loginUser.setToken(password);
			AppState.getInstance().setLoginUser(loginUser);
		}

		knowPicTab=(RelativeLayout)findViewById(R.id.rl_tab_knowPic);
		knowPicTab.setOnClickListener(tabClickListener);
		showPicTab=(RelativeLayout)findViewById(R.id.rl_tab_showPic);
		showPicTab.setOnClickListener(tabClickListener);
		messageTab=(RelativeLayout)findViewById(R.id.rl_tab_message);
		messageTab.setOnClickListener(tabClickListener);
		mineTab=(RelativeLayout)findViewById(R.id.rl_tab_mine);
		mineTab.setOnClickListener(tabClickListener);
		
		takePicLayout=(LinearLayout)findViewById(R.id.ll_tab_takePic);
		takePicLayout.setOnClickListener(tabClickListener);
		takePicTab=(RelativeLayout)findViewById(R.id.rl_tab_takePic);
		takePicTab.setOnClickListener(tabClickListener);
		
		knowPicIcon=(ImageView)findViewById(R.id.iv_tab_knowPic);
		showPicIcon=(ImageView)findViewById(R.id.iv_tab_showPic);
		messageIcon = (ImageView)findViewById(R.id.iv_tab_message);
		mineIcon = (ImageView)findViewById(R.id.iv_tab_mine);
		takePicIcon = (ImageView)findViewById(R.id.iv_tab_takePic);
		takePicIcon.setOnClickListener(tabClickListener);
		
		containerBody=(LinearLayout)findViewById(R.id.containerBody);
		// Home is shown here and again by onResume, which follows onCreate and, with pendingTab at
		// 0, calls showTab("Home") a second time; that call finds the existing child and only
		// re-adds its view.
		showTab( "Home",HomeActivity.class );
	}

	/**
	 * Switches the visible body to the child activity registered under tabName, creating it from
	 * cls only if no activity has that name yet. The first call for "Main", for example, starts
	 * MainActivity; later calls reuse the same instance and its state, so cls is ignored. Names
	 * other than the five handled below still swap the body but leave the icons as they were.
	 */
	public final void showTab( String tabName, Class<?> cls ) {
		Logger.debug(tag, "setContainerView");
		if(localActivityManager==null){
			localActivityManager=this.getLocalActivityManager();
		}
		
		containerBody.removeAllViews();
		
		// The Intent carries FLAG_ACTIVITY_CLEAR_TOP; once started, the child is kept by the
		// manager, so the lookup on the next line finds it.
		if(null==localActivityManager.getActivity(tabName)){
			Logger.debug(tag, "null == contentActivity");
			localActivityManager.startActivity(tabName, new Intent(this, cls).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		}
		containerBody.addView(localActivityManager.getActivity(tabName).getWindow().getDecorView(), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		
		// Each branch highlights at most one of the four side icons; "PointPicture" highlights
		// none, and the take-photo icon never changes.
		if ( "Home".equals( tabName ) ) {
			knowPicIcon.setImageResource(R.drawable.icon_tabhome_selected_2x);
			showPicIcon.setImageResource(R.drawable.icon_show_unselected_2x);
			takePicIcon.setImageResource(R.drawable.icon_show_takephoto_2x);
			messageIcon.setImageResource(R.drawable.icon_new_unselected_2x);
			mineIcon.setImageResource(R.drawable.icon_tabmine_unselected_2x);
		}
		else if ( "Main".equals( tabName ) ) {
			knowPicIcon.setImageResource(R.drawable.icon_tabhome_unselected_2x);
			showPicIcon.setImageResource(R.drawable.icon_show_selected_2x);
			takePicIcon.setImageResource(R.drawable.icon_show_takephoto_2x);
			messageIcon.setImageResource(R.drawable.icon_new_unselected_2x);
			mineIcon.setImageResource(R.drawable.icon_tabmine_unselected_2x);
		}
		else if ( "PointPicture".equals( tabName ) ) {
			knowPicIcon.setImageResource(R.drawable.icon_tabhome_unselected_2x);
			showPicIcon.setImageResource(R.drawable.icon_show_unselected_2x);
			takePicIcon.setImageResource(R.drawable.icon_show_takephoto_2x);
			messageIcon.setImageResource(R.drawable.icon_new_unselected_2x);
			mineIcon.setImageResource(R.drawable.icon_tabmine_unselected_2x);
		}
		else if ( "ComeMessage".equals( tabName ) ) {
			knowPicIcon.setImageResource(R.drawable.icon_tabhome_unselected_2x);
			showPicIcon.setImageResource(R.drawable.icon_show_unselected_2x);
			takePicIcon.setImageResource(R.drawable.icon_show_takephoto_2x);
			messageIcon.setImageResource(R.drawable.icon_new_selected_2x);
			mineIcon.setImageResource(R.drawable.icon_tabmine_unselected_2x);
		}
		else if ( "AboutMe".equals( tabName ) ) {
			knowPicIcon.setImageResource(R.drawable.icon_tabhome_unselected_2x);
			showPicIcon.setImageResource(R.drawable.icon_show_unselected_2x);
			takePicIcon.setImageResource(R.drawable.icon_show_takephoto_2x);
			messageIcon.setImageResource(R.drawable.icon_new_unselected_2x);
			mineIcon.setImageResource(R.drawable.icon_tabmine_selected_2x);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Logger.debug(tag, "onResume");
		
		// Cases 1 to 5 need a login user in AppState. Without one, pendingTab keeps its
		// value and the switch is tried again on the next resume.
		switch( pendingTab ) {

		case 0: {
				showTab( "Home",HomeActivity.class );
			}
			break;
			
		case 1: {
				if (AppState.getInstance().getLoginUser()!=null) {
					showTab( "Home",HomeActivity.class );
					pendingTab=0;
				}
			}
			break;
		case 2: {
				if (AppState.getInstance().getLoginUser()!=null) {
					showTab("Main", MainActivity.class);
					pendingTab=0;
				}
			}
			break;	
		case 3: {
			if (AppState.getInstance().getLoginUser()!=null) {
				showTab("PointPicture", PointTakePictureActivity.class);
				pendingTab=0;
			}
		}
		break;
		case 4: {
			if (AppState.getInstance().getLoginUser()!=null) {
				showTab("ComeMessage", MessageActivity.class);
				pendingTab=0;
			}
		}
		break;
		case 5: {
			if (AppState.getInstance().getLoginUser()!=null) {
				showTab("AboutMe", MyInformationActivity.class);
				pendingTab=0;
			}
		}
		break;
		
		default:
				break;
		}
	}
	
	
	/**
	 * Calls finish after the default back handling, so back closes the group itself.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
	
	/**
	 * Only request code 2 is examined, and a RESULT_OK there is just logged; no tab changes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger.debug(tag, "onActivityResult");
		Logger.debug(tag, "requestCode"+requestCode);
		switch(requestCode){
			case 2 :
	    		if (resultCode == RESULT_OK) {
	    			Logger.debug(tag, "MAIN_PAGE RESULT_OK");
	    		} 
	    		break;
			default:
				break;
		}
	}
}
