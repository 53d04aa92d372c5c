/*
 * Expandable list adapter over a list of groups, where each group is itself a List of IconItem.
 * Group rows are inflated without binding any data. Each child row shows its item's icon as the
 * background of a label view. Ids are plain positions, so child ids repeat across groups, and
 * hasStableIds reports false.
 */
package zaldario.application.view.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import zaldario.application.ui.R;

import java.util.List;

public final class ImageTagPresenter extends BaseExpandableListAdapter 
{
	private Context context ;
	private LayoutInflater inflater = null ;
	private List groups = null ;
	private IconSelectionListener listener ;
	
	/**
	 * Default drawable; setIconRes can replace it, but child rows take their icon from each
	 * IconItem.
	 */
	int iconRes = R.drawable.loading_clothes ;
	
	private IconItem getItemAt(int group , int item)
	{
		// Throws ClassCastException if a group is not a List or an entry is not an IconItem, and
		// IndexOutOfBoundsException for positions out of range.
		return (IconItem) ((List)groups.get(group)).get(item) ;
	}
	
	public void setIconRes(int resId)
	{
		this.iconRes = resId ;
	}
	
	public ImageTagPresenter(Context context , List itemList )
	{
		this.context = context ;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.groups = itemList ;
	}
	
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return getItemAt(groupPosition , childPosition);
	}
	
	public void setListener(IconSelectionListener listener)
	{
		this.listener = listener ;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		
		View itemView = convertView ;
		if(itemView == null)
		{
			// Inflated with no parent, so the layout params of the child layout's root are not
			// applied.
			itemView = inflater.inflate(R.layout.icon_child_item_layout, null) ;
		}
		// A new holder is built on every call and is never stored as the row's tag, so the label
		// is looked up again even for recycled rows.
		ChildViewHolder vh = new ChildViewHolder(this, (byte) 0) ;
		vh.label =(TextView) itemView.findViewById(R.id.img);
		
		vh.label.setBackgroundResource(getItemAt(groupPosition, childPosition).getIconRes());
		
		// The label is disabled and made non-focusable, so it does not take focus from the row
		// itself.
		vh.label.setEnabled(false);
		vh.label.setFocusable(false);
		
		return itemView ;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return ((List) groups.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return (List) groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		View itemView = convertView ;
		if(itemView==null)
		{
		itemView = inflater.inflate(R.layout.icon_group_item_layout, null);	
		}
		return itemView ;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	
	
	
}
