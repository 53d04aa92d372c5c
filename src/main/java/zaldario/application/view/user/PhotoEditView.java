/*
 * Shows a picture and lets the user crop it. initViews loads either the bitmap held in AppState or
 * the selected item's image path into a zoomable ImageView. It then starts further work through a
 * posted runnable and a handler message. cropBitmap maps the on-screen crop frame back to bitmap
 * pixels, and cropToSquare trims a bitmap to its centred square.
 */
package zaldario.application.view.user;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mvc.ViewHandle;
import com.mvc.ViewPresenter;

import uk.co.senab.photoview.PhotoViewAttacher;
import zaldario.application.ui.R;
import zaldario.application.util.ImageUtils;
import zaldario.com.product.AppState;
import zaldario.com.data.SyncState;

public class PhotoEditView extends LinearLayout {

	PhotoEditView selfView = null;
	private Handler handler = null;
	Context context = null;
	ImageView imageView;
	PhotoViewAttacher photoCropper;
	View cropView;
	Handler loadHandler = null;
	private ImageView previewImageView;
	
	ViewPresenter presenter;
	private OnClickListener backClickListener;
	

	public PhotoEditView(Context context, AttributeSet attrset) {
		super(context, attrset);
		presenter = new PhotoEditViewPresenter(this);
		backClickListener = new PhotoEditClickListener(this);
		selfView = this;
		this.context = context;
	}
	
	// Cuts the centered square out of the bitmap
	static Bitmap cropToSquare(Bitmap bitmap) {
		// For a 400x300 bitmap the x offset is (400-300)/2 = 50, giving the 300x300 region
		// starting at x 50. A square bitmap is returned unchanged as the same object.
		if (bitmap.getWidth() > bitmap.getHeight()) {
			bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - bitmap.getHeight()) / 2, 0, bitmap.getHeight(),
					bitmap.getHeight());
		} else if (bitmap.getWidth() < bitmap.getHeight()) {
			bitmap = Bitmap.createBitmap(bitmap, 0, (bitmap.getHeight() - bitmap.getWidth()) / 2, bitmap.getWidth(),
					bitmap.getWidth());
		}
		return bitmap;
	}
	
	// Maps the square crop frame onto the displayed image rect and cuts that area out of the bitmap
	final Bitmap cropBitmap(Bitmap bitmap, RectF imageRect) {
		// The frame's width is used for both sides, so the crop is always square. Math.abs turns a
		// negative image offset from panning into a positive distance, and cropView's top is added
		// to the vertical offset.
		int width = cropView.getWidth();
		RectF cropRect = new RectF();
		cropRect.left = Math.abs(imageRect.left);
		cropRect.top = Math.abs(imageRect.top) + cropView.getTop();
		cropRect.right = cropRect.left + width;
		cropRect.bottom = width + cropRect.top;
		// Example: image rect left -120, top -40, size 1000x800; frame 300 wide at top 100; bitmap
		// 2000x1600. The frame becomes (120, 140), both scales are 2, and the cut is x 240, y 280,
		// size 600x600.
		float scaleX = bitmap.getWidth() / imageRect.width();
		float scaleY = bitmap.getHeight() / imageRect.height();
		return Bitmap.createBitmap(bitmap, (int) (cropRect.left * scaleX), (int) (cropRect.top * scaleY),
				(int) (scaleX * cropRect.width()), (int) (cropRect.height() * scaleY));
	}
	
	public static ViewHandle attach(Activity activity) {
    	LayoutInflater inflater = LayoutInflater.from(activity);
    	PhotoEditView photoEditView = (PhotoEditView)inflater.inflate(R.layout.activity_photo_edit, null);
		activity.setContentView(photoEditView);
		return photoEditView.presenter;
	};
	
    final void sendMessage(byte msgType, Object msgValue) {
		Message msgSend = Message.obtain();
		msgSend.what = msgType;
		msgSend.arg1 = 0;
		if (msgValue != null)
			msgSend.obj = msgValue;
		if (presenter.getPresenter().getParent() != null)
			presenter.getPresenter().getParent().handleMessage(msgSend);
	}

	public final void initViews() {
		
		Button btn = (Button) findViewById(R.id.backBtn);
		btn.setOnClickListener(backClickListener);
		previewImageView = (ImageView)findViewById(R.id.previewImageView1);
		cropView = findViewById(R.id.cropView);
		// Posting runs the runnable on a later pass of the UI thread's queue instead of now during
		// initViews.
		cropView.post(new SquareLayoutRunnable(this));
		//选取
		btn = (Button)findViewById(R.id.selectBtn);
		btn.setOnClickListener(new PhotoSaveClickListener(this));
		
		imageView = (ImageView) findViewById(R.id.imageView);
		
		if(AppState.getInstance().getBitmap()!=null){
			// Scaled to its own width and height, so the shown image has the held bitmap's exact
			// dimensions.
			Bitmap resizedBmp = Bitmap.createScaledBitmap(
					AppState.getInstance().getBitmap(),
					AppState.getInstance().getBitmap().getWidth(), AppState.getInstance().getBitmap().getHeight(),
					true);
			imageView.setImageBitmap(resizedBmp);
		}else{
		    // With no held bitmap, the selected item from AppState must be non-null, because its
		    // path is read directly.
		    SyncState image = AppState.getInstance().getSelectedProduct();        
		    ImageUtils.loadImage(context, imageView, image.getPath());        
		}
		// The attacher adds pinch zoom and panning to imageView, which moves the image under the
		// fixed crop frame.
		photoCropper = new PhotoViewAttacher(imageView);
		// The handler is created once and reused if initViews runs again, but message 1 is sent on
		// every call.
		if(loadHandler==null){
			loadHandler = new PhotoEditHandler(this);
		}
		loadHandler.sendEmptyMessage(1);
		
	}	

}
