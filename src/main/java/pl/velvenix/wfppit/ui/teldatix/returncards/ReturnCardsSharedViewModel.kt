package pl.velvenix.wfppit.ui.teldatix.returncards

import pl.velvenix.domain.common.types.Office
import pl.velvenix.wfppit.domain.interactors.returnitems.ReturnItemsInteractor
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.productiontest.R

class ReturnCardsSharedViewModel(
    val returnItems: ReturnItemsInteractor
) : ObservableViewModel<ReturnCardsSharedData>(ReturnCardsSharedData()) {

    fun confirmReturn(destinationOffice: Office) {
        launchLoadingSingular {
            try {
                returnItems.execute(data.returnedItems, destinationOffice)
                messageDisplayer.showMessage(R.string.return_cards_successfull)
            } catch(error: Exception) {
                messageDisplayer.logError(error)
            }
            // Navigates back whether the return succeeded or failed; failures are only logged.
            navigator.goBack()
        }
    }
}
