package okhttp3

/**
 * Listener that ignores everything it receives.
 */
object NoOpListener {

	/**
	 * Both arguments are nullable and ignored, so null input is accepted.
	 */
	fun onEvent(source: EventSource?, event: Event?) {}
}
