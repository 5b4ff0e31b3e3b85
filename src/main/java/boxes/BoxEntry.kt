package boxes

/**
 * A box taken into a send-and-receive action or collected for a household: its serial number, when
 * it was collected and the voucher numbers collected from it.
 */
data class BoxEntry(
    val boxSerialNumber: String,
    val collectedAt: String,
    val collectedVoucherNumbers: MutableList<String>,
)
