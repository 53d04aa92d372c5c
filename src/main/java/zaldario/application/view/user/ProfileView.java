/*
 * Profile editing screen. initViews binds the profile rows and buttons, prepares three dialogs and
 * a hidden city picker panel, then fills the fields from AppState's user info. One shared listener
 * handles most taps and a second handles the preset city buttons, and these listeners read dialog
 * fields such as the password inputs. A static handler lets the activity trigger a refill on
 * resume, and sendMessage passes requests such as a user info fetch up to the controller.
 */
package zaldario.application.view.user;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mvc.ViewHandle;
import com.mvc.ViewPresenter;

import zaldario.application.ui.R;
import zaldario.application.util.ImageUtils;
import zaldario.application.util.InputValidator;
import zaldario.application.view.base.CityAdapter;
import zaldario.com.product.AppState;
import zaldario.com.data.AdSlot;

import java.util.ArrayList;

public class ProfileView extends LinearLayout {

	ProfileView selfView = null;
	private Handler handler = null;
	Context context = null;
    private Button backButton = null;
    private Button finishButton = null;
    /**
     * Set from the user's sex code in fillUserInfo, where 0, 1 and 2 each pick a label.
     */
    int gender = 0;
	ProgressDialog sexDialog = null;
	ProgressDialog iconDialog = null;
	ProgressDialog passwordDialog = null;
	private zaldario.com.data.Order userInfo;
	private Button exitButton;
	CityAdapter cityAdapter = null;
	/**
	 * Raw list handed to cityAdapter in initViews. It starts empty.
	 */
	ArrayList cityList = new ArrayList();
	private Button cityButton = null;
	LinearLayout cityPanel = null;
	EditText citySearch = null;
	LinearLayout cityArea = null;
	ListView cityListView = null;
    EditText nicknameField;
    EditText passwordField;
    EditText againPasswordField;
    private LinearLayout passwordItem;
    private LinearLayout sexItem;
    private LinearLayout cityItem;
    TextView sexText;
    private TextView telText;
    private LinearLayout faceItem;
    TextView cityText;
    private ImageView faceImage;
	/**
	 * Static so refresh() needs no instance. It stays null until some ProfileView has run
	 * initViews.
	 */
	static Handler refreshHandler;

    InputValidator inputValidator = new InputValidator();
    private int maxNicknameLength = 16;
	
	ViewPresenter presenter;
	
	private OnClickListener clickListener;
	
	private OnClickListener cityClickListener;
	
	public ProfileView(Context context, AttributeSet attrset) {
		super(context, attrset);
		presenter = new ProfileViewPresenter(this);
		clickListener = new ProfileClickListener(this);
		cityClickListener = new CityPickClickListener(this);
		selfView = this;
		this.context = context;
	}
	
	public static ViewHandle attach(Activity activity) {
    	LayoutInflater inflater = LayoutInflater.from(activity);
    	ProfileView profileView = (ProfileView)inflater.inflate(R.layout.activity_profile, null);
		activity.setContentView(profileView);
		return profileView.presenter;
	};
		
    /**
     * Removing any pending message 1 first means several quick refresh calls leave at most one
     * message 1 queued.
     */
    public static void refresh() {
    	if(refreshHandler!=null){
    		refreshHandler.removeMessages(1);
    		refreshHandler.sendEmptyMessage(1);
    	}
    }
    
    final void sendMessage(byte msgType, Object msgValue) {
		Message msgSend = Message.obtain();
		msgSend.what = msgType;
		msgSend.arg1 = 0;
		if (msgValue != null)
			msgSend.obj = msgValue;
		if (presenter.getPresenter().getParent() != null)
			presenter.getPresenter().getParent().handleMessage(msgSend);
	}
    
