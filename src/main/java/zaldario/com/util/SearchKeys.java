package zaldario.com.util;

/** JSON keys of the search requests. */
public final class SearchKeys {
    /**
     * Each value is a JSON field name, sent exactly as written.
     */
    public static final String KEYWORD = "keyword";
    public static final String QUERY = "query";
}
