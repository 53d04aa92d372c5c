/*
 * Holds the app's shared state in one model. Network responses arrive through ModelCallback into
 * handleResponse, which stores each payload in a field chosen by the response header and then
 * sends an event code through the ModelHandler. Screens read the stored value back with
 * ModelHandler.getData using that same event code. Each success or failure result stays in its own
 * field until the next response of that kind overwrites it. The handler must initialize the model,
 * setting context and networkService, before network commands can run.
 */
package zaldario.application;

import android.content.Context;
import android.os.Message;

import com.global.Communication.ResponseListener;
import com.mvc.SessionManager;

import zaldario.com.util.Logger;
import zaldario.com.data.Credentials;
import zaldario.com.data.Order;
import zaldario.com.data.OverlayItem;
import zaldario.com.data.PostalAddress;
import zaldario.com.data.Preferences;
import zaldario.com.data.ProductDetails;
import zaldario.com.data.Venue;
import zaldario.com.service.ServiceBase;

import java.util.ArrayList;
import java.util.List;

public final class AppModel {

	/**
	 * Tag passed to every Logger.debug call here and in ModelHandler.getData.
	 */
	String logTag = "ZaldarioModel";
	/** Singleton instance of application's model. */
	private static AppModel instance = null;
	private final int initialState = 1;

	/**
	 * Handler returned by getHandler; it both receives commands and answers getData reads against
	 * this model's fields.
	 */
	SessionManager modelHandler;
	/**
	 * Listener handed to the communication and network layers during initialization; it forwards
	 * each response into handleResponse.
	 */
	ResponseListener callback;
	/**
	 * Stays null until ModelHandler processes its initialization command, which must come before
	 * any command that calls the service.
	 */
	ServiceBase networkService = null;
	CommunicationManager communication = null;

	Context context = null;

	/**
	 * Set to true by the initialization command so that a repeated initialization is ignored.
	 */
	Boolean initialized = false;

	/**
	 * List fields start as empty lists, so getData returns an empty list rather than null before
	 * the first response, while the object and String results start as null.
	 */
	ArrayList homeImages = new ArrayList();
	List questionImages = new ArrayList();
	ArrayList recommendImages = new ArrayList();
	ArrayList searchResults = new ArrayList();
	ArrayList qaList = new ArrayList();
	ArrayList cityList = new ArrayList();
	ArrayList relatedProducts = new ArrayList();
	OverlayItem detailData = null;
	Venue pictureInfo = null;
	Preferences landing = null;
	List comments = new ArrayList();
	ProductDetails productDetails = null;
	PostalAddress shareInfo = null;
	private Boolean pendingFlag = false;
	Boolean passwordUpdated = false;
	Boolean profileImageUpdated = false;
	Boolean userInfoUpdated = false;
	Boolean firstRunDone = false;
	Order loginUser = null;
	Order signupUser = null;
	Order userInfo = null;
	String loginError = null;
	String authCodeResult = null;
	String uploadedImageId = null;
	String registered = null;
	String registeredError = null;
	String authCodeFailure = null;

	String searchError = null;
	String verificationSuccess = null;
	String verificationFailure = null;
	/**
	 * Stored as a primitive, so getData hands it out boxed and returns 0 until a response sets it.
	 */
	int classifiedCategory = 0;

	String uploadImageError = null;
	String uploadedImageUrl = null;

	String uploadedPhotoId = null;
	String photoUploadError = null;
	String userInfoError = null;
	List appMessages = new ArrayList();
	String appMessageError = null;
	String questionImageError = null;
	List questionAnswers = new ArrayList();
	String answerError = null;
	String sentQuestion = null;
	String sendQuestionError = null;
	String boundAnswer = null;
	String boundAnswerError = null;
	String deletedAnswer = null;
	String deleteAnswerError = null;
	Credentials checkedImage;
	String checkImageError;

	/**
	 * Both helpers receive this model so they can read and write its package-private fields
	 * directly; neither starts any network work.
	 */
	public AppModel() {
		modelHandler = new ModelHandler(this);
		callback = new ModelCallback(this);

	}

	/**
	 * Gets the handler of the shared model, creating the model on first use.
	 * 
	 * @return the handler
	 */
	public static SessionManager getHandler() {
		// The first call creates the model; every later call returns the handler of that same
		// instance.
		if (instance == null) {
			instance = new AppModel();
		}
		return instance.modelHandler;
	}

