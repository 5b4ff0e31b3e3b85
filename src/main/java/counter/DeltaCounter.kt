/*
 * Holds one mutable Int count, starting at 0, with data-class equality and copy.
 */
package counter

data class DeltaCounter(
    var count: Int = 0,
)
