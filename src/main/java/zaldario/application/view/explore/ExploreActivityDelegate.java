/*
 * Controls the explore screen. onCreate starts the shared session, inflates ExploreView and shows
 * it. handleMessage then routes the byte codes the view sends: it passes data requests (24, 34) to
 * the model, finishes on 56 and opens the other screens with an animation. onDestroy hides and
 * detaches the view handle that onCreate stored.
 */
package zaldario.application.view.explore;

import android.content.Intent;
import android.os.Message;

import com.mvc.ActivityController;
import com.mvc.SessionManager;
import com.mvc.ViewHandle;

import zaldario.application.AppModel;
import zaldario.application.ui.wxapi.WXEntryActivity;
import zaldario.application.view.base.FinishMode;
import zaldario.application.view.camera.EditActivity;
import zaldario.application.view.user.PhotoEditActivity;
import zaldario.application.view.user.ProfileActivity;

final class ExploreActivityDelegate extends ActivityController {
    private Intent intent;
    final ExploreActivity activity;

    private ViewHandle viewHandle = null;

    ExploreActivityDelegate(ExploreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final ActivityController getController() {
        return activity.controller;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            case 56:
                activity.finish();
                break;
            case 24:
            // 24 carries a request object in obj, such as the user info request from
            // loadProfileImage; initViews sends 34 with no data.
            case 34: {
                getModel().handleMessage(message);
            }
            break;
            case 71: {
                intent = new Intent(activity, EditActivity.class);
                activity.startWithAnimation(intent);
            }
            break;
            case 72: {
                intent = new Intent(activity, ProfileActivity.class);
                activity.startWithAnimation(intent);
            }
            break;
            case 80: {
                intent = new Intent(activity, PhotoEditActivity.class);
                activity.startWithAnimation(intent);
            }
            break;
            case 73: {
                intent = new Intent(activity, NewDetailActivity.class);
                activity.startWithAnimation(intent);
            }
            break;
            case 66: {
                intent = new Intent(activity, WXEntryActivity.class);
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

        viewHandle = ExploreView.attach(activity.host);
        // onShow runs initViews, whose messages reach this delegate only through the presenter's
        // parent, so the view is attached before it is shown.
        attachView(viewHandle);
        viewHandle.getPresenter().onShow();
        activity.setFinishMode(FinishMode.FINISH_DISMISS);
    }

    @Override
    public final void onDestroy() {
        // viewHandle is set only in onCreate, so this expects onCreate to have run.
        viewHandle.getPresenter().onHide();
        detachView(viewHandle);
    }
}
