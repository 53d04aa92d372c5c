/*
 * Controls the detail screen the same way the explore delegate does: onCreate starts the session,
 * inflates NewDetailView and shows it, and handleMessage routes the view's codes. 56 finishes, 24
 * passes a request to the model, 67 opens the product screen after a marker pick, and 71 opens the
 * editor when the share button is pressed on an unstored photo.
 */
package zaldario.application.view.explore;

import android.content.Intent;
import android.os.Message;

import com.mvc.ActivityController;
import com.mvc.SessionManager;
import com.mvc.ViewHandle;

import zaldario.application.AppModel;
import zaldario.application.view.base.FinishMode;
import zaldario.application.view.camera.EditActivity;
import zaldario.application.view.ui.ProductActivity;

final class NewDetailActivityDelegate extends ActivityController {
    private Intent intent;
    final NewDetailActivity activity;

    private ViewHandle viewHandle = null;

    NewDetailActivityDelegate(NewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final ActivityController getController() {
        return activity.controller;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Other codes are ignored, and false is always returned.
        switch (message.what) {
            case 56:
                activity.finish();
                break;
            case 24: {
                getModel().handleMessage(message);
            }
            break;
            case 67: {
                intent = new Intent(activity, ProductActivity.class);
                activity.startWithAnimation(intent);
            }
            break;
            case 71: {
                intent = new Intent(activity, EditActivity.class);
                activity.startWithAnimation(intent);
            }
            break;
        }
        return false;
    }

    @Override
    public final void onCreate() {
        SessionManager session = AppModel.getHandler();

        attachSession(session);
        session.start();

        // The view's initViews reads the selected photo and the photo list from AppState, so both
        // must be set before this screen starts.
        viewHandle = NewDetailView.attach(activity.host);
        attachView(viewHandle);
        viewHandle.getPresenter().onShow();
        activity.setFinishMode(FinishMode.FINISH_DISMISS);
    }

    @Override
    public final void onDestroy() {
        viewHandle.getPresenter().onHide();
        detachView(viewHandle);
    }

}
