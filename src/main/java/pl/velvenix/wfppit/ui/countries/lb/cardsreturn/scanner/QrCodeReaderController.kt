package pl.velvenix.wfppit.ui.countries.lb.cardsreturn.scanner

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Whether the Lebanon return scanner's camera reader is finished (after a refused code) or reads.
 */
object QrCodeReaderController {
    private val closed = MutableStateFlow(false)
    val isClosed: StateFlow<Boolean> = closed

    fun finish() {
        closed.value = true
    }

    fun open() {
        closed.value = false
    }
}
