package pl.velvenix.wfppit.data

/**
 * What sending stored records to the server came to.
 */
sealed class SendResult {
    object Success : SendResult()

    /**
     * Some records were sent and failed of them were not.
     */
    class PartialFailure(val failed: Int) : SendResult()

    object Failure : SendResult()

    object NothingToSend : SendResult()
}
