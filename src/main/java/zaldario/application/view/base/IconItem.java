/*
 * Holds an icon drawable resource id together with a label; only the id is exposed.
 */
package zaldario.application.view.base;

public final class IconItem 
{

	private int iconRes ;
	private String  name = null ;
	
	public IconItem(int res , String label)
	{
		this.iconRes = res ;
		this.name = label ;
		
	}

	 public int getIconRes()
	{
		return this.iconRes ;
	}
}
