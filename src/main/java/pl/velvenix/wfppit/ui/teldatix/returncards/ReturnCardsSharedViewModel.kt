/*
 * Sends the collected instruments to an office. confirmReturn reads the shared list, looks up each
 * item's stored record by barcode, and passes the results to ReturnItemsInteractor. On success it
 * shows a message and navigates back; on failure it logs and shows the error.
 */
package pl.velvenix.wfppit.ui.teldatix.returncards

import app.mapping.LoggerFactory
import pl.velvenix.database.dao.BoxTabDao
import pl.velvenix.domain.common.types.Office
import pl.velvenix.wfppit.domain.interactors.returnitems.toDistributionItem
import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.mvvm.showMessage
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.domain.interactors.returnitems.ReturnItemsInteractor
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.productiontest.R

class ReturnCardsSharedViewModel(
    val returnItems: ReturnItemsInteractor,
    private val boxTabDao: BoxTabDao,
    private val configuration: SessionConfig,
) : ObservableViewModel<ReturnCardsSharedData>(ReturnCardsSharedData()) {

    private val logger = LoggerFactory.getLogger(ReturnCardsSharedViewModel::class.java)

    fun confirmReturn(destinationOffice: Office) {
        launchLoadingSingular {
            try {
                // The items as the device keeps them (their tab, box and last action).
                val items = value.returnedItems.mapNotNull { boxTabDao.getItemByBarcode(it.barcode)?.toDistributionItem() }
                // mapNotNull skips barcodes that have no stored record, so fewer items than listed
                // may be sent, and an empty list is still passed on. The item type comes from the
                // session configuration, and the third argument is null.
                returnItems(configuration.configuration.itemType, ArrayList(items), null, destinationOffice.id)
                messageDisplayer.showMessage(R.string.return_cards_successfull)
                // Navigation happens only after the interactor returns without throwing.
                // returnedItems is not cleared here.
                navigator.navigateBack()
            } catch(error: Exception) {
                // A failed return is shown, and the screen stays with its items.
                logger.error("Return failed", error)
                messageDisplayer.showError(error)
            }
        }
    }
}
