package okhttp3

/**
 * An event passed to a listener such as NoOpListener.
 */
interface Event
