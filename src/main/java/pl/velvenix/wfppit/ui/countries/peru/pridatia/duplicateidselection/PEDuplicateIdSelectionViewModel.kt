/*
 * A view model whose select runs the card check inside launchLoadingSingular. Available navigates
 * to the card check, passing the beneficiary's flow data under "pePridaTiaFlowData", the same key
 * that the scanner's Distribution direction uses. AlreadyDistributed shows a message and leaves
 * the screen as it is. Its state type is the document scanner's view state, started from default
 * values.
 */
package pl.velvenix.wfppit.ui.countries.peru.pridatia.duplicateidselection

import androidx.core.os.bundleOf
import pl.velvenix.domain.countries.pe.usecase.CollectedCardCheck
import pl.velvenix.domain.countries.pe.usecase.HasBeneficiaryCollectedCardUseCase
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.pe.pridatia.PEPeldaDorData
import pl.velvenix.wfppit.ui.countries.pe.pridatia.PEPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.pe.pridatia.documentscanner.PEDocumentScannerViewState

/**
 * The choice among the site's beneficiaries who hold the ID read: the one picked goes on to the
 * card's check, unless their card was handed out already.
 */
class PEDuplicateIdSelectionViewModel(
    private val hasBeneficiaryCollectedCardUseCase: HasBeneficiaryCollectedCardUseCase,
) : ObservableViewModel<PEDocumentScannerViewState>(PEDocumentScannerViewState()) {

    fun select(beneficiary: PEPeldaDorData) = launchLoadingSingular {
        // The check uses the beneficiary's id, not the household's.
        when (hasBeneficiaryCollectedCardUseCase(beneficiary.beneficiaryId)) {
            is CollectedCardCheck.Result.Available ->
                navigator.navigate(R.id.showCardVerificationScreen, bundleOf("pePridaTiaFlowData" to PEPridaTiaFlowData(beneficiary)))
            is CollectedCardCheck.Result.AlreadyDistributed ->
                messageDisplayer.showStringRes(R.string.payment_instrument_already_distributed)
        }
    }
}
