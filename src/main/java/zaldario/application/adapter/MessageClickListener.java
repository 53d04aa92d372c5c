/*
 * Opens the detail screen for a clicked message row. Only messages of type "1" react. Their Extras
 * image type picks DetailActivity for "1" or DetailActivityPlus for "2", each started from the
 * adapter's context with the image id under the "imageID" key. Any other type or image type does
 * nothing.
 */
package zaldario.application.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import zaldario.application.view.ui.DetailActivity;
import zaldario.application.view.ui.DetailActivityPlus;
import zaldario.com.data.Extras;
import zaldario.com.data.ScanResult;

/**
 * <点击监听>
 *@ClassName: MessageClickListener
 */
final class MessageClickListener implements View.OnClickListener {
    
    private final ScanResult appMessage;
    final MessageAdapter adapter;
    
    MessageClickListener(MessageAdapter item, ScanResult aMessage) {
        adapter = item;
        appMessage = aMessage;
    }

    @Override
    public void onClick(View view) {
		if (!TextUtils.isEmpty(appMessage.getType())) {
			// For type "1" this Extras must be non-null, because its image type is read right
			// away.
			Extras extras = appMessage.getExtras();
			/*
			 * extras的key为imageID；extras的value为1时，为简洁展示界面，value为2时，为复杂展示界面
			 */
			if ("1".equals(appMessage.getType())) {
				if ("1".equals(extras.getImageType())) {
					// 简洁模式跳转
					String imageId = extras.getImageId();
					Intent intent = new Intent(adapter.context, DetailActivity.class);
					// FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the adapter's
					// context is not an Activity.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("imageID", imageId);
					adapter.context.startActivity(intent);
				} else if ("2".equals(extras.getImageType())) {
					// 复杂模式跳转代码
					String imageId = extras.getImageId();
					Intent intent = new Intent(adapter.context, DetailActivityPlus.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("imageID", imageId);
					adapter.context.startActivity(intent);
				}
			}
		}
		

	}
}
