/*
 * Centered loading dialog built from a custom layout and style, managed through one static current
 * instance. newInstance creates that instance and must run before setLoadingIcon or setMessage.
 * Those two methods change the current dialog and return it for chaining. When the dialog window's
 * focus changes, the frame animation set as the loading image's background is started.
 */
package zaldario.application.view.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import zaldario.application.ui.R;

public  final class LoadingDialog extends Dialog {

   
    private Context context = null;
   
    /**
     * Shared by all the static methods; each newInstance call replaces it, so the setters act on
     * the most recently created dialog.
     */
    private static LoadingDialog current = null;
   
    private LoadingDialog(Context context){
       super(context, R.style.CustomProgressDialog);
    }
   
   
    public static LoadingDialog newInstance(Context context){
       current = new LoadingDialog(context);
       current.setContentView(R.layout.customprogressdialog);
       current.getWindow().getAttributes().gravity = Gravity.CENTER;
       return current;
    }
   
    /**
     * Hides the loadinglayout container and uses the given drawable as the background of the
     * loading_current image, when that view exists.
     */
    public static LoadingDialog setLoadingIcon(Drawable resId){
       LinearLayout lin = (LinearLayout)current.findViewById(R.id.loadinglayout);
       lin.setVisibility(View.INVISIBLE);
       ImageView imageView = (ImageView)current.findViewById(R.id.loading_current);
       if(imageView!=null){
    	   imageView.setBackground(resId);
       }
       return current;
    }
   
    public static LoadingDialog setMessage(String strMessage){
       TextView tvMsg = (TextView)current.findViewById(R.id.id_tv_loadingmsg);
       if (tvMsg!= null){
           tvMsg.setText(strMessage);
       }
      
       return current;
    }
   
    @Override
	public final void onWindowFocusChanged(boolean hasFocus){
      
       if (current==null){
           return;
       }
      
          // The background must be an AnimationDrawable or the cast fails; this acts on current,
          // which is this dialog unless newInstance has since built another.
          ImageView imageView =   (ImageView)current.findViewById(R.id.loadingImageView);
          AnimationDrawable animationDrawable = (AnimationDrawable)imageView.getBackground();
          animationDrawable.start();
    }
   
}
