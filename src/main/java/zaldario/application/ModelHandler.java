/*
 * Acts as the model's command and query interface: handleMessage runs commands keyed by msg.what,
 * and getData returns the model field stored under an event code. Command 21 must arrive first. It
 * supplies the Context, builds the communication and network service objects and wires the shared
 * callback, and most other commands use networkService afterward. Results from commands or network
 * responses are announced with sendEvent and then fetched with getData.
 */
package zaldario.application;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;

import com.mvc.SessionManager;

import zaldario.com.util.Logger;
import zaldario.com.data.AdSlot;
import zaldario.com.data.OverlayItem;
import zaldario.com.service.ZaldarioServiceImpl;

final class ModelHandler extends SessionManager {
	final AppModel model;

	ModelHandler(AppModel model) {
		this.model = model;
	}

	/**
	 * This is the same object, because the AppModel constructor assigns it.
	 */
	@Override
	public final SessionManager getHandler() {
		return model.modelHandler;
	}

	@Override
	public final boolean handleMessage(Message msg) {
		switch (msg.what) {

		// Runs once, since a repeated 21 is ignored after initialized becomes true. msg.obj must
		// be a Context. The callback is set on the service before getVersion and getState are
		// called, and event 0 is sent last.
		case 21:
			if (model.initialized) {
				break;
			} else {
				model.context = (Context) msg.obj;
				model.communication = new CommunicationManager(model.context,
						model.callback);
				model.networkService = ZaldarioServiceImpl
						.getInstance(model.context);
				model.networkService.setCallback(model.callback);

				model.networkService.getVersion();

				model.initialized = true;
				model.networkService.getState();
				model.modelHandler.sendEvent(0);
			}
			break;

		case 24:
			// A null request is skipped; otherwise the request is passed unchanged to the network
			// service.
			AdSlot requestItem = (AdSlot) msg.obj;
			if (requestItem == null)
				break;
			model.networkService.dispatchCommand(requestItem);

			break;

		case 32:
			model.detailData = (OverlayItem) msg.obj;
			model.modelHandler.sendEvent(5);
			break;

		case 34:
			// This check, like the one in case 37, makes the command do nothing and send no event
			// before initialization.
			if (model.networkService != null) {
				model.qaList = model.networkService.getRecords();
				model.modelHandler.sendEvent(22);
			}
			break;

		case 35:
			model.modelHandler.sendEvent(25);
			break;

		case 36:
			// Cases 36, 38 and 81 call networkService without a null check, so initialization must
			// already have run.
			model.networkService.setBitmap((Bitmap) msg.obj);
			break;

		case 37:
			if (model.networkService != null) {
				model.firstRunDone = model.networkService.isFirstRunDone();
				model.modelHandler.sendEvent(39);
			}
			break;

		case 38:
			model.networkService.markFirstRun();
			break;

		case 81:

			model.networkService.logout();
			break;

		default:
			break;
		}
		// Returns false for every command, including ones it handled.
		return false;
	}

	@Override
	public final Object getData(final int action) {
		// Starts null, so unknown codes and codes with no stored result, such as 2, 25 and 50,
		// return null.
		Object temp = null;
		switch (action) {
		case 3:
			temp = model.homeImages;
			break;
		case 5:
			temp = model.detailData;
			break;

		case 6:
			Logger.debug(model.logTag, "pictureInfo:"
					+ model.pictureInfo);
			temp = model.pictureInfo;
			break;
		case 7:
			temp = model.productDetails;
			break;
		case 8:
			temp = model.shareInfo;
			break;
		case 16:
			temp = model.loginUser;
			break;
		case 17:
			temp = model.loginError;
			break;
		case 18:
			temp = model.signupUser;
			break;
		case 19:
			temp = model.authCodeResult;
			break;
		case 20:
			temp = model.authCodeFailure;
			break;
		case 21:
			temp = model.searchResults;
			break;
		case 22:
			temp = model.qaList;
			break;
		case 23:
			temp = model.uploadedImageId;
			break;
		case 24:
			temp = model.uploadedImageUrl;
			break;
		case 32:
			// The int is autoboxed, so this code never returns null and gives 0 before any
			// response.
			temp = model.classifiedCategory;
			break;
		case 33:
			temp = model.cityList;
			break;
		case 34:
			temp = model.passwordUpdated;
			break;
		case 35:
			temp = model.profileImageUpdated;
			break;
		case 36:
			temp = model.userInfo;
			break;
		case 37:
			temp = model.userInfoUpdated;
			break;
		case 38:
			temp = model.relatedProducts;
			break;
		case 39:
			temp = model.firstRunDone;
			break;
		case 40:
			temp = model.landing;
			break;
		case 41:
			temp = model.recommendImages;
			break;
		case 49:
			temp = model.comments;
			break;
		case 51:
			temp = model.registered;
			break;
		case 52:
			temp = model.registeredError;
			break;
		case 53:
			temp = model.verificationSuccess;
			break;
		case 54:
			temp = model.verificationFailure;
			break;
		case 55:
			temp = model.checkedImage;
			break;
		case 56:
			temp = model.checkImageError;
			break;
		case 57:
			temp = model.searchError;
			break;
		case 64:
			temp = model.uploadImageError;
			break;
		case 65:
			temp = model.uploadedPhotoId;
			break;
		case 66:
			temp = model.photoUploadError;
			break;
		case 67:
			temp = model.userInfoError;
			break;
		case 68:
			temp = model.appMessages;
			break;
		case 69:
			temp = model.appMessageError;
			break;
		case 70:
			temp = model.questionImages;
			break;
		case 71:
			temp = model.questionImageError;
			break;
		case 72:
			temp = model.questionAnswers;
			break;
		case 73:
			temp = model.answerError;
			break;
		case 80:
			temp = model.sentQuestion;
			break;
		case 81:
			temp = model.sendQuestionError;
			break;
		case 82:
			temp = model.boundAnswer;
			break;
		case 83:
			temp = model.boundAnswerError;
			break;
		case 84:
			temp = model.deletedAnswer;
			break;
		case 85:
			temp = model.deleteAnswerError;
			break;
		default:
			break;
		}
		return temp;
	}

}
