/*
 * Applies a category picked from the category list. It reads the category number at the tapped
 * position from categoryIcons, selects it on the tag view, sets the icon from getPublishTypeIcon,
 * hides the keyword view and refreshes the category adapter.
 */
package zaldario.application.view.ui;

import android.view.View;
import android.widget.AdapterView;

final class TagTypeClickListener
  implements AdapterView.OnItemClickListener
{
  final ImageTagView tagView;

  TagTypeClickListener(ImageTagView tagView)
  {
    this.tagView = tagView;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    // The list closes before the choice is applied.
    this.tagView.categoryList.setVisibility(View.GONE);
    int category = ((Integer)this.tagView.categoryIcons.get(position)).intValue();
    ImageTagView.selectCategory(this.tagView, category);
    this.tagView.categoryIcon.setImageResource(ImageTagView.getPublishTypeIcon(category));
    ImageTagView.hideKeywordView(this.tagView);
    this.tagView.categoryAdapter.notifyDataSetChanged();
  }
}
