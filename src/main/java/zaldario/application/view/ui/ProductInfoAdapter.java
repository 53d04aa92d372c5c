package zaldario.application.view.ui;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import zaldario.application.ui.R;

/**
 * Adapter for product info rows: expanded rows show up to 100 lines with the indicator rotated 90
 * degrees, and collapsed rows show one line.
 */
public final class ProductInfoAdapter extends BaseAdapter
{
  final ProductView view;
  
  protected ProductInfoAdapter(ProductView productView)
  {
    this.view = productView;
  }
  

  @Override
  public final View getView(int i, View convertView, ViewGroup viewGroup)
  {
	  ProductInfoViewHolder localProductInfoViewHolder;
  if (convertView == null)
    {
      localProductInfoViewHolder = new ProductInfoViewHolder(this);
      convertView = LayoutInflater.from(this.view.context).inflate(R.layout.item_product_info, this.view.listView, false);
      localProductInfoViewHolder.titleLabel = ((TextView)convertView.findViewById(R.id.infoTitleLabel));
      localProductInfoViewHolder.detailLabel = ((TextView)convertView.findViewById(R.id.infoDetailLabel));
      localProductInfoViewHolder.indicator = ((ImageView)convertView.findViewById(R.id.indicatorImageView));
      convertView.setTag(localProductInfoViewHolder);
    }
    else
    {
      localProductInfoViewHolder = (ProductInfoViewHolder)convertView.getTag();
    }
    ProductInfoEntry localProductInfoEntry = (ProductInfoEntry)this.view.items.get(i);
    localProductInfoViewHolder.titleLabel.setText(localProductInfoEntry.title);
    // With a null detail the recycled view's text is cleared.
    if (localProductInfoEntry.detail != null) {
      localProductInfoViewHolder.detailLabel.setText(localProductInfoEntry.detail);
    } else {
      localProductInfoViewHolder.detailLabel.setText("");
    }
    int i1 = 0;
    if (localProductInfoEntry.expanded)
    {
      localProductInfoViewHolder.detailLabel.setMaxLines(100);
      i1 = 90;
    }
    else
    {
      localProductInfoViewHolder.detailLabel.setMaxLines(1);
    }
      
    // rotate the indicator: expanded entries point down
    if (Build.VERSION.SDK_INT >= 11)
    {
      localProductInfoViewHolder.indicator.setRotation(i1);
    }
    else
    {
      RotateAnimation localRotateAnimation = new RotateAnimation(0.0F, i1, 1, 0.5F, 1, 0.5F);
      localRotateAnimation.setDuration(0L);
      localRotateAnimation.setFillAfter(true);
      localProductInfoViewHolder.indicator.startAnimation(localRotateAnimation);
    } 
    int j = 0;
    if ((localProductInfoEntry.detail == null || localProductInfoEntry.detail.length() == 0)) {
      // 4 is View.INVISIBLE: it hides the indicator but keeps its space when the detail is null or
      // empty.
      j = 4;
    }

    localProductInfoViewHolder.indicator.setVisibility(j);
    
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

// class zaldario.application.view.ui.ProductInfoAdapter
