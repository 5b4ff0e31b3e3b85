package pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.returnselectoffice

import app.mapping.LoggerFactory
import pl.velvenix.database.dao.BoxTabDao
import pl.velvenix.domain.common.types.BoxTab
import pl.velvenix.domain.common.types.UnitType
import pl.velvenix.domain.common.units.models.Unit
import pl.velvenix.wfppit.data.network.OfficeHelper
import pl.velvenix.wfppit.domain.interactors.returnitems.ReturnItemsInteractor
import pl.velvenix.wfppit.domain.interactors.returnitems.toDistributionItem
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showMessage
import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.common.adapters.singleitem.model.StandaloneItem
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.ReturnFlowData
import kotlin.coroutines.cancellation.CancellationException

/**
 * The pit-2 return of the items scanned to an office of the user's: the items move to the
 * returned tab and the return is sent (ReturnItemsInteractor).
 */
class ReturnSelectOfficeViewModel(
    private val returnItems: ReturnItemsInteractor,
    private val boxTabDao: BoxTabDao,
    private val configuration: SessionConfig,
    private val sessionReader: AuthSessionSource,
) : ObservableViewModel<ReturnSelectOfficeState>(ReturnSelectOfficeState()) {

    private val logger = LoggerFactory.getLogger(ReturnSelectOfficeViewModel::class.java)

    /**
     * The items handed on and the user's offices to choose from.
     */
    fun loadFlowData(flowData: ReturnFlowData) {
        val offices = OfficeHelper(sessionReader).getOffices().map { Unit(it.id, it.name, UnitType.MAIN, true) }
        value = value.copy(items = flowData.distributionItems, offices = offices,
            selectedOffice = value.selectedOffice?.takeIf { it in offices })
    }

    /**
     * A row's remove: the item stays where it is.
     */
    fun onReturnSingle(item: StandaloneItem) {
        value = value.copy(items = value.items - item)
    }

    fun onOfficeSelected(index: Int) {
        value = value.copy(selectedOffice = value.offices.getOrNull(index))
    }

    /**
     * Returns the items to the office chosen, then back to the cards tab; how many had been
     * distributed is told.
     */
    fun onNextClicked() {
        val office = value.selectedOffice ?: return messageDisplayer.showMessage(R.string.choose_office)
        launchLoadingSingular {
            try {
                val items = value.items.mapNotNull { boxTabDao.getItemByBarcode(it.barcode)?.toDistributionItem() }
                returnItems(configuration.configuration.itemType, ArrayList(items), null, office.id)
                val distributed = items.count { it.boxTab == BoxTab.DISTRIBUTED }
                value = value.copy(returnedCount = distributed)
                messageDisplayer.showMessage(R.string.return_cards_successfull)
                navigator.popBackStack(R.id.distributionCardsScreen, false)
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                logger.error("Return failed", error)
                messageDisplayer.showError(error)
            }
        }
    }
}
