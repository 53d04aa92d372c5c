/*
 * Reacts to model events for the edit view. Event 21 refills the search results, 23 receives an
 * uploaded image path, 24 confirms the product upload and stores the product, and 32 sets the
 * detected category. onShow registers before building the views, and onHide clears the initialized
 * flag before unregistering.
 */
package zaldario.application.view.camera;

import android.util.Log;

import com.mvc.ViewPresenter;
import zaldario.application.ui.R;
import zaldario.com.data.Contact;
import zaldario.com.product.AppState;
import zaldario.com.product.ProductStore;

import java.util.ArrayList;

final class EditViewController extends ViewPresenter
{

	final EditView editView;
	EditViewController(EditView editView)
	{
		super();
		this.editView = editView;
	}

	@Override
	public final ViewPresenter getPresenter()
	{
		return editView.presenter;
	}
	
	@Override
	public final void onDataChanged(int event)
	{
		// Events that arrive while the presenter has no model are ignored.
		if (editView.presenter.getPresenter().getModel() != null)
		{
			switch (event)
			{
			default:
				break;

			case 21:
				ArrayList results = (ArrayList)editView.presenter.getPresenter().getModel().getData(21);
				editView.searchResults.clear();
				if (editView.categoryListView != null)
					editView.categoryListView.collapseGroup(0);
				if (results != null && results.size() > 0)
				{
					for (int j = 0; j < results.size(); j++)
						editView.searchResults.add((Contact)results.get(j));

				} else
				{
					// No results: offer the typed keyword itself as the only entry
					Contact contact = new Contact();
					contact.setProductName(editView.keyword);
					editView.searchResults.add(contact);
				}
				if (editView.keywordAdapter != null)
					editView.keywordAdapter.notifyDataSetChanged();
				break;

			case 23:
				String imagePath = (String)editView.presenter.getPresenter().getModel().getData(23);
				if (null == imagePath)
				{
					// A null path means the image upload failed, so only a toast is shown.
					AppState.showToast(editView.context, editView.getResources().getString(R.string.app_upload_image_failure));
				} else
				{
					// The returned path is stored as the product's id and also passed to
					// uploadBitmap.
					editView.editData.setId(imagePath);
					EditView.uploadBitmap(editView, imagePath);
				}
				break;

			case 24:
				// An upload without a URL leaves the product unsaved and sends no message.
				if(!android.text.TextUtils.isEmpty((String) editView.presenter.getPresenter().getModel().getData(24)))
				{
				    Log.e("11111","true");
					// The product is added to the store, the store is saved, the product is made
					// current, and only then is message 66 sent.
					ProductStore.getInstance().addProduct(editView.editData);
					ProductStore.getInstance().save();
					AppState.getInstance().setCurrentProduct(editView.editData);
					editView.sendMessage((byte)66, null);
				}else
				{
					Log.e("11111","false");
				}
				break;

			case 32:
				// The data must be an Integer, because a null would fail on unboxing. The same
				// index becomes both selectedIndex and iconCategory, and the category-found
				// message is requeued so only one is pending.
				editView.selectedIndex = ((Integer)editView.presenter.getPresenter().getModel().getData(32)).intValue();
				editView.iconCategory=editView.selectedIndex;
				editView.messageHandler.removeMessages(editView.msgCategoryFound);
				editView.messageHandler.sendEmptyMessage(editView.msgCategoryFound);
				break;
			}
		}
	}

	@Override
	public final void onShow()
	{
		editView.presenter.register();
		editView.selfRef.initViews();
	}

	@Override
	public final void onHide()
	{
		editView.initialized = false;
		editView.presenter.unregister();
	}
}
