package basket

/**
 * How a BasketView offers its items: how many may be chosen at once (selectionLimit), how many rows
 * it shows (productsLimit), whether the household may take the basket as it stands (isEligible; a
 * basket that is not offers its edit button) and the salt added to it (saltQuantity).
 */
data class BasketViewConfig(
    val selectionLimit: Int = Int.MAX_VALUE,
    val isEligible: Boolean = false,
    val productsLimit: Int = Int.MAX_VALUE,
    val saltQuantity: Int = 0,
)