    /**
     * Reads user info from AppState. When it is present, fills phone, nickname, sex label and
     * city, and loads the face picture if a profile image URL is set. When it is absent, uses the
     * default face drawable and sends message 24 carrying a user info request.
     */
    final void fillUserInfo(){
		Bitmap faceBitmap = null;
		userInfo= AppState.getInstance().getUserInfo();
		if (userInfo != null) {
			telText.setText(userInfo.getCellPhone());
			nicknameField.setText(userInfo.getNickName());
			// The cursor is moved to the end only for nicknames of up to maxNicknameLength (16)
			// characters. A null or longer nickname is still shown, just without the cursor move.
			if(userInfo.getNickName()!=null && userInfo.getNickName().length()<=maxNicknameLength){
				nicknameField.setSelection(userInfo.getNickName().length());    				
			}
			// The sex field must hold an integer string, or parseInt throws NumberFormatException.
			// Codes other than 0, 1 and 2 leave sexText unchanged.
			gender= Integer.parseInt(userInfo.getSex());
			switch (Integer.parseInt(userInfo.getSex()))
			{
			case 0:
			{
				sexText.setText(getResources().getString(R.string.app_profile_unknow));
			
			}
				break;
			case 1:
			{
				
				sexText.setText(getResources().getString(R.string.app_profile_man));
			}
				break;
			case 2:
			{			
				sexText.setText(getResources().getString(R.string.app_profile_wman));
			
			}
				break;
			}
			cityText.setText(userInfo.getCity());
		}
			if (AppState.getInstance().getUserInfo() != null) {
				// A user with no profile image URL keeps faceBitmap null, so faceImage is left as
				// it is.
				if (AppState.getInstance().getUserInfo().getProfileImageUrl() != null) {
					faceBitmap = AppState.loadBitmap(AppState.getInstance()
							.getUserInfo().getProfileImageUrl());
				}
			}else{
				faceBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.face);
	        	// Built the same way as the login request in LoginClickListener: a call name plus
	        	// the device model.
	        	sendMessage((byte) 24, new AdSlot("User.getUserInfo", Build.MODEL));
			}
			// Whichever bitmap was loaded, from the URL or the default drawable, is shown with
			// rounded corners.
			if (faceBitmap != null) {
				faceImage.setImageBitmap(ImageUtils.toRoundedCorners(faceBitmap));
			}
    }
	public final void initViews() {
		Log.e("11111","OnCreate");
		backButton = (Button) findViewById(R.id.backBtn);
		backButton.setOnClickListener(clickListener);
		finishButton= (Button) findViewById(R.id.finishBtn);
		finishButton.setOnClickListener(clickListener);
		faceImage=(ImageView) findViewById(R.id.profile_faceImageView);
		nicknameField= (EditText) findViewById(R.id.profile_nickname);
		passwordItem=(LinearLayout) findViewById(R.id.profile_item_psd);
		sexItem=(LinearLayout) findViewById(R.id.profile_item_sex);
		cityItem=(LinearLayout) findViewById(R.id.profile_item_city);
		sexText=(TextView) findViewById(R.id.profile_item_text);
		telText=(TextView) findViewById(R.id.profile_item_tel);
		cityText=(TextView) findViewById(R.id.profile_item_citytext);
		faceItem=(LinearLayout) findViewById(R.id.profile_faceitem);
		exitButton=(Button) findViewById(R.id.exit_login);
		exitButton.setOnClickListener(clickListener);
		passwordItem.setOnClickListener(clickListener);
		sexItem.setOnClickListener(clickListener);
		cityItem.setOnClickListener(clickListener);
		faceItem.setOnClickListener(clickListener);
		// Showing the dialog first lets it build itself, so the custom layout set next is the
		// content it keeps. Cancelling right away hides it again while its buttons exist and can
		// be wired. The same steps repeat for the other two dialogs.
		iconDialog=new ProgressDialog(context);
		iconDialog.show();
		iconDialog.setContentView(R.layout.profile_icon);
		iconDialog.cancel();
		iconDialog.getWindow().getAttributes();
		// Gravity BOTTOM places the dialog along the screen's bottom edge whenever it is shown
		// later.
		iconDialog.getWindow().setGravity(Gravity.BOTTOM);
		Button btn=(Button)iconDialog.findViewById(R.id.profile_icon_cancel);
		Button btn1=(Button)iconDialog.findViewById(R.id.profile_icon_album);
		Button btn2=(Button)iconDialog.findViewById(R.id.profile_icon_camera);
		btn.setOnClickListener(clickListener);
		btn1.setOnClickListener(clickListener);
		btn2.setOnClickListener(clickListener);
		
		sexDialog=new ProgressDialog(context);
		sexDialog.show();
		sexDialog.setContentView(R.layout.profile_sexdialog);
		sexDialog.cancel();
		sexDialog.getWindow().getAttributes();
		sexDialog.getWindow().setGravity(Gravity.BOTTOM);
		btn=(Button)sexDialog.findViewById(R.id.profile_sex_cancel);
		btn1=(Button)sexDialog.findViewById(R.id.profile_sex_man);
		btn2=(Button)sexDialog.findViewById(R.id.profile_sex_wman);
		btn.setOnClickListener(clickListener);
		btn1.setOnClickListener(clickListener);
		btn2.setOnClickListener(clickListener);
		
		passwordDialog=new ProgressDialog(context);
		passwordDialog.show();
		passwordDialog.setContentView(R.layout.profile_psddialog);
		passwordDialog.cancel();
		passwordField=(EditText)passwordDialog.findViewById(R.id.profile_in_psd);
		againPasswordField=(EditText)passwordDialog.findViewById(R.id.profile_again_psd);
		// Clearing FLAG_ALT_FOCUSABLE_IM lets the password fields inside this dialog bring up the
		// soft keyboard.
		passwordDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		passwordDialog.getWindow().setGravity(Gravity.CENTER);
		okButton=(Button)passwordDialog.findViewById(R.id.profile_ok);
		okButton.setOnClickListener(clickListener);
		
		cityPanel = (LinearLayout)findViewById(R.id.pro_city);
		// The city picker is part of this layout but starts hidden. Taps on its top bar go to the
		// shared listener.
		cityPanel.setVisibility(View.GONE);
		cityPanel.findViewById(R.id.pro_city_top).setOnClickListener(clickListener);
		cityArea = (LinearLayout)cityPanel.findViewById(R.id.profile_city_area);
		cityListView = (ListView)cityPanel.findViewById(R.id.listView);
		cityAdapter = new CityAdapter(context, cityList);
		cityListView.setAdapter(cityAdapter);
		cityListView.setOnItemClickListener(new CityItemClickListener(this));
		citySearch = (EditText)cityPanel.findViewById(R.id.profile_search_city);
		citySearch.addTextChangedListener(new CitySearchWatcher(this));
		citySearch.clearFocus();
		btn = (Button)cityPanel.findViewById(R.id.profile_beijing);
		btn1 = (Button)cityPanel.findViewById(R.id.profile_shanghai);
		btn2 = (Button)cityPanel.findViewById(R.id.profile_guangzhou);
		Button btn3 = (Button)cityPanel.findViewById(R.id.profile_shenzhen);
		Button btn4 = (Button)cityPanel.findViewById(R.id.profile_nanjing);
		Button btn5 = (Button)cityPanel.findViewById(R.id.profile_chengdu);
		Button btn6 = (Button)cityPanel.findViewById(R.id.profile_chongqing);
		Button btn7 = (Button)cityPanel.findViewById(R.id.profile_tianjing);
		Button btn8 = (Button)cityPanel.findViewById(R.id.profile_hangzhou);
		// The preset city buttons use the separate city listener, not the shared one.
		btn.setOnClickListener(cityClickListener);
		btn1.setOnClickListener(cityClickListener);
		btn2.setOnClickListener(cityClickListener);
		btn3.setOnClickListener(cityClickListener);
		btn4.setOnClickListener(cityClickListener);
		btn5.setOnClickListener(cityClickListener);
		btn6.setOnClickListener(cityClickListener);
		btn7.setOnClickListener(cityClickListener);
		btn8.setOnClickListener(cityClickListener);
		
		// The newest profile takes the refresh handler, so a resume fills the view on screen.
		refreshHandler = new ProfileHandler(this);
		// Filling runs last, after every view it writes to has been looked up, so none of those
		// references is still null.
		fillUserInfo();
	}

	/**
	 * Confirm button of the password dialog, assigned in initViews and wired to the shared
	 * listener.
	 */
	private Button okButton;
	

}
