/*
 * Handles taps on the ask-publishing screen owned by a PublishAskView: the back button, ten
 * category tiles and the confirm button. A category tap stores a code string in the view's shared
 * text field and redraws all ten tiles so exactly one shows the pressed frame and its check icon.
 * Confirm reads that same field and the description box, opens a progress dialog, loads a resized
 * bitmap from the chosen or captured image, keeps it on the view as thumbnail and posts message 24
 * with it. Back posts message 56. The listener holds no state of its own.
 */
package zaldario.application.view.ui;

import android.app.ProgressDialog;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import zaldario.application.ui.R;
import zaldario.application.util.ImageFileUtils;
import zaldario.com.data.AdSlot;
import zaldario.com.util.Logger;

/**
 * One instance can serve every tile and button because onClick dispatches on the tapped view's id.
 */
final class PublishAskClickListener implements View.OnClickListener {

	/**
	 * Back-reference to the owning view. Every case reads and writes that view's widgets and
	 * fields (text, thumbnail, progressDialog) directly rather than through methods.
	 */
	final PublishAskView askView;

	/**
	 * Takes the view whose widgets it drives and keeps the reference for the listener's lifetime.
	 */
	PublishAskClickListener(PublishAskView publishAskView) {
		this.askView = publishAskView;
	}

