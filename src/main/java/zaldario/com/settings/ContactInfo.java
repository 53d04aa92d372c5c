package zaldario.com.settings;

/**
 * Mutable holder for a name, phone and email; no setter validates input, so any field may hold
 * null.
 */
public final class ContactInfo {

    public final String getName() {
        return name;
    }

    public final String getPhone() {
        return phone;
    }

    public final String getEmail() {
        return email;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    private String name, phone, email;
}
