package jetbrains.mps.webr.rpc.rest.json.common.runtime;

/**
 * The direction of one sort key. DEFAULT leaves the direction to the server; the others print as
 * the word the server reads after "field:".
 */
public enum SortOrder {
    DEFAULT("default"),
    ASCENDING("asc"),
    DESCENDING("desc");

    private final String value;

    SortOrder(String value) {
        this.value = value;
    }

    /**
     * toString gives the wire word ("asc"), not name() ("ASCENDING"), so build requests from
     * toString.
     */
    @Override
    public String toString() {
        return value;
    }
}
