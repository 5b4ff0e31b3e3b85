package app.values

/**
 * An int wrapper with value-based equality.
 */
class IntValue(val value: Int) {

    /**
     * Equality and hash both use only value, so equal wrappers hash alike.
     */
    override fun equals(other: Any?) =
        other is IntValue && value == other.value

    override fun hashCode() = value.hashCode()
}
