package zaldario.application.view.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Handles a tap on a category list entry: hides the list, then applies the category chosen at that
 * position.
 */
final class TagTypeClickListener
  implements AdapterView.OnItemClickListener
{
  final ImageTagView tagView;

  TagTypeClickListener(ImageTagView paramImageTagView)
  {
    this.tagView = paramImageTagView;
  }

  @Override
  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // 8 is View.GONE, so the list closes before the choice is applied.
    this.tagView.categoryList.setVisibility(8);
    // categoryIcons holds boxed integers in list order. This value is both the category and the
    // key for its icon.
    int i = ((Integer)this.tagView.categoryIcons.get(paramInt)).intValue();
    ImageTagView.selectCategory(this.tagView, i);
    this.tagView.categoryIcon.setImageResource(ImageTagView.getPublishTypeIcon(i));
    ImageTagView.hideKeywordView(this.tagView);
    this.tagView.categoryAdapter.notifyDataSetChanged();
  }
}
