package zaldario.com.util;

/** JSON keys of a locally saved product. */
public final class ProductKeys {
    /**
     * These keys are stored locally, so renaming one leaves products saved earlier unreadable.
     */
    public static final String ID = "id";
    public static final String TYPE = "type";
    public static final String TITLE = "title";
    public static final String DATE = "date";
    public static final String URLS = "urls";
    public static final String MARKS = "marks";
}
