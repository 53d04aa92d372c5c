/*
 * Turns a chosen search suggestion into a tag on the image. It copies the suggestion list, reads
 * the Contact at the tapped position and adds a bookmark with its product name. It then builds a
 * NetTagInfo from the product, category and brand ids and the name, pinned to the crop rect that
 * CropTouchListener sets on release. The tag is appended to tagView.tagList; after that the
 * suggestions are cleared, the edit and keyword views hidden and the confirm button shown.
 */
package zaldario.application.view.ui;

import android.view.View;
import android.widget.AdapterView;

import zaldario.com.data.Contact;
import zaldario.com.data.NetTagInfo;
import zaldario.com.product.AppState;
import zaldario.com.util.Logger;

import java.util.ArrayList;

final class SearchItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ImageTagView tagView;

  SearchItemClickListener(ImageTagView tagView)
  {
    this.tagView = tagView;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    AppState.getInstance().setToken(AppState.getInstance().getSettings().token);
    ArrayList keywords = new ArrayList();
    // The copy is taken because keywords is cleared further down, and every read uses the copy.
    // position indexes both lists alike, since they hold the same items in the same order.
    keywords.addAll(this.tagView.keywords);
    ImageTagView.addBookMark(this.tagView, ((Contact)keywords.get(position)).getProductName());
    NetTagInfo tag = new NetTagInfo();
    tag.setProductId(((Contact)keywords.get(position)).getProductId());
    Logger.debug(this.tagView.tag, "searchListTemp.get(position).getCategory():" + ((Contact)keywords.get(position)).getCategoryId());
    tag.setCategoryId(((Contact)keywords.get(position)).getCategoryId());
    tag.setBrandId(((Contact)keywords.get(position)).getBrandId());
    tag.setProductName(((Contact)keywords.get(position)).getProductName());
    // The known category is filled with the category id as well.
    tag.setKnowCategoryId(((Contact)keywords.get(position)).getCategoryId());
    tag.setCategoryId(((Contact)keywords.get(position)).getCategoryId());
    tag.setPinPosition(this.tagView.cropRect);
    Logger.debug(this.tagView.tag, "cropRect.left:" + this.tagView.cropRect.left);
    Logger.debug(this.tagView.tag, "cropRect.right:" + this.tagView.cropRect.right);
    Logger.debug(this.tagView.tag, "cropRect.top:" + this.tagView.cropRect.top);
    Logger.debug(this.tagView.tag, "cropRect.bottom:" + this.tagView.cropRect.bottom);
    this.tagView.tagList.add(tag);
    // Clearing the keywords and notifying the adapter empties the suggestion list on screen.
    this.tagView.keywords.clear();
    this.tagView.keywordAdapter.notifyDataSetChanged();
    ImageTagView.hideEditView(this.tagView);
    // Once at least one tag exists, the confirm button is shown.
    this.tagView.confirmButton.setVisibility(View.VISIBLE);
    ImageTagView.hideKeywordView(this.tagView);
  }
}
