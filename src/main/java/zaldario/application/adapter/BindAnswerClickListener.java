/*
 * Handles a tap on an answer's accept control in the comment list. With no logged-in user it only
 * shows a login toast. Otherwise it builds a "Photo.boundImageAnswer" request holding the
 * logged-in user's id, the adapter's question id and this answer's id, and hands it to the
 * adapter's detail view as message 24.
 */
package zaldario.application.adapter;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import zaldario.com.data.AdSlot;
import zaldario.com.data.DeviceRecord;
import zaldario.com.product.AppState;
import zaldario.com.settings.ContactInfo;

final class BindAnswerClickListener implements View.OnClickListener {
	final CommentsAdapter adapter;
	private final DeviceRecord item;

	BindAnswerClickListener(CommentsAdapter adapter, DeviceRecord item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		// 如果未登录,提示登录
		if (AppState.getInstance().getLoginUser() == null) {
			Toast.makeText(adapter.context, "请先登录", Toast.LENGTH_SHORT).show();
		} else {
			// 发起绑定图片与答案
			AdSlot adSlot = new AdSlot("Photo.boundImageAnswer", Build.MODEL);
			ContactInfo contactInfo = new ContactInfo();
			// getLoginUser was checked above, so it is non-null at this point, unless it changes
			// between the two calls.
			contactInfo.setUserId(AppState.getInstance().getLoginUser().getUserId());
			// The question id is read from the adapter at tap time, so it reflects the last
			// setQuestionId call rather than the value at bind time.
			contactInfo.setImageId(adapter.questionId);
			contactInfo.setAnswerId(item.getAnswerId());
			adSlot.setContact(contactInfo);
			// 发起绑定图片与答案
			adapter.detailView.sendMessage((byte) 24, adSlot);
		}
	}

}
