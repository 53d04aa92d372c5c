/*
 * Plain holder for one imageTag row's mediaId and tagImageId values; only mediaId has a getter.
 */
package zaldario.application.database.model;

/****
 * 标签图片 实体
 *
 */
public final class ImageTag {
	
    private String mediaId;
    
    private String tagImageId;
    
    
	public final String getMediaId() {
		return mediaId;
	}
	public final void setMediaId(String mediaId) {
		this.mediaId = mediaId;
	}
	public final void setTagImageId(String tagImageId) {
		this.tagImageId = tagImageId;
	}
    
}
