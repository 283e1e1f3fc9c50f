/*
 * Stores a map from keys to sets of values as flat sorted arrays. The init block sorts the keys
 * and each value set, and lookups then find a key and its values by binary search over those
 * arrays. The sets that keySet and get return are read-only views over the arrays.
 */
package jetbrains.jetpass.dao.api.permissionCache.data

public class MultiMap<K : Comparable<K>, V : Comparable<V>>(data: Map<K, Set<V>>) {
  private val keys : Array<K>
  // the values of keys[i] are values[firstValue[i]] up to the start of the next key's values
  private val firstValue : IntArray = IntArray(data.size)
  private val values : Array<V>

  val keySet : Set<K> get() = object : AbstractSet<K>() {
    override val size: Int get() = keys.size
    override fun contains(element: K): Boolean = keys.binarySearch(element) >= 0
    override fun iterator(): Iterator<K> = keys.iterator()
  }

  public fun isEmpty() = keys.isEmpty()

  public operator fun get(key : K): Set<V>? {
    val keyNumber = keys.binarySearch(key)
    if (keyNumber < 0) return null
    val first = firstValue[keyNumber]
    // The last key's values run to the end of values; with firstValue [0, 2] and 5 values, key 1
    // covers indices 2 to 4.
    val last = if (keyNumber + 1 <= firstValue.lastIndex) firstValue[keyNumber + 1] else values.size
    return object : AbstractSet<V>() {
      override val size: Int get() = last - first
      /**
       * Searching only from first until last works because init sorted each key's values.
       */
      override fun contains(element: V): Boolean = values.binarySearch(element, first, last) >= 0
      override fun iterator(): Iterator<V> = values.asList().subList(first, last).iterator()
    }
  }

  init {
    // Sorting here is what makes the binary searches in keySet and get valid.
    val sortedData = data.mapValuesTo(sortedMapOf<K, Set<V>>()) { (_, values) -> values.toSortedSet() }
    @Suppress("UNCHECKED_CAST")
    keys = sortedData.keys.toTypedArray<Comparable<K>>() as Array<K>
    val valueArray = arrayOfNulls<Comparable<V>>(sortedData.values.sumBy { it.size })
    var index = 0
    sortedData.values.forEachIndexed { keyIndex, valueSet ->
      firstValue[keyIndex] = index
      valueSet.forEach { valueArray[index++] = it }
    }
    @Suppress("UNCHECKED_CAST")
    values = valueArray as Array<V>
  }
}
