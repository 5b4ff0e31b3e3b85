package transactions

/**
 * A row of the PS transaction diagnostics: the transaction, its variant and sync status, when and
 * by whom it was distributed, and whether its diagnostics reached the server.
 */
data class TransactionListItemState(
    val id: Long,
    val transactionId: String,
    val variant: String,
    val syncStatus: String,
    val distributedAt: String,
    val distributedBy: String,
    val isSent: Boolean,
)
