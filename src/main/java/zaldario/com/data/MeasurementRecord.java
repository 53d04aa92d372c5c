package zaldario.com.data;

/**
 * Value and range are Strings, so numeric handling is left to callers; source has a setter only.
 */
public final class MeasurementRecord {

    public final String getLabel() {
        return label;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setKind(String kind) {
        this.kind = kind;
    }

    /** The total of the records that the page came from. */
    public final String getKind() {
        return kind;
    }

    public final String getValue() {
        return value;
    }

    public final void setSource(String source) {this.source = source;}

    public final String getStatus() {
        return status;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final String getRange() {
        return range;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final String getNote() {
        return note;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final void setRange(String range) {
        this.range = range;
    }

    public final void setNote(String note) {
        this.note = note;
    }

    private String label, value, status, range, note, kind, source;
    /**
     * Defaults to 0 until setTimestamp is called.
     */
    private long timestamp;
}
