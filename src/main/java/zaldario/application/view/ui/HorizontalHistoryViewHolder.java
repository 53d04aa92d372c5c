/*
 * Holds the image view of one strip cell so a recycled cell can be rebound without looking it up
 * again.
 */
package zaldario.application.view.ui;

import android.widget.ImageView;

public final class HorizontalHistoryViewHolder
{
  ImageView image;
  final HorizontalHistoryAdapter adapter;  
    
    public HorizontalHistoryViewHolder(HorizontalHistoryAdapter adapter){
   this.adapter = adapter;
  
  }
  
  
}
