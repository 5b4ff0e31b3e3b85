package app.distribution.entity

/**
 * Represents the total amount of a single allowance item.
 * @property itemName The name of the item allocated.
 * @property unit The unit of measure for the allocated item.
 * @property totalAmount The total quantity allocated.
 */
data class AllowanceItemResult(val itemName: String, val unit: String, val totalAmount: Double)
