package zaldario.com.product;

import java.io.Serializable;

/**
 * Plain serializable holder; tag starts null and selected starts false.
 */
public final class ImageInfo implements Serializable {
	public String path;
	public String name;
	public String tag = null;
	public int width;
	public int height;
	public boolean selected = false;
	/** The MediaStore id of the picture, and the token of the search that tagged it. */
	public String mediaId;
	public String token;
}
