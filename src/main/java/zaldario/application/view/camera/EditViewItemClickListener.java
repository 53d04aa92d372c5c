package zaldario.application.view.camera;

import android.view.View;
import android.widget.AdapterView;

import zaldario.com.data.Contact;
import zaldario.com.product.Mark;

/**
 * Turns a tapped search result into a mark on the current crop region.
 */
final class EditViewItemClickListener implements android.widget.AdapterView.OnItemClickListener
{

	final EditView editView;

	EditViewItemClickListener(EditView editview)
	{
		editView = editview;
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int i, long l)
	{
		Contact contact = (Contact)editView.searchResults.get(i);
		String keyword = null;
		String jobTitle = null;
		String lastName = null;
		Mark mark;
		// A contact with no second phone is the placeholder built from the typed keyword, so only
		// the keyword is used.
		if( contact.getProductId()==null)
		{
			keyword = editView.keyword;
		}else
		{
			jobTitle = contact.getProductId();
			keyword = contact.getProductName();
			lastName = contact.getBrandId();
		}
		Mark.getInstance();
		mark = Mark.create(editView.normalizedCrop, keyword, true);
		mark.description=jobTitle;
		mark.font=keyword;
		mark.color=lastName;
		mark.icon=Integer.toString(editView.selectedIndex);
		mark.shape=Integer.toString(editView.iconCategory);
		// The return value is discarded; the check below repeats the call.
		contact.getWebUrl();
		if( null!=contact.getWebUrl())
		{
			mark.link = contact.getWebUrl();
		}
		editView.editData.addMark(mark);
		editView.completeButton.setVisibility(0);
		editView.panelVisible = false;
		editView.cropHelper.clearMarkers();
		editView.updateAddButton();
		EditView.hideKeywordPanel(editView);
	}
}
