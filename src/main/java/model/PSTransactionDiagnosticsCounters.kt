package model

/**
 * How many of the PS transaction diagnostics were sent and how many failed to send.
 */
data class PSTransactionDiagnosticsCounters(val sent: Int, val failed: Int)
