package app.sort

/** Ascending sort that defers to a value's natural ordering via [Comparable]. */
@Suppress("UNCHECKED_CAST")
internal object AscendingComparator : Comparator<Comparable<Any>> {
  override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)

  /**
   * Reversing returns the descending singleton, so reversing twice gives back this object.
   */
  override fun reversed(): Comparator<Comparable<Any>> = DescendingComparator
}
