package zaldario.com.data;

/**
 * The public fields are accessed directly with no getters or setters; timestamp defaults to 0.
 */
public final class ScanResult {

    public String title, summary, detail;

    public long timestamp;

    public final String getName() {
        return name;
    }

    public final void setExtras(Extras extras) {
        this.extras = extras;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final Extras getExtras() {
        return extras;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final String getEmail() {
        return email;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    private String name, address, phone, email;
    /**
     * Starts with an empty Extras instance, so getExtras returns non-null until setExtras(null) is
     * called.
     */
    private Extras extras = new Extras();
}
