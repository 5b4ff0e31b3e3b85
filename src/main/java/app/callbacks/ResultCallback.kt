package app.callbacks

/**
 * Callback interface for receiving a result or a failure
 */
interface ResultCallback {
    /**
     * transactionId may be null even when the call succeeded.
     */
    fun onResult(transactionId: String?)
    fun onFailure(error: Throwable)
}
