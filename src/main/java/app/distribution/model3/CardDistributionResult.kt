/*
 * A card either was distributed, with an optional date string, or was not.
 */
package app.distribution.model3

sealed class CardDistributionResult {
    data class CardDistributed(val distributionDateIso: String?) : CardDistributionResult()
    object NoDistribution : CardDistributionResult()
}
