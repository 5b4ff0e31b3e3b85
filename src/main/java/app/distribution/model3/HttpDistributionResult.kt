/*
 * HttpOk carries a distributed flag and an optional date string, and HttpNotOk carries no data.
 */
package app.distribution.model3

sealed class HttpDistributionResult {
    data class HttpOk(
        val distributed: Boolean,
        val distributionDateIso: String?
    ) : HttpDistributionResult()

    object HttpNotOk : HttpDistributionResult()
}
