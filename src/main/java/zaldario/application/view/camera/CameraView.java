/*
 * Builds the camera screen: createView inflates the layout and returns its presenter, bindButtons
 * wires the buttons and flash checkbox, starts GalleryLogic and inserts a CameraPreview, and
 * postMessage forwards coded messages to the presenter's parent handler. Listener objects are
 * field-initialized with this view before the constructor body runs, and bindButtons needs the
 * layout's children, so it can only be called after inflation has finished.
 */
package zaldario.application.view.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.mvc.ViewHandle;
import com.mvc.ViewPresenter;
import zaldario.application.ui.R;
import zaldario.application.view.base.CameraPreview;
import zaldario.application.view.base.OnPhotoSavedListener;
import zaldario.com.product.AppState;
import zaldario.com.product.GalleryLogic;

public class CameraView extends LinearLayout {
	
		private final String tag = "CameraView";
		
		CameraView root = null;
		
	
		
		public static ViewHandle createView(Activity activity){
					
				ViewGroup root;
				LayoutInflater linf;
				linf = LayoutInflater.from(activity);
				// The cast below requires the layout's root element to be a CameraView.
				root =(ViewGroup) linf.inflate(R.layout.activity_camera, null);
				activity.setContentView(root);
				ViewHandle view = ((CameraView) root).presenter;
				return view;
		}
		
		// отправляет сообщение с кодом what (и объектом, если он есть) обработчику модели
		static void postMessage(CameraView view, byte what, Object obj) {
				Message message = Message.obtain();
				// The byte code widens to int, and obj is set only when a non-null object is
				// given.
				message.what = what;
				message.arg1 = 0;
				if (obj != null) {
					message.obj = obj;
				}
				// The message is delivered by a direct handleMessage call, so it runs
				// synchronously; with no parent it is dropped.
				if (view.presenter.getPresenter().getParent() != null) {
					view.presenter.getPresenter().getParent().handleMessage(message);
				}
		}
			
	    ViewPresenter presenter = new CameraViewState(this);
	    
	    
	    /***************************************************************************
	     *
	     *          
	     *          CameraView
	     * 
	     * 
	     **************************************************************************/
	    	
			
	    
	    
		public CameraView(Context context, AttributeSet attrs) {
			super(context, attrs);
			
			root = this;
			
			// The context field's null initializer has already run, so this assignment is the
			// value bindButtons later uses for GalleryLogic and the preview.
			this.context = context;
            
		}
		
		//Хэндл Handler  
		private Handler handler = null;
		private Context context = null;
		
		
		//КНОПКИ
		//кнопка "Закрыть"
		private Bitmap bitmap=null;
		private ImageButton closeButton = null;	
				
		
		/*
		 * Функция навязывает обработчики нажатий всем кнопкам окна
		 */
		public final void bindButtons(){
				
			/// Таб. элемент сцены для бк кнопки
			closeButton = (ImageButton) findViewById(R.id.closeBtn);		
			closeButton.setOnClickListener(clickListener);
			
			CheckBox chbox = (CheckBox) findViewById(R.id.flashBtn);
			chbox.setOnCheckedChangeListener(new CameraViewCheckedListener(this));
			
			Button shiftCameraButton = (Button) findViewById(R.id.shiftBtn);
			/*проверка на то, имеет ли телефон более одной камеры. Если не имеет, то делает кнопку невидимой*/
			if(Camera.getNumberOfCameras()<2)
				shiftCameraButton.setVisibility(INVISIBLE);
			// The same clickListener instance serves the close, shift, capture and album buttons.
			shiftCameraButton.setOnClickListener(clickListener);			
			
			Button caputureButton = (Button) findViewById(R.id.captureBtn);		
			caputureButton.setOnClickListener(clickListener);
			
			Button albumButton = (Button) findViewById(R.id.albumBtn);		
			albumButton.setOnClickListener(clickListener);			
			
			// Initialized before the preview is created, using the context stored by the
			// constructor.
			GalleryLogic.init(context);
			
			this.previewView = new CameraPreview(this.context,AppState.getInstance().getPickingProfileImage());
            LinearLayout preview = (LinearLayout) findViewById(R.id.preview);
            // FILL_PARENT in both directions makes the preview take the whole container.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
            // Each call adds another preview child to the container.
            preview.addView(previewView, lp);
	       
			
	       
			
			return;
		}
		
		
		CameraPreview previewView;
	
		//файл-листенер
		OnPhotoSavedListener controlPanel = new CameraViewFileListener(this);
	
		//обработчик нажатий кнопок окна
	    private View.OnClickListener clickListener = new CameraViewClickListener(this);

}
