/*
 * Turns a chosen search result into a mark over the current crop area and adds it to the edit
 * data. It then shows the complete button and closes the keyword panel.
 */
package zaldario.application.view.camera;

import android.view.View;
import android.widget.AdapterView;

import zaldario.com.data.Contact;
import zaldario.com.product.Mark;

final class EditViewItemClickListener implements android.widget.AdapterView.OnItemClickListener
{

	final EditView editView;

	EditViewItemClickListener(EditView editView)
	{
		this.editView = editView;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id)
	{
		Contact contact = (Contact)editView.searchResults.get(position);
		String keyword = null;
		String productId = null;
		String brandId = null;
		Mark mark;
		// A result with no product id is the placeholder built from the typed keyword, so only
		// the keyword is used.
		if( contact.getProductId()==null)
		{
			keyword = editView.keyword;
		}else
		{
			productId = contact.getProductId();
			keyword = contact.getProductName();
			brandId = contact.getBrandId();
		}
		// The mark's text fields carry the product id, the keyword, the brand id, the selected
		// index and the category. The link is set only when the result has a web URL.
		mark = Mark.create(editView.normalizedCrop, keyword, true);
		mark.description=productId;
		mark.font=keyword;
		mark.color=brandId;
		mark.icon=Integer.toString(editView.selectedIndex);
		mark.shape=Integer.toString(editView.iconCategory);
		if( null!=contact.getWebUrl())
		{
			mark.link = contact.getWebUrl();
		}
		editView.editData.addMark(mark);
		editView.completeButton.setVisibility(View.VISIBLE);
		// The panel flag and the overlay markers are cleared before the add button is updated.
		editView.panelVisible = false;
		editView.markerOverlay.clearMarkers();
		editView.updateAddButton();
		EditView.hideKeywordPanel(editView);
	}
}
