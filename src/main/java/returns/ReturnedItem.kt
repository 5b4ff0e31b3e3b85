package returns

/**
 * One item of a ReturnAction: its barcode and the date of its last action.
 */
data class ReturnedItem(
    val barcode: String,
    val lastActionDate: String,
)
