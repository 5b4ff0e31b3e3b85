/*
 * Orders Comparable values from largest to smallest.
 */
package app.sort

/** Descending sort: reverses [AscendingComparator] */
@Suppress("UNCHECKED_CAST")
internal object DescendingComparator : Comparator<Comparable<Any>> {
  override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)

  /**
   * Reversing gives back the ascending singleton.
   */
  override fun reversed(): Comparator<Comparable<Any>> = AscendingComparator
}
