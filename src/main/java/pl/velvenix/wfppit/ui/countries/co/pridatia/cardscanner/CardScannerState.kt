package pl.velvenix.wfppit.ui.countries.co.pridatia.cardscanner

/**
 * Colombia's card scanner: the code read (message), and whether the scanner waits for a code
 * (errorCleared: no code taken, or the last one's error cleared to scan again).
 */
data class CardScannerState(
        val message: String? = null,
        val errorCleared: Boolean = true
)
