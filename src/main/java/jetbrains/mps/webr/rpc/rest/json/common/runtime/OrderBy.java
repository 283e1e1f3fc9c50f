package jetbrains.mps.webr.rpc.rest.json.common.runtime;

import org.jetbrains.annotations.NotNull;

/**
 * One sort key of a page request: the field name and its direction.
 */
public class OrderBy {
    /**
     * Both fields are final and set only here, so one instance can be shared between requests.
     */
    private final String field;
    private final SortOrder sortOrder;

    public OrderBy(@NotNull String field, @NotNull SortOrder sortOrder) {
        this.field = field;
        this.sortOrder = sortOrder;
    }

    @NotNull
    public String getField() {
        return field;
    }

    @NotNull
    public SortOrder getSortOrder() {
        return sortOrder;
    }
}
