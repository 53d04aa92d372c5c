package zaldario.com.data;

import android.graphics.RectF;

/**
 * Overlay description; color, width, height and rotation are stored as given with no range checks.
 */
public final class OverlayItem {

    public final long getId() {
        return id;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final void setId(long id) {
        this.id = id;
    }

    /**
     * Stores the caller's RectF reference itself, so later changes to that object show through
     * getBounds.
     */
    public final void setBounds(RectF bounds) {
        this.bounds = bounds;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setCaption(String caption) {
        this.caption = caption;
    }

    public final String getCaption() {
        return caption;
    }

    public final void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns the stored reference; mutating it changes this item's bounds.
     */
    public final RectF getPinPosition() {
        return bounds;
    }

    public final String getColor() {
        return color;
    }

    public final void setColor(String color) {
        this.color = color;
    }

    public final String getUrl() {
        return url;
    }

    public final void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final int getWidth() {
        return width;
    }

    public final void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }

    public final int getHeight() {
        return height;
    }

    public final void setAuthor(String author) {
        this.author = author;
    }

    public final int getPinState() {
        return rotation;
    }

    public final void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public final String getIconUrl() {
        return iconUrl;
    }

    public final void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public final String getTooltip() {
        return tooltip;
    }

    public final void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public final String getAuthor() {
        return author;
    }

    public final String getCreatedBy() {
        return createdBy;
    }

    public final String getPinText() {
        return updatedBy;
    }

    public final String getFontName() {
        return fontName;
    }

    private String name, color, fontName, caption, url, iconUrl, tooltip, author, createdBy, updatedBy;
    /**
     * Numeric fields default to 0 when never set.
     */
    private int width, height, rotation;
    private RectF bounds;

    /**
     * Defaults to 0 until setId is called.
     */
    private long id;
}
