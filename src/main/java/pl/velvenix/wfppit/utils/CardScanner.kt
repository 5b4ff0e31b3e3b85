package pl.velvenix.wfppit.utils

import android.app.Activity

/**
 * A card read over NFC: its serial number is handed to the callback while reading runs. Burundi's
 * scanners take the same read under their names: onCodeScanned (code, scanned, barcode format,
 * over NFC), onScanSuccess, enable/enableScanner, disable/release; MR's card scanner isCardScanned,
 * startScanning/stopScanning.
 */
class CardScanner(activity: Activity) {
    private val nfcHelper = NfcHelper(activity)
    var callback: ((String) -> Unit)? = null
    var onCodeScanned: ((String, Boolean, Int, Boolean) -> Unit)? = null
    var onScanSuccess: ((String) -> Unit)? = null
    var isCardScanned: ((String) -> Unit)? = null

    fun isAvailable() = nfcHelper.isNfcSupported()

    fun isNfcAvailable() = isAvailable()

    fun start() {
        nfcHelper.onTagRead = { code ->
            callback?.invoke(code)
            onCodeScanned?.invoke(code, true, -1, true)
            onScanSuccess?.invoke(code)
            isCardScanned?.invoke(code)
        }
        nfcHelper.startReading()
    }

    fun enable() = start()

    fun enableScanner() = start()

    fun startScanning() = start()

    fun stop() = nfcHelper.stopReading()

    fun stopScanning() = stop()

    fun disable() = stop()

    fun release() = stop()
}
