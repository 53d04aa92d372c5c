/*
 * Mutable record of one comment in a list. It holds the author's nickname and profile picture, the
 * text, the id and nickname it replies to, a time, and the total comment count delivered with the
 * list. Values pass through the accessors unchanged.
 */
package zaldario.com.data;

/**
 * A comment on a picture with the comments' total; source has a setter only.
 */
public final class MeasurementRecord {

    public final String getNickName() {
        return nickName;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    /**
     * Stored as text, so a caller parsing it must handle both null and non-numeric values.
     */
    public final void setCommentTotal(String commentTotal) {
        this.commentTotal = commentTotal;
    }

    /** The total of the records that the page came from. */
    public final String getCommentTotal() {
        return commentTotal;
    }

    public final String getProfileImageUrl() {
        return profileImageUrl;
    }

    public final void setSource(String source) {this.source = source;}

    public final String getContent() {
        return content;
    }

    public final void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Returns null until setReplyTo is called, so callers showing a reply target must check for
     * null first.
     */
    public final String getReplyTo() {
        return replyTo;
    }

    public final void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public final String getReplyNickName() {
        return replyNickName;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final long getTime() {
        return time;
    }

    public final void setReplyTo(String replyTo) {
        this.replyTo = replyTo;
    }

    public final void setReplyNickName(String replyNickName) {
        this.replyNickName = replyNickName;
    }

    private String nickName, profileImageUrl, content, replyTo, replyNickName, commentTotal, source;
    /**
     * Defaults to 0 until setTime is called.
     */
    private long time;
}
