/*
 * Fills the keyword suggestion list from search results. On success it shows the model's contact
 * list; on failure it shows a single entry built from the typed keyword and the selected category.
 * Showing registers the callback and initializes the view, and hiding unregisters it.
 */
package zaldario.application.view.ui;


import com.mvc.ViewPresenter;

import zaldario.com.data.Contact;
import zaldario.com.util.Logger;

import java.util.ArrayList;

final class ImageTagViewPresenter extends ViewPresenter {
	ImageTagViewPresenter(ImageTagView contactsview) {
		super();
		imageTagView = contactsview;
	}
	
	public ViewPresenter getPresenter() {
		return imageTagView.tagCallback;
	}
	
	
	public void onDataChanged(int i) {
		Contact contact = null;
		switch (i) {
		case 21:
			Logger.log(imageTagView.tag, "DATA_USER_SEARCH_LIST_UPDATE_SUCCESS");
			imageTagView.keywords.clear();
			imageTagView.keywords = (ArrayList<Contact>)imageTagView.tagCallback.getPresenter().getModel().getData(21);
			imageTagView.keywordAdapter.setItems(imageTagView.keywords);
			imageTagView.keywordAdapter.notifyDataSetChanged();
			break;
		case 57:
			Logger.log(imageTagView.tag, "DATA_USER_SEARCH_LIST_UPDATE_FAILURE");
			imageTagView.keywords.clear();
			// The fallback entry lets the typed keyword be picked even when the search fails.
			// Brand, picture and product id are empty strings, and the category is the index as
			// text, so index 3 gives "3".
			contact = new Contact();
			contact.setProductName(imageTagView.keyword);
			contact.setCategoryId(imageTagView.selectedCategoryIndex + "");
			contact.setBrandId("");
			contact.setProductPicture("");
			contact.setProductId("");
			imageTagView.keywords.add(contact);
			imageTagView.keywordAdapter.setItems(imageTagView.keywords);
			imageTagView.keywordAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}
	public void onShow() {
		imageTagView.tagCallback.register();
		imageTagView.selfView.initViews();
	}
	public void onHide() {
		imageTagView.tagCallback.unregister();
	}

	final ImageTagView	imageTagView;
}
