/*
 * Runs the edit view's timed UI steps, matching each message against ids held in EditView fields.
 * A category-found message selects the icon, stops the loading counter and shows the keyword panel
 * one second later. A search message posts a product search as message 24. Loading and blink
 * messages keep rescheduling themselves.
 */
package zaldario.application.view.camera;

import android.os.Handler;
import android.os.Message;

import zaldario.application.ui.R;
import zaldario.com.data.AdSlot;

final class EditViewHandler extends Handler
{

	final EditView editView;
	EditViewHandler(EditView editView)
	{
		super();
		this.editView = editView;
	}

	@Override
	public final void handleMessage(Message message)
	{
		super.handleMessage(message);
		if (message.what == editView.msgShowLoading)
			EditView.showLoading(editView);
		if (message.what == editView.msgCategoryFound)
		{
			EditView.selectCategoryIcon(editView, editView.selectedIndex);
			editView.messageHandler.removeMessages(editView.msgShowKeywords);
			// pageIndex is reset here and the pending loading tick is removed, which stops the
			// counter.
			editView.pageIndex=0;
			editView.messageHandler.removeMessages(editView.msgLoading);
			editView.messageHandler.sendEmptyMessageDelayed(editView.msgShowKeywords, 1000);
		}
		if (message.what == editView.msgShowKeywords)
		{
			EditView.dismissLoading(editView);
			EditView.showKeywordPanel(editView);
		}
		if (message.what == editView.msgLoading)
		{
			editView.pageIndex++;
			String s = editView.getResources().getString(R.string.app_watting_text) + "  : " + editView.pageIndex;
			editView.loadingDialog.setMessage(s);
			// Ticks once a second, so after three ticks the dialog shows the waiting text followed
			// by ": 3".
			editView.messageHandler.sendEmptyMessageDelayed(editView.msgLoading, 1000);
		}
		if (message.what == editView.msgSearch)
		{
			editView.searchResults.clear();
			AdSlot adSlot = new AdSlot("Product.search", android.os.Build.MODEL);
			// The keyword is carried in the image URL field and the category as a decimal string.
			adSlot.setImageUrl(editView.keyword);
			adSlot.setCategory(Integer.toString(editView.iconCategory));
			editView.sendMessage((byte)24, adSlot);
		}
		if( message.what== editView.msgBlinkOptions)
		{
			editView.isBusy=!editView.isBusy;
			if(editView.isBusy)
			{
				editView.optionsLayout.setBackgroundResource(R.drawable.marquee);
			}else
			{
			    editView.optionsLayout.setBackground(null);
			}
			// Each tick switches the marquee background on or off, giving a 300 ms blink that
			// continues until the message is removed.
			editView.messageHandler.sendEmptyMessageDelayed(editView.msgBlinkOptions, 300);
			
		}
		if(  message.what==editView.msgBlinkDiscern)
		{
			editView.isBusy=(!editView.isBusy.booleanValue());
			
			if(editView.isBusy.booleanValue())
			{
				editView.discernOkLayout.setBackgroundResource(R.drawable.marquee);
			}else
			{
			    editView.discernOkLayout.setBackground(null);
			}
			editView.messageHandler.sendEmptyMessageDelayed(editView.msgBlinkDiscern, 300);
		}
	}
}
