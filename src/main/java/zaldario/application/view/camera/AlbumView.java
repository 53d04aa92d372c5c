/*
 * Inflates the album layout as the activity's content and hands out the presenter of its AlbumView
 * root; bindBackButton later wires the back button, and handleBack forwards a message to the
 * presenter's parent handler.
 */
package zaldario.application.view.camera;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.mvc.ViewHandle;
import com.mvc.ViewPresenter;
import zaldario.application.ui.R;

public class AlbumView extends LinearLayout {

	AlbumView albumView = null;  //класс View экрана галереи
	
	public static ViewHandle createView(Activity activity){
		ViewGroup root;
		LayoutInflater linf;
		linf = LayoutInflater.from(activity);
				
		// The cast below requires the layout's root element to be an AlbumView.
		root =(ViewGroup) linf.inflate(R.layout.activity_album, null);
		activity.setContentView(root);
	
		ViewHandle view = ((AlbumView) root).presenter;
		
		return view;
	}
	
	// отправляет сообщение обработчику модели, если он задан
	static void handleBack(AlbumView view) {
		Message message = Message.obtain();
		message.what = 56;
		message.arg1 = 0;
		// The message is delivered by a direct handleMessage call rather than queued; with no
		// parent it is dropped.
		if (view.presenter.getPresenter().getParent() != null) {
			view.presenter.getPresenter().getParent().handleMessage(message);
		}
	}
		
	/**
	 * Created by field initialization before the constructor body runs, so albumView is still null
	 * at that point.
	 */
	ViewPresenter presenter = new AlbumViewState(this);
	
	
	/***************************************************************************
	 *
	 *          
	 *          AlbumView class implementation
	 * 
	 * 
	 **************************************************************************/	
	
	public AlbumView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		albumView = this;
		
	}
	
	///Хэндл Handler  
	private Handler handler = null;
	private Context context = null;
	
	
	//КНОПКИ
	//кнопка "Назад"
	private Button backButton = null;
	
		
	public final void bindBackButton(){
		
		/// Таб. элемент сцены для бк кнопки
		backButton = (Button) findViewById(R.id.backBtn);		
		// This needs the inflated children; a missing backBtn id yields null from findViewById.
		backButton.setOnClickListener(backClickListener);
		
		return;
	}
	
	
    private View.OnClickListener backClickListener = new AlbumBackClickListener(this);

}
