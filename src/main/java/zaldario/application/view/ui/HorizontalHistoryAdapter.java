/*
 * Backs the horizontal related-items strip of ProductView. The count, the items and the positions
 * all come from the view's relatedItems list. Each cell is an image that Picasso loads from the
 * item's product picture, fitted inside its bounds.
 */
package zaldario.application.view.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import zaldario.application.ui.R;
import zaldario.com.data.Track;

public final class HorizontalHistoryAdapter  extends BaseAdapter
{
  final ProductView view;
  
  protected HorizontalHistoryAdapter(ProductView productView)
  {
    this.view = productView;
  }
  

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    HorizontalHistoryViewHolder holder;
  // A new cell is inflated only when no recycled view is offered; the holder stored as the tag
  // spares the findViewById lookup on reuse.
  if (convertView == null)
    {
    holder = new HorizontalHistoryViewHolder(this);
      convertView = LayoutInflater.from(this.view.context).inflate(R.layout.item_product_horizontal, this.view.listView, false);
      holder.image = ((ImageView)convertView.findViewById(R.id.imageView));
      convertView.setTag(holder);
    }
    else
    {
    	 holder=(HorizontalHistoryViewHolder)convertView.getTag();
    }
    // Entries of relatedItems are cast to Track, and the picture is loaded on every bind, so a
    // recycled cell shows the picture of its current position.
    Track product = (Track)view.relatedItems.get(position);
  Picasso.with(view.context)
      .load(product.getProductPicture())
      .fit()
      .centerInside()
      .into(holder.image);
    return convertView;
  }

  
  @Override
  public final Object getItem(int i)
  {
    return this.view.relatedItems.get(i);
  }
  
  @Override
  public final long getItemId(int i)
  {
    // The position doubles as the id, so an id follows the position, not the item, when the list
    // changes.
    return i;
  }
  
  @Override
  public final int getCount()
  {
    return this.view.relatedItems.size();
  }
}
