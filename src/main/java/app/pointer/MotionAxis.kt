package app.pointer

/**
 * Int wrapper naming the primary directional motion axis of an indirect pointer event.
 */
class MotionAxis(val value: Int) {

	override fun equals(other: Any?) =
		other is MotionAxis && value == other.value

	override fun hashCode() = Integer.hashCode(value)

	/**
	 * The printed name differs from the class name, so don't match on it.
	 */
	override fun toString() = "IndirectPointerEventPrimaryDirectionalMotionAxis(value=$value)"
}
