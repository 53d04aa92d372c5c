/*
 * Help screen view: attach inflates the help layout as the activity's content and returns the
 * HelpViewPresenter made for it, and init wires the back button to HelpViewClickListener.
 */
package zaldario.application.view.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import com.mvc.ViewPresenter;

import zaldario.application.ui.R;

@SuppressWarnings("rawtypes")
public class HelpView extends LinearLayout {
	
	HelpView self = null;
	private Handler messageHandler = null;
	private Context context = null;
	
	private Button backButton = null;
	
	@SuppressWarnings("unchecked")
	public HelpView(Context context, AttributeSet attrs) {
		super(context, attrs);
		/* Set context */
		self = this;
		this.context = context;		
	}
	
	public static ViewPresenter attach(Activity activity) {
		HelpView view = (HelpView)LayoutInflater.from(activity).inflate(R.layout.help, null);
		activity.setContentView(view);
		return view.listener;
	}
	
	ViewPresenter listener = new HelpViewPresenter(this);

	
	/**
	 * Must run after inflation, since the back button is looked up among this view's children.
	 */
	@SuppressWarnings("deprecation")
	public final void init() {

		backButton = (Button) findViewById(R.id.backBtn);
		backButton.setOnClickListener(backClickListener);
		
	}

	/**
	 * Created at construction, so it is set before init attaches it.
	 */
	private OnClickListener backClickListener = new HelpViewClickListener(this);
	
}
