package app.input

/**
 * Kind of input source: 1 is touch, 2 is keyboard.
 */
class InputSource(val source: Int) {
	override fun equals(other: Any?) =
		other is InputSource && source == other.source

	override fun hashCode() = source.hashCode()

	/**
	 * Any value other than 1 or 2 prints as "Error" rather than throwing.
	 */
	override fun toString() = when (source) {
		(1) -> "Touch"
		(2) -> "Keyboard"
		else -> "Error"

	}
}
