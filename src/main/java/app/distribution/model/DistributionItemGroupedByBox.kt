/*
 * Pairs one distribution item with an integer item count; equality compares both values.
 */
package app.distribution.model

data class DistributionItemGroupedByBox(
    val distributionItem: DistributionItem,
    val distributionItemsCount: Int
)
