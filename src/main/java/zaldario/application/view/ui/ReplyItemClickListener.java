/*
 * Handles a tap in the reply popup's product list. It reveals the OK button, stores the tapped
 * tagList entry in detailView.messageStore for a checked answer submission, and copies that
 * entry's product name into the DianTuKe field.
 */
package zaldario.application.view.ui;

import zaldario.com.data.Contact;

import android.view.View;
import android.widget.AdapterView;

final class ReplyItemClickListener implements AdapterView.OnItemClickListener {
    final ToolbarClickListener clickListener;

    ReplyItemClickListener(
    		ToolbarClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        clickListener.detailView.replyHelper.getOkButton().setVisibility(
                View.VISIBLE);
        clickListener.detailView.messageStore = (Contact) clickListener.detailView.tagList
                .get(position);
        clickListener.detailView.replyHelper.getDianTuKeEdit().setText(
        		clickListener.detailView.messageStore.getProductName());
    }
}
