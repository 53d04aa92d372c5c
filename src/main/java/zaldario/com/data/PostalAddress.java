package zaldario.com.data;

/**
 * All address parts are optional Strings starting null, with no format checks on zip or state.
 */
public final class PostalAddress {

    public final String getStreet() {
        return street;
    }

    public final void setStreet(String street) {
        this.street = street;
    }

    public final String getCity() {
        return city;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final String getState() {
        return state;
    }

    public final void setState(String state) {
        this.state = state;
    }

    public final String getZip() {
        return zip;
    }

    public final void setZip(String zip) {
        this.zip = zip;
    }

    private String street = null, city = null, state = null, zip = null;
}
