package pl.velvenix.wfppit.utils

import android.app.Activity

/**
 * A card read over NFC: its serial number is handed to the callback while reading runs.
 */
class CardScanner(activity: Activity) {
    private val nfcHelper = NfcHelper(activity)
    var callback: ((String) -> Unit)? = null

    fun isAvailable() = nfcHelper.isNfcSupported()

    fun start() {
        nfcHelper.onTagRead = { code -> callback?.invoke(code) }
        nfcHelper.startReading()
    }

    fun stop() = nfcHelper.stopReading()
}
