/*
 * Mutable holder for the four values a share action needs, each read and written through a
 * matching getter and setter without change.
 */
package zaldario.com.data;

/**
 * What a share sends: title, link, picture and category, each an optional String starting null.
 */
public final class PostalAddress {

    public final String getShareUrl() {
        return shareUrl;
    }

    public final void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public final String getShareTitle() {
        return shareTitle;
    }

    public final void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public final String getCategory() {
        return category;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * A caller building a share must handle any of these four that is still null.
     */
    private String shareUrl = null, shareTitle = null, category = null, imageUrl = null;
}
