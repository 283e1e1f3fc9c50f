package jetbrains.mps.webr.rpc.rest.json.common.runtime;

import org.jetbrains.annotations.Nullable;

/**
 * One page of a collection as the server answers it: where it starts, how many it holds, the total
 * when asked for, the links to its neighbours and its items.
 */
public interface Page<T> {
    @Nullable
    String getNext();

    @Nullable
    String getPrev();

    /**
     * A primitive, so there is no absent state, unlike top and total.
     */
    int getSkip();

    @Nullable
    Integer getTop();

    /**
     * Null when the total was not asked for.
     */
    @Nullable
    Integer getTotal();

    @Nullable
    Boolean isQueriedSingleton();

    Iterable<T> getItems();
}
