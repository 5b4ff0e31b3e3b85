package pl.velvenix.wfppit.session

import kotlinx.serialization.Serializable

/**
 * Whether the country's cards can be read over NFC; off unless a configuration turns it on.
 */
@Serializable
data class NfcScanAvailable(
    val isAvailable: Boolean = false,
)
