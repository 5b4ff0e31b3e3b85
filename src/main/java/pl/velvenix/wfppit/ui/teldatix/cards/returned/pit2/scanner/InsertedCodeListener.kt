/*
 * Builds a callback that passes a typed code to processCode as non-NFC input, then hides the soft
 * keyboard when an activity exists.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

fun ReturnScannerScreen.InsertedCodeListener(): (String) -> Unit =
    { insertedCode ->
        viewModel.processCode(insertedCode, false)
        activity?.let { WindowCompat.getInsetsController(it.window, it.window.decorView).hide(WindowInsetsCompat.Type.ime()) }
    }
