package zaldario.com.data;

/**
 * Plain key, value, type and source strings; type and source can be set but this class offers no
 * getter for them.
 */
public final class Extras {

    public final String getKey() {
        return key;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final String getValue() {
        return value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setSource(String source) {
        this.source = source;
    }

    private String key, value, type, source;
}
