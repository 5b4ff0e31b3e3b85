/*
 * Controls NFC reader mode for one activity through the default adapter, which is looked up once
 * on first use. startReading either enables reader mode with an NfcReaderCallback holding this
 * helper or, when NFC is switched off, offers a dialog that opens the NFC settings screen and
 * returns without reading.
 */
package pl.velvenix.wfppit.utils

import android.app.Activity
import android.content.Intent
import android.nfc.NfcAdapter
import android.provider.Settings
import pl.velvenix.wfppit.productiontest.R

class NfcHelper(private val activity: Activity) {
    private val nfcAdapterLazy: Lazy<NfcAdapter?> = lazy { NfcAdapter.getDefaultAdapter(activity) }
    var onTagRead: ((String) -> Unit)? = null
    /**
     * Listens for every listed tag technology and suppresses the platform's detection sound.
     */
    private val readerFlags = NfcAdapter.FLAG_READER_NFC_A or
            NfcAdapter.FLAG_READER_NFC_B or
            NfcAdapter.FLAG_READER_NFC_F or
            NfcAdapter.FLAG_READER_NFC_V or
            NfcAdapter.FLAG_READER_NFC_BARCODE or
            NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS

    fun getNfcAdapter(): NfcAdapter? = nfcAdapterLazy.value

    fun isNfcSupported(): Boolean = getNfcAdapter() != null

    fun startReading() {
        // Requires NFC hardware: the !! throws NullPointerException when the adapter is null, so
        // callers check isNfcSupported() first.
        if (getNfcAdapter()!!.isEnabled.not()) {
            DialogHelper.showConfirmationDialog(
                activity,
                activity.getString(R.string.nfc_not_enabled_title),
                activity.getString(R.string.nfc_not_enabled_description),
                activity.getString(R.string.settings),
                activity.getString(R.string.cancel_text),
            ) {
                activity.startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
            }
            return
        }
        getNfcAdapter()?.enableReaderMode(activity, NfcReaderCallback(this), readerFlags, null)
    }

    fun stopReading() {
        getNfcAdapter()?.disableReaderMode(activity)
    }

    /** Reading on or off (the R8 click hubs' scanner switch). */
    fun setEnabled(enabled: Boolean) = if (enabled) startReading() else stopReading()
}
