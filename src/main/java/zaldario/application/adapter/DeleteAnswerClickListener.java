/*
 * Handles a tap on an answer's delete button: with no logged-in user it shows a login toast,
 * otherwise it sends a "Photo.deleteImageAnswer" request to the adapter's detail view as message
 * 24. Unlike the accept request, the user id it carries is the question owner's id held by the
 * adapter, not the logged-in user's.
 */
package zaldario.application.adapter;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import zaldario.com.data.AdSlot;
import zaldario.com.data.DeviceRecord;
import zaldario.com.product.AppState;
import zaldario.com.settings.AccountInfo;

final class DeleteAnswerClickListener implements View.OnClickListener {
	/**
	 * ownerId and questionId are read from the adapter at click time, not captured at bind time.
	 */
	final CommentsAdapter adapter;
	private final DeviceRecord item;

	DeleteAnswerClickListener(CommentsAdapter adapter, DeviceRecord item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		// 如果未登录,提示登录
		if (AppState.getInstance().getLoginUser() == null) {
			Toast.makeText(adapter.context, "请先登录", Toast.LENGTH_SHORT).show();
		} else {
			AdSlot adSlot = new AdSlot("Photo.deleteImageAnswer", Build.MODEL);
			AccountInfo accountInfo = new AccountInfo();
			// Packs the owner id, question id and answer id into AccountInfo.
			accountInfo.setUserId(adapter.ownerId);
			accountInfo.setImageId(adapter.questionId);
			accountInfo.setAnswerId(item.getAnswerId());
			adSlot.setAccount(accountInfo);
			// 发起删除答案
			adapter.detailView.sendMessage((byte) 24, adSlot);
		}
	}
}
