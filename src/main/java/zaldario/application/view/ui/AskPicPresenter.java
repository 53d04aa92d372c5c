/*
 * Drives the screen shown once a share picture has been obtained. onCreate attaches the app-wide
 * session from AppModel, starts it, inflates AskPicView into the activity and shows it. onDestroy
 * hides and detaches that view, so onCreate must run first, because view stays null until then.
 * Messages from the view reach handleMessage, which passes what 24 to the model, finishes the
 * activity on 56 and, on 66, opens PublishAskActivity for a result.
 */
package zaldario.application.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.mvc.ActivityController;
import com.mvc.SessionManager;
import com.mvc.ViewHandle;
import zaldario.application.AppModel;
import zaldario.application.view.base.FinishMode;

/**
 * [功能描述]：分享图获取之后处理的界面 <p>
 * 分享图获取之后处理的界面：设置分享标题、选择标签类别
 */
final class AskPicPresenter extends ActivityController {

	final AskPicActvity activity;
	private ViewHandle view = null;

	AskPicPresenter(AskPicActvity activity) {
		this.activity = activity;
	}

	@Override
	public final ActivityController getController() {
		return activity.presenter;
	}

	@Override
	public final boolean handleMessage(Message msg) {
		boolean response = false;
		switch (msg.what) {
		case 24: {
			getModel().handleMessage(msg);
			break;
		}
		case 56: {
			activity.finish();
			break;
		}
		case 66: {
			/*
			 * 跳转至下一激活页面。
			 */
			Intent skip = new Intent(activity, PublishAskActivity.class);
			// The sender's own Bundle becomes the extras, so everything the view put in it travels
			// on with the image item. PublishAskActivity reads browseImageItemModel and
			// cameraFileString back under these same keys.
			Bundle data = msg.getData();
			data.putSerializable("browseImageItemModel",
					activity.browseImageItem);

			skip.putExtras(data);
			skip.putExtra("cameraFileString", activity.cameraFile);
			activity.startActivityForResult(skip, 0);
			break;
		}
		default:
			break;
		}
		return response;
	}

	@Override
	public final void onCreate() {
		SessionManager sm = AppModel.getHandler();
		attachSession(sm);
		sm.start();

		view = AskPicView.attachToActivity(activity.activity);
		attachView(view);
		view.getPresenter().onShow();

		activity.setFinishMode(FinishMode.FINISH_DISMISS);
	}

	@Override
	public final void onDestroy() {
		view.getPresenter().onHide();
		detachView(view);
	}
}
