/*
 * Builds a popup window that covers the screen, holding a form with name, URL and explanation
 * fields plus a panel with a search box and list. The constructor inflates the layout, looks up
 * every child view and sets smaller hint text. It also connects the caller's listeners and sets
 * the window flags. Callers reach the child views through the getters to read input, fill the list
 * or show and hide the two panels. Touches on the root view go to AskReplyDismissListener, which
 * reads the contentView and tag fields directly.
 */
package zaldario.application.customViews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import zaldario.application.ui.R;
import zaldario.com.util.Logger;

public class AskReplyPopupWindow extends PopupWindow {
	
     final String tag = AskReplyPopupWindow.class.getName();
    /**
     * Inflated root of the popup, package-visible so AskReplyDismissListener can find the scroll
     * view and compare a touch against its top.
     */
    View contentView;
	
	private CheckBox chooseCheckBox ;
	private ImageView okButton;
	private EditText nameEdit;
	private EditText urlEdit;
	private EditText explainEdit;
	
	private LinearLayout customPanel;
	private LinearLayout dianTuKePanel;
	private EditText dianTuKeEdit;
	private ListView  dianTuKeList;
	private ImageView dianTuKeSearch;
	
	
	private String categoryId;

	/**
	 * One click listener is shared by the OK button and the search icon, so it must tell them
	 * apart by the clicked view.
	 */
	public AskReplyPopupWindow(Context context ,View.OnClickListener onClickListener
			,CompoundButton.OnCheckedChangeListener onCheckedChangeListener,TextView.OnEditorActionListener onEditorActionListener) {
		
		super(context);
		Logger.log(tag, "categoryId:"+categoryId);
         LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
         // Inflated with no parent, so the window size comes from setWidth and setHeight below.
         contentView = inflater.inflate(R.layout.askreplay_popup_window, null);  
         
         
         chooseCheckBox   = (CheckBox)contentView.findViewById(R.id.check_askply_chooze);
         okButton  = (ImageView)contentView.findViewById(R.id.iv_askreply_popup_ok);
         nameEdit   = (EditText)contentView.findViewById(R.id.et_askPicPopup_name);
         urlEdit    = (EditText)contentView.findViewById(R.id.et_askPicPopup_url);
         explainEdit   = (EditText)contentView.findViewById(R.id.et_askPicPopup_explain);  
       
         customPanel = (LinearLayout)contentView.findViewById(R.id.ll_askply_custom);
         dianTuKePanel = (LinearLayout)contentView.findViewById(R.id.ll_askPly_dianTuKe);
         dianTuKeEdit = (EditText)contentView.findViewById(R.id.et_askPicPopup_dianTuKe);
         dianTuKeList = (ListView)contentView.findViewById(R.id.lv_askPly_dianTuKe);
         dianTuKeSearch = (ImageView)contentView.findViewById(R.id.iv_askPly_dianTuke_search);
         
         
         
         SpannableString msp = new SpannableString(context.getResources().getString(R.string.askPicPopUp_edittext_name_hint));

         SpannableString msp2 = new SpannableString(context.getResources().getString(R.string.askPicPopUp_textView_url_hint));
         SpannableString msp3 = new SpannableString(context.getResources().getString(R.string.askPicPopUp_textView_explain_hint));

         // One 12 dp span (true means the size is in dip) is reused on all three hint strings; msp
         // also serves as the hint for dianTuKeEdit.
         AbsoluteSizeSpan ass =new AbsoluteSizeSpan(12,true);
         msp.setSpan(ass, 0, msp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
         msp2.setSpan(ass, 0, msp2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
         msp3.setSpan(ass, 0, msp3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

         nameEdit.setHint(new SpannedString(msp));
         urlEdit.setHint(new SpannedString(msp2));
         explainEdit.setHint(new SpannedString(msp3));
         dianTuKeEdit.setHint(new SpannedString(msp));
         
         //监听okButton
         okButton.setOnClickListener(onClickListener);
         dianTuKeSearch.setOnClickListener(onClickListener);
         
         //监听选择按钮
         chooseCheckBox.setOnCheckedChangeListener(onCheckedChangeListener);
         //监听输入法软键盘事件
         dianTuKeEdit.setOnEditorActionListener(onEditorActionListener);
         //防止EditText获取焦点
         dianTuKeEdit.clearFocus();
         
         // Resize mode makes the window shrink when the soft keyboard opens, so the fields stay
         // visible above it.
         this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    
         this.setContentView(contentView);  
         // Full width and full height mean taps outside the form still land on contentView, where
         // the dismiss listener can catch them.
         this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);  
         this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);  
         // The window must be focusable for its EditTexts to take keyboard input.
         this.setFocusable(true);  
	     this.setAnimationStyle(R.style.PopupAnimation); 
         // A background drawable is set, here a transparent one, so the area around the form shows
         // what lies behind.
         this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));  
         contentView.setOnTouchListener(new AskReplyDismissListener(this));

	}

	/**
	 * The getters hand out the live views, so a caller can read text, check state or change
	 * visibility directly.
	 */
	public final CheckBox getChooseCheckBox() {
		return chooseCheckBox;
	}

	public final EditText getNameEdit() {
		return nameEdit;
	}

	public final EditText getUrlEdit() {
		return urlEdit;
	}

	public final EditText getExplainEdit() {
		return explainEdit;
	}

	public final ListView getDianTuKeList() {
		return dianTuKeList;
	}

	public final EditText getDianTuKeEdit() {
		return dianTuKeEdit;
	}

	public final LinearLayout getCustomPanel() {
		return customPanel;
	}

	public final LinearLayout getDianTuKePanel() {
		return dianTuKePanel;
	}

	
	public final ImageView getOkButton() {
		return okButton;
	}
	
}
