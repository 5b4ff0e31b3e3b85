package pl.velvenix.wfppit.data

/**
 * The stored PS transaction diagnostics. The retention worker deletes the records older than a
 * moment (epoch millis); the store behind it (its table and DAO) is not in the tree yet.
 */
interface PSTransactionDiagnosticsRepository {
    suspend fun deleteOlderThan(timestamp: Long)
}
