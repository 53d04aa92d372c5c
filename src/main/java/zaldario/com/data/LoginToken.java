package zaldario.com.data;

/**
 * A city: both fields start null; only the name can be read back through this class.
 */
public final class LoginToken {

    private String code = null, name = null;

    public final String getName() {
        return name;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
