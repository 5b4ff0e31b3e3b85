package okhttp3

/**
 * Source of the events a listener such as NoOpListener receives.
 */
interface EventSource