	/** Stores a network response in the model and notifies the model handler. */
	void handleResponse(final Message message) {
		// Dispatches on arg1, which ModelCallback fills from the response header; the what field
		// is not consulted. Each case stores message.obj in one field and sends the event code
		// under which ModelHandler.getData returns that field. For example, header 0 stores
		// homeImages and sends 3, and getData(3) returns homeImages. Headers outside 0 to 48 fall
		// to default and are dropped without any event.
		switch (message.arg1) {
		case 0:
			Logger.debug(logTag,
					"zaldario_Extra.HOME_IMAGE_UPDATE_SUCCESSFUL");
			// The cast throws ClassCastException if the payload is not an ArrayList; a null
			// payload is stored as null, replacing the empty list.
			homeImages = (ArrayList) message.obj;
			modelHandler.sendEvent(3);
			break;
		case 1:
			Logger.debug(logTag,
					"zaldario_Extra.HOME_IMAGE_UPDATE_FAILURE");
			// Failure cases that carry no payload leave the stored list untouched, so a later
			// getData(3) still returns the last successful list.
			modelHandler.sendEvent(4);
			break;

		case 2:

			pictureInfo = (Venue) message.obj;

			Logger.debug(logTag,
					"pictureInfo:" + pictureInfo);
			modelHandler.sendEvent(6);

			break;

		case 3:
			shareInfo = (PostalAddress) message.obj;
			modelHandler.sendEvent(8);
			break;

		case 4:
			productDetails = (ProductDetails) message.obj;
			modelHandler.sendEvent(7);
			break;

		case 5:
			loginUser = (Order) message.obj;
			modelHandler.sendEvent(16);
			break;

		case 6:
			loginError = (String) message.obj;
			modelHandler.sendEvent(17);
			break;

		case 7:
			signupUser = (Order) message.obj;
			modelHandler.sendEvent(18);
			break;
		case 8:
			authCodeResult = (String) message.obj;
			modelHandler.sendEvent(19);
			break;

		case 9:
			authCodeFailure = (String) message.obj;
			modelHandler.sendEvent(20);
			break;

		case 10:
			Logger.debug(logTag,
					"zaldario_Extra.NETWORK_SEARCH_LIST_SUCCESS");
			searchResults = (ArrayList) message.obj;
			modelHandler.sendEvent(21);
			break;

		case 11:
			cityList = (ArrayList) message.obj;
			modelHandler.sendEvent(33);

			break;

		case 12:
			uploadedImageId = (String) message.obj;
			modelHandler.sendEvent(23);
			break;

		case 13:
			uploadedImageUrl = (String) message.obj;
			modelHandler.sendEvent(24);
			break;

		case 14:
			// Assigning a null Boolean here is allowed, but a later unboxing of passwordUpdated would
			// then throw.
			passwordUpdated = (Boolean) message.obj;
			modelHandler.sendEvent(34);
			break;

		case 15:
			profileImageUpdated = (Boolean) message.obj;
			modelHandler.sendEvent(35);
			break;

		case 16:
			userInfo = (Order) message.obj;
			modelHandler.sendEvent(36);
			break;

		case 17:
			userInfoUpdated = (Boolean) message.obj;
			modelHandler.sendEvent(37);
			break;

		case 18:
			relatedProducts = (ArrayList) message.obj;
			modelHandler.sendEvent(38);
			break;

		case 19:
			landing = (Preferences) message.obj;
			modelHandler.sendEvent(40);
			break;

		case 20:
			// Only an event is sent and no field changes; getData has no case for 2 and returns
			// null.
			modelHandler.sendEvent(2);
			break;

		case 21:
			// The Integer cast is unboxed into the int field, so a null payload throws
			// NullPointerException here instead of being stored.
			classifiedCategory = (Integer) message.obj;
			modelHandler.sendEvent(32);
			break;

		case 22:
			Logger.debug(logTag,
					"zaldario_Extra.HOME_RECOMMEND_IMAGE_UPDATE_SUCCESSFUL");
			recommendImages = (ArrayList) message.obj;
			modelHandler.sendEvent(41);
			break;

		case 23:
			// Like cases 20 and 25, this signals without storing anything; getData has no case for
			// 48 or 50 and returns null.
			modelHandler.sendEvent(48);
			break;

		case 24:
			// The reference is stored as given, so readers see the same list object the sender
			// passed in.
			comments = (List) message.obj;
			modelHandler.sendEvent(49);
			break;

		case 25:
			modelHandler.sendEvent(50);
			break;

		case 26:
			registered = (String) message.obj;
			modelHandler.sendEvent(51);
			break;

		case 27:
			registeredError = (String) message.obj;
			modelHandler.sendEvent(52);
			break;

		case 28:
			verificationSuccess = (String) message.obj;

			Logger.debug(logTag,
					"CHECK_VERFICATION_SUCCESSFULL:"
							+ verificationSuccess);

			modelHandler.sendEvent(53);
			break;

		case 29:
			verificationFailure = (String) message.obj;

			Logger.debug(logTag,
					"CHECK_VERFICATION_FAILURE:"
							+ verificationFailure);

			modelHandler.sendEvent(54);
			break;

		case 30:
			Logger.debug(logTag,
					"zaldario_Extra.CHECK_IMAGE_TAG_SUCCESSFUL");
			checkedImage = (Credentials) message.obj;
			modelHandler.sendEvent(55);
			break;

		case 31:

			checkImageError = (String) message.obj;
			modelHandler.sendEvent(56);

			break;

		case 32:
			Logger.debug(logTag,
					"zaldario_Extra.NETWORK_SEARCH_LIST_FAILURE");
			searchError = (String) message.obj;
			modelHandler.sendEvent(57);
			break;

		case 33:
			uploadImageError = (String) message.obj;
			modelHandler.sendEvent(64);
			break;

		case 34:
			uploadedPhotoId = (String) message.obj;
			modelHandler.sendEvent(65);
			break;

		case 35:
			photoUploadError = (String) message.obj;
			modelHandler.sendEvent(66);
			break;

		case 36:
			userInfoError = (String) message.obj;
			modelHandler.sendEvent(67);
			break;

		case 37:
			// Cast to ArrayList although the field is declared List, so a List payload of another
			// class throws ClassCastException.
			appMessages = (ArrayList) message.obj;

			Logger.debug(logTag,
					"listAppMessage:" + appMessages);

			modelHandler.sendEvent(68);
			break;

		case 38:
			appMessageError = (String) message.obj;
			modelHandler.sendEvent(69);
			break;

		case 39:
			questionImages = (List) message.obj;
			modelHandler.sendEvent(70);
			break;

		case 40:
			questionImageError = (String) message.obj;
			modelHandler.sendEvent(71);
			break;

		case 41:
			Logger.debug(logTag,
					"zaldario_Extra.NETWORK_QUESION_ASK_COMMENTS_SUCCESSFUL");
			questionAnswers = (List) message.obj;

			Logger.debug(logTag,
					"listAskQuestionAnswer:"
							+ questionAnswers);

			modelHandler.sendEvent(72);
			break;

		case 42:
			Logger.debug(logTag,
					"zaldario_Extra.NETWORK_QUESION_ASK_COMMENTS_FAILURE");

			answerError = (String) message.obj;

			Logger.debug(logTag, "getQuestionAnswerError:"
					+ answerError);

			modelHandler.sendEvent(73);
			break;

		case 43:

			Logger.debug(logTag,
					"zaldario_Extra.NETWORK_SEND_IMAGE_QUESTION_SUCCESSFUL");

			sentQuestion = (String) message.obj;

			modelHandler.sendEvent(80);
			break;

		case 44:

			Logger.debug(logTag,
					"zaldario_Extra.NETWORK_SEND_IMAGE_QUESTION_FAILURE");

			sendQuestionError = (String) message.obj;

			modelHandler.sendEvent(81);
			break;

		case 45:

			Logger.debug(logTag,
					"zaldario_Extra.NETWORK_BOUND_IMAGE_ANSWER_SUCCESSFUL");

			boundAnswer = (String) message.obj;

			modelHandler.sendEvent(82);
			break;

		case 46:

			Logger.debug(logTag,
					"zaldario_Extra.NETWORK_BOUND_IMAGE_ANSWER_FAILURE");

			boundAnswerError = (String) message.obj;

			modelHandler.sendEvent(83);
			break;

		case 47:

			Logger.debug(logTag,
					"zaldario_Extra.NETWORK_DELETE_IMAGE_ANSWER_SUCCESSFUL");

			deletedAnswer = (String) message.obj;

			modelHandler.sendEvent(84);
			break;

		case 48:

			Logger.debug(logTag,
					"zaldario_Extra.NETWORK_DELETE_IMAGE_ANSWER_SUCCESSFUL");

			deleteAnswerError = (String) message.obj;

			modelHandler.sendEvent(85);
			break;

		default:
			break;
		}
	}

}
