package pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner

import pl.velvenix.wfppit.session.SessionUtils

/**
 * Typed codes bypass the isScannerActive check and are processed as non-NFC.
 */
fun ReturnScannerScreen.InsertedCodeListener(): (String) -> Unit =
    { insertedCode ->
        viewModel.processCode(insertedCode, false)
        activity?.let { SessionUtils.hideKeyboard(it) }
    }
