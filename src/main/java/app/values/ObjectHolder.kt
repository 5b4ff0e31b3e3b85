package app.values

/**
 * Holds an arbitrary object.
 */
abstract class ObjectHolder(
    /**
     * The value being encapsulated.
     */
    val value: Any?
)
