package app.values

/**
 * Something that can be closed.
 */
fun interface Releasable {
	/**
	 * Releases the resources held by this object.
	 */
	fun close()
}
