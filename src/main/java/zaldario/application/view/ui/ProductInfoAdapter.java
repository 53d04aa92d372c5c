/*
 * Backs the product information list of ProductView, built from the view's items list of
 * ProductInfoEntry. Each row shows a title and a detail. An expanded entry shows up to 100 detail
 * lines with its indicator turned 90 degrees; a collapsed one shows a single line with no turn.
 * The indicator is hidden when there is no detail to expand.
 */
package zaldario.application.view.ui;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import zaldario.application.ui.R;

public final class ProductInfoAdapter extends BaseAdapter
{
  final ProductView view;
  
  protected ProductInfoAdapter(ProductView productView)
  {
    this.view = productView;
  }
  

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
	  ProductInfoViewHolder holder;
  // Rows are inflated only when no recycled view is given; the holder in the tag keeps the three
  // lookups for reuse.
  if (convertView == null)
    {
      holder = new ProductInfoViewHolder(this);
      convertView = LayoutInflater.from(this.view.context).inflate(R.layout.item_product_info, this.view.listView, false);
      holder.titleLabel = ((TextView)convertView.findViewById(R.id.infoTitleLabel));
      holder.detailLabel = ((TextView)convertView.findViewById(R.id.infoDetailLabel));
      holder.indicator = ((ImageView)convertView.findViewById(R.id.indicatorImageView));
      convertView.setTag(holder);
    }
    else
    {
      holder = (ProductInfoViewHolder)convertView.getTag();
    }
    ProductInfoEntry entry = (ProductInfoEntry)this.view.items.get(position);
    holder.titleLabel.setText(entry.title);
    // With a null detail the recycled view's text is cleared.
    if (entry.detail != null) {
      holder.detailLabel.setText(entry.detail);
    } else {
      holder.detailLabel.setText("");
    }
    // rotation starts at 0 on every bind so a row recycled from an expanded entry does not keep
    // its turned indicator.
    int rotation = 0;
    if (entry.expanded)
    {
      holder.detailLabel.setMaxLines(100);
      rotation = 90;
    }
    else
    {
      holder.detailLabel.setMaxLines(1);
    }
      
    // rotate the indicator: expanded entries point down
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
    {
      holder.indicator.setRotation(rotation);
    }
    else
    {
      // Without setRotation, a zero-length animation that keeps its end state turns the indicator
      // about its centre; for example, an expanded entry rotates from 0 to 90 at once.
      RotateAnimation rotate = new RotateAnimation(0.0F, rotation, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
      rotate.setDuration(0L);
      rotate.setFillAfter(true);
      holder.indicator.startAnimation(rotate);
    } 
    int visibility = View.VISIBLE;
    if ((entry.detail == null || entry.detail.length() == 0)) {
      // The indicator is hidden but keeps its space when the detail is null or empty.
      visibility = View.INVISIBLE;
    }

    // Visibility is set on every bind so a recycled row gets it reset.
    holder.indicator.setVisibility(visibility);
    
    return convertView;
  }
  
  @Override
  public final Object getItem(int i)
  {
    return this.view.items.get(i);
  }
  
  @Override
  public final long getItemId(int i)
  {
    return i;
  }
  
  @Override
  public final int getCount()
  {
    return this.view.items.size();
  }
}
