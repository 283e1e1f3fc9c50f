package jetbrains.jetpass.api.event;

/**
 * The change of an owned sub-item, made of the changes of its own fields.
 */
public interface AggregationChange extends Change {

  /**
   * Children may be AggregationChange again, so walk them recursively.
   */
  Iterable<? extends Change> getChildChanges();
}
