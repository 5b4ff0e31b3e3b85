/*
 * Drives navigation out of the cards-held screen to details, to the report screen and to the
 * hand-over scanner. The two paging flows are lateinit. The owner must assign them before any
 * read, or Kotlin throws UninitializedPropertyAccessException.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld

import android.os.Bundle
import androidx.paging.PagingData
import boxes.BoxDraft
import kotlinx.coroutines.flow.Flow
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFCardsHeldFragmentDirections
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.ReportType

class CardsHeldViewModel(initialValue: SRFCardsHeldScreenData) : ObservableViewModel<SRFCardsHeldScreenData>(initialValue) {
    lateinit var boxesFlow: Flow<PagingData<Box>>
    lateinit var cardsFlow: Flow<PagingData<BoxDraft>>

    fun openDetails(box: Box?) {
        navigator.navigate(
            R.id.showSRFCardsHeldDetailsScreen,
            Bundle().apply { putSerializable("box_details_key", box) }
        )
    }

    fun requestReport(box: Box, reportType: ReportType?) {
        navigator.navigate(SRFCardsHeldFragmentDirections.actionSrfCardsHeldToSrfCardsHeldReport(box, reportType))
    }

    fun openHandoverScanner(box: String?) {
        val bundleBox = Bundle().apply {
            // These keys must match what the scanner screen reads, and a null box string is stored
            // unchanged.
            putInt("action_type_key", 15)
            putString("srf_chosen_box_key", box)
        }
        navigator.navigate(R.id.showSRFHandoverCardsScannerScreen, bundleBox)
    }
}
