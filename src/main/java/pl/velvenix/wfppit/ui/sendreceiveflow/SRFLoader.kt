package pl.velvenix.wfppit.ui.sendreceiveflow

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The loaders shown over send-and-receive screens, each by the screen's destination id: a list
 * shows its host's loader while work it started runs elsewhere.
 */
class SRFLoader {
    val shownAt = MutableStateFlow(emptySet<Int>())

    fun showLoader(destinationId: Int, show: Boolean) {
        shownAt.value = if (show) shownAt.value + destinationId else shownAt.value - destinationId
    }
}
