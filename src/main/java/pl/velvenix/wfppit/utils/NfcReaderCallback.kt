package pl.velvenix.wfppit.utils

import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Handler
import android.os.Looper

/**
 * Hands the id of each tag the reader finds, in upper-case hex, to the helper's onTagRead, on the
 * main thread (the reader calls from its own).
 */
class NfcReaderCallback(private val helper: NfcHelper) : NfcAdapter.ReaderCallback {
    override fun onTagDiscovered(tag: Tag) {
        val id = tag.id.joinToString("") { "%02X".format(it) }
        Handler(Looper.getMainLooper()).post { helper.onTagRead?.invoke(id) }
    }
}
