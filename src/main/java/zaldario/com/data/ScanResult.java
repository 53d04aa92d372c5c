/*
 * Mutable record of one message shown to the user. It mixes public fields for the title, content,
 * detail and time with accessors for the sender's picture, the type and an attached Extras.
 */
package zaldario.com.data;

/**
 * A message to the user; its public fields are accessed directly, and time defaults to 0.
 */
public final class ScanResult {

    public String title, content, detail;

    public long time;

    public final String getProfileImageUrl() {
        return profileImageUrl;
    }

    public final void setExtras(Extras extras) {
        this.extras = extras;
    }

    public final void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public final Extras getExtras() {
        return extras;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final String getType() {
        return type;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setType(String type) {
        this.type = type;
    }

    private String profileImageUrl, address, phone, type;
    /**
     * Starts as an empty Extras, so getExtras returns null only after setExtras(null).
     */
    private Extras extras = new Extras();
}
