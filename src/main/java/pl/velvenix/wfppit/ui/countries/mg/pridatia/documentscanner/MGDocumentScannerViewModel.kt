package pl.velvenix.wfppit.ui.countries.mg.pridatia.documentscanner

import androidx.core.os.bundleOf
import pl.velvenix.data.countries.mg.MgBeneficiariesRepository
import pl.velvenix.domain.countries.mg.usecase.GetCardToDistributionUseCase
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGItemMapper
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGPridaTiaCollectorFlowData
import pl.velvenix.wfppit.ui.countries.mg.pridatia.householdbeneficiaryselection.goOnWithCollector
import pl.velvenix.wfppit.ui.countries.mg.pridatia.toFlowData
import pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection2.DuplicateIdSelectionDirections
import pl.velvenix.wfppit.utils.StringResources

/**
 * The camera reads while scanning; a document read makes it wait for scan again. The close button asks
 * before the flow is left.
 */
data class MGDocumentScannerState(
    override val isLoading: Boolean = false,
    val scanning: Boolean = true,
    val isExitDialogVisible: Boolean = false,
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}

/**
 * Madagascar's ID document scanner: the personal
 * ID read (or typed) finds the site's beneficiary holding it, who goes on with their household's card to
 * the card's check; an ID several hold goes to the choice among them, one no one holds is reported.
 */
class MGDocumentScannerViewModel(
    private val beneficiaries: MgBeneficiariesRepository,
    private val getCardToDistributionUseCase: GetCardToDistributionUseCase,
    private val itemMapper: MGItemMapper,
    private val stringResources: StringResources,
) : ObservableViewModel<MGDocumentScannerState>(MGDocumentScannerState()) {

    fun onDocumentScanned(code: String) {
        value = value.copy(scanning = false)
        launchLoadingSingular {
            val personalId = code.trim()
            val holders = beneficiaries.getAllBeneficiaries().filter { it.idNumber.equals(personalId, ignoreCase = true) }
                .map { it.toFlowData(stringResources) }
            when (holders.size) {
                0 -> messageDisplayer.showStringRes(R.string.beneficiary_not_found)
                1 -> goOnWithCollector(holders.single(), getCardToDistributionUseCase, itemMapper) {
                    DuplicateIdSelectionDirections.showCardVerification(it)
                }
                else -> navigator.navigate(R.id.showDuplicateIdSelectionScreen,
                    bundleOf("madagascarPridaTiaCollectorFlowData" to MGPridaTiaCollectorFlowData(personalId, holders)))
            }
        }
    }
}