	@Override
	public void onClick(View v) {
		// Ids not listed fall to default and are ignored. Each category case repeats one pattern:
		// it writes its code into askView.text, sets the pressed frame on its own tile and the
		// unpressed frame on the other nine, then shows its own icon and hides the other nine.
		// Adding a category means adding a line to every case.
		switch (v.getId()) {

		case R.id.iv_publishImage_back:
			// Back posts message 56 with no payload and leaves the form untouched; nothing typed
			// or selected is saved here.
			PublishAskView.sendMessage(askView, (byte) 56, null);
			break;

		case R.id.ll_publish_type_food:
			// Food tile. The code is a string because the confirm check below only tests
			// askView.text with TextUtils.isEmpty, so any non-empty code counts as a chosen
			// category.
			askView.text="2";// 类别选择
			askView.typeFoodLayout.setBackgroundResource(R.drawable.publish_type_kuang_press);
			askView.typeBagLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeCosmeticLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeWatchLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeClothesLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeShoesLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeGlassLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView. typeTravelLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeElseLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeCarsLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			
			// Icons switch between VISIBLE and GONE, so a hidden check mark takes no layout space.
			askView.typeFoodIcon.setVisibility(View.VISIBLE);
			askView.typeBagIcon.setVisibility(View.GONE);
			askView.typeBeautyIcon.setVisibility(View.GONE);
			askView.typeWatchIcon.setVisibility(View.GONE);
			askView.typeClothesIcon.setVisibility(View.GONE);
			askView.typeShoesIcon.setVisibility(View.GONE);
			askView.typeGlassIcon.setVisibility(View.GONE);
			askView.typeTravelIcon.setVisibility(View.GONE);
			askView.typeElseIcon.setVisibility(View.GONE);
			askView.typeCarsIcon.setVisibility(View.GONE);
			break;

		case R.id.ll_publish_type_bag:
			// Bag tile. Tapping a tile that is already selected rewrites the same state, so a tap
			// can change the selection but never clear it.
			askView.text="13";
			askView.typeFoodLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeBagLayout.setBackgroundResource(R.drawable.publish_type_kuang_press);
			askView.typeCosmeticLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeWatchLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView. typeClothesLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeShoesLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeGlassLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeTravelLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeElseLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeCarsLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			
			askView.typeFoodIcon.setVisibility(View.GONE);
			askView.typeBagIcon.setVisibility(View.VISIBLE);
			askView.typeBeautyIcon.setVisibility(View.GONE);
			askView.typeWatchIcon.setVisibility(View.GONE);
			askView.typeClothesIcon.setVisibility(View.GONE);
			askView.typeShoesIcon.setVisibility(View.GONE);
			askView.typeGlassIcon.setVisibility(View.GONE);
			askView.typeTravelIcon.setVisibility(View.GONE);
			askView.typeElseIcon.setVisibility(View.GONE);
			askView.typeCarsIcon.setVisibility(View.GONE);
			askView.typeCarsIcon.setVisibility(View.GONE);
			break;

		case R.id.ll_publish_type_cosmetic:
			// Cosmetic tile. Its frame is typeCosmeticLayout but its check mark is typeBeautyIcon;
			// it is the only tile whose layout and icon field names differ.
			askView.text="6";
			askView.typeBagLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeFoodLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeCosmeticLayout.setBackgroundResource(R.drawable.publish_type_kuang_press);
			askView.typeWatchLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeClothesLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeShoesLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeGlassLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeTravelLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeElseLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeCarsLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			
			askView.typeFoodIcon.setVisibility(View.GONE);
			askView.typeBagIcon.setVisibility(View.GONE);
			askView.typeBeautyIcon.setVisibility(View.VISIBLE);
			askView.typeWatchIcon.setVisibility(View.GONE);
			askView.typeClothesIcon.setVisibility(View.GONE);
			askView.typeShoesIcon.setVisibility(View.GONE);
			askView.typeGlassIcon.setVisibility(View.GONE);
			askView.typeTravelIcon.setVisibility(View.GONE);
			askView.typeElseIcon.setVisibility(View.GONE);
			askView.typeCarsIcon.setVisibility(View.GONE);
			break;

		case R.id.ll_publish_type_watch:
			// Watch tile. The codes do not follow tile order (food 2, bag 13, cosmetic 6, watch
			// 12), so a code cannot be derived from a tile's position.
			askView.text="12";
			askView.typeFoodLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeBagLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeCosmeticLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeWatchLayout.setBackgroundResource(R.drawable.publish_type_kuang_press);
			askView.typeClothesLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeShoesLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeGlassLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView. typeTravelLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeElseLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeCarsLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			
			askView.typeFoodIcon.setVisibility(View.GONE);
			askView.typeBagIcon.setVisibility(View.GONE);
			askView.typeBeautyIcon.setVisibility(View.GONE);
			askView.typeWatchIcon.setVisibility(View.VISIBLE);
			askView.typeClothesIcon.setVisibility(View.GONE);
			askView.typeShoesIcon.setVisibility(View.GONE);
			askView.typeGlassIcon.setVisibility(View.GONE);
			askView.typeTravelIcon.setVisibility(View.GONE);
			askView.typeElseIcon.setVisibility(View.GONE);
			askView.typeCarsIcon.setVisibility(View.GONE);
			break;

		case R.id.ll_publish_type_clothes:
			// Clothes tile. Like every tile it overwrites any earlier code, so only the last tap
			// before confirm counts.
			askView.text="1";
			askView.typeFoodLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeBagLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeCosmeticLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeWatchLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeClothesLayout.setBackgroundResource(R.drawable.publish_type_kuang_press);
			askView.typeShoesLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeGlassLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeTravelLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeElseLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeCarsLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			
			askView.typeFoodIcon.setVisibility(View.GONE);
			askView.typeBagIcon.setVisibility(View.GONE);
			askView.typeBeautyIcon.setVisibility(View.GONE);
			askView.typeWatchIcon.setVisibility(View.GONE);
			askView.typeClothesIcon.setVisibility(View.VISIBLE);
			askView.typeShoesIcon.setVisibility(View.GONE);
			askView.typeGlassIcon.setVisibility(View.GONE);
			askView.typeTravelIcon.setVisibility(View.GONE);
			askView.typeElseIcon.setVisibility(View.GONE);
			askView.typeCarsIcon.setVisibility(View.GONE);
			break;

		case R.id.ll_publish_type_glass:
			// Glass tile. The order of the cases does not matter, because each branch sets all
			// twenty views and leaves nothing over from the previous selection.
			askView.text="11";
			askView.typeFoodLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeBagLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeCosmeticLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeWatchLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView. typeClothesLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeShoesLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeGlassLayout.setBackgroundResource(R.drawable.publish_type_kuang_press);
			askView.typeTravelLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeElseLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeCarsLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			
			askView. typeFoodIcon.setVisibility(View.GONE);
			askView.typeBagIcon.setVisibility(View.GONE);
			askView.typeBeautyIcon.setVisibility(View.GONE);
			askView.typeWatchIcon.setVisibility(View.GONE);
			askView.typeClothesIcon.setVisibility(View.GONE);
			askView.typeShoesIcon.setVisibility(View.GONE);
			askView.typeGlassIcon.setVisibility(View.VISIBLE);
			askView.typeTravelIcon.setVisibility(View.GONE);
			askView.typeElseIcon.setVisibility(View.GONE);
			askView.typeCarsIcon.setVisibility(View.GONE);
			break;

		case R.id.ll_publish_type_shoes:
			// Shoes tile, following the same press-one, unpress-nine pattern.
			askView.text="7";
			askView.typeFoodLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeBagLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeCosmeticLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeWatchLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeClothesLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeShoesLayout.setBackgroundResource(R.drawable.publish_type_kuang_press);
			askView.typeGlassLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeTravelLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeElseLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeCarsLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			
			askView.typeFoodIcon.setVisibility(View.GONE);
			askView.typeBagIcon.setVisibility(View.GONE);
			askView.typeBeautyIcon.setVisibility(View.GONE);
			askView.typeWatchIcon.setVisibility(View.GONE);
			askView.typeClothesIcon.setVisibility(View.GONE);
			askView.typeShoesIcon.setVisibility(View.VISIBLE);
			askView.typeGlassIcon.setVisibility(View.GONE);
			askView.typeTravelIcon.setVisibility(View.GONE);
			askView.typeElseIcon.setVisibility(View.GONE);
			askView.typeCarsIcon.setVisibility(View.GONE);
			break;

		case R.id.ll_publish_type_travel:
			// Travel tile, following the same pattern.
			askView.text="9";
			askView.typeFoodLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeBagLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeCosmeticLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeWatchLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeClothesLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeShoesLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeGlassLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeTravelLayout.setBackgroundResource(R.drawable.publish_type_kuang_press);
			askView.typeElseLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeCarsLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			
			askView.typeFoodIcon.setVisibility(View.GONE);
			askView.typeBagIcon.setVisibility(View.GONE);
			askView.typeBeautyIcon.setVisibility(View.GONE);
			askView.typeWatchIcon.setVisibility(View.GONE);
			askView.typeClothesIcon.setVisibility(View.GONE);
			askView.typeShoesIcon.setVisibility(View.GONE);
			askView.typeGlassIcon.setVisibility(View.GONE);
			askView.typeTravelIcon.setVisibility(View.VISIBLE);
			askView.typeElseIcon.setVisibility(View.GONE);
			askView.typeCarsIcon.setVisibility(View.GONE);
			break;

		case R.id.ll_publish_type_cars:
			// Cars tile. Within each block its layout and icon lines come last, after else, and
			// every case keeps that same line order.
			askView. text="10";
			askView.typeFoodLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeBagLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeCosmeticLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeWatchLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeClothesLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeShoesLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeGlassLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeTravelLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeElseLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeCarsLayout.setBackgroundResource(R.drawable.publish_type_kuang_press);
			
			askView.typeFoodIcon.setVisibility(View.GONE);
			askView.typeBagIcon.setVisibility(View.GONE);
			askView.typeBeautyIcon.setVisibility(View.GONE);
			askView.typeWatchIcon.setVisibility(View.GONE);
			askView.typeClothesIcon.setVisibility(View.GONE);
			askView.typeShoesIcon.setVisibility(View.GONE);
			askView.typeGlassIcon.setVisibility(View.GONE);
			askView.typeTravelIcon.setVisibility(View.GONE);
			askView.typeElseIcon.setVisibility(View.GONE);
			askView.typeCarsIcon.setVisibility(View.VISIBLE);
			break;

		case R.id.ll_publish_type_else:
			// The else tile uses "0". Because it is a non-empty string, it still passes the
			// category check at confirm, so "0" is a valid choice and not an unset marker.
			askView.text="0";
			askView.typeFoodLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeBagLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeCosmeticLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeWatchLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeClothesLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeShoesLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeGlassLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeTravelLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			askView.typeElseLayout.setBackgroundResource(R.drawable.publish_type_kuang_press);
			askView.typeCarsLayout.setBackgroundResource(R.drawable.publish_type_kuang_unpress);
			
			askView.typeFoodIcon.setVisibility(View.GONE);
			askView.typeBagIcon.setVisibility(View.GONE);
			askView.typeBeautyIcon.setVisibility(View.GONE);
			askView.typeWatchIcon.setVisibility(View.GONE);
			askView.typeClothesIcon.setVisibility(View.GONE);
			askView.typeShoesIcon.setVisibility(View.GONE);
			askView.typeGlassIcon.setVisibility(View.GONE);
			askView.typeTravelIcon.setVisibility(View.GONE);
			askView.typeElseIcon.setVisibility(View.VISIBLE);
			askView.typeCarsIcon.setVisibility(View.GONE);
			break;

		case R.id.iv_tagimage_confirm:
			// Both checks run before the dialog opens, so a failed check only shows a toast and
			// returns, with no dialog to dismiss. The description is checked first: if both are
			// missing, only the description prompt appears.
			if (TextUtils.isEmpty(askView.shareTitleEdit.getText().toString())) {
				Toast.makeText(askView.context, "请添加一些描述",
						Toast.LENGTH_SHORT).show();
				return;
			}
			// isEmpty also treats null as empty, so a view whose text was never set by a tile tap
			// fails here.
			if (TextUtils.isEmpty(askView.text)) {
				Toast.makeText(askView.context, "请选择一个类别",
						Toast.LENGTH_SHORT).show();
				return;
			}
			// The dialog has no title or message and is stored on the view. This method dismisses
			// it only on the empty-path branch below, so on the upload path it is still open when
			// onClick returns.
			askView.progressDialog = ProgressDialog.show(askView.context, null, null);
			String path;

			// without a chosen image the captured photo is uploaded
			if(askView.activity.getBrowseImageItem() == null)
			{
				// Because of the "file:/" prefix, path is never empty on this branch. The
				// dismissal branch below can therefore only be reached through a browse item.
				path="file:/" + askView.activity.getCameraFilePath();
			}
			else
			{
				// getBrowseImageItem is called a second time here rather than cached. Its path may
				// be null or empty, and the check below handles that case.
				path = askView.activity.getBrowseImageItem().path;
			}
			if (!TextUtils.isEmpty(path)) {
				Logger.log(askView.tag, "R.id.iv_tagimage_confirm");
				// The resized bitmap is kept on the view as thumbnail, not only inside the slot,
				// so it stays reachable after the message is sent.
				askView.thumbnail = ImageFileUtils.loadResizedBitmap(path);
				// These logs dereference thumbnail, so a null result from loadResizedBitmap would
				// throw here before any message is sent.
				Logger.log(askView.tag, "bitmap height:" + askView.thumbnail.getHeight());
				Logger.log(askView.tag, "bitmap weight:" + askView.thumbnail.getWidth());
				// The slot is tagged "UpLoad.bitmap" with the device model, carries the thumbnail
				// and becomes the payload of message 24.
				final AdSlot as = new AdSlot("UpLoad.bitmap", Build.MODEL);
				as.setImage(askView.thumbnail);
				// PublishImageActivityHandler routes this same code 24 to the model.
				PublishAskView.sendMessage(askView, (byte) 24, as);
			} else {
				// Empty path: the dialog opened above is dismissed and the field nulled so that
				// later null checks see no dialog. No message or toast is sent.
				askView.progressDialog.dismiss();
				askView.progressDialog = null;
			}
			break;
		default:
			break;
		}
	}
	
}
