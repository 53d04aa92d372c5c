/*
 * String constants for a mark's JSON fields: its text, look and link, the four edge coordinates of
 * its box, and keys for grouping marks under an image. Each value is the literal key text, so
 * changing one changes the field that is read or written.
 */
package zaldario.com.util;

/** JSON keys of a mark, stored locally and sent with an image. */
public final class MarkKeys {
    public static final String LABEL = "label";
    public static final String VISIBLE = "visible";
    public static final String LEFT = "left";
    public static final String TOP = "top";
    public static final String RIGHT = "right";
    public static final String BOTTOM = "bottom";
    public static final String BOUNDS = "bounds";
    public static final String DESCRIPTION = "description";
    public static final String COLOR = "color";
    public static final String SHAPE = "shape";
    public static final String LINK = "link";
    public static final String ICON = "icon";
    public static final String MARKS = "marks";
    public static final String KEYWORD_PREVIEW = "keywordPreview";
    public static final String IMAGE_ID = "imageID";
}
