package pl.velvenix.wfppit.ui.countries.gt.pridatia.duplicateidselection

import pl.velvenix.domain.countries.gt.usecase.HasCollectedCard
import pl.velvenix.domain.countries.gt.usecase.HasCollectedCard.HasCollectedCardResult
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.gt.pridatia.GTPeldaDorData
import pl.velvenix.wfppit.ui.countries.gt.pridatia.GTPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.gt.pridatia.documentscanner.GTDocumentScannerNavigation

/**
 * The one picked among those who hold the ID goes on to their card, as the scanner's single match
 * does, unless they already have one.
 */
class GTDuplicateIdSelectionViewModel(private val hasCollectedCard: HasCollectedCard) : BaseViewModel() {
    suspend fun onDuplicatedBeneficiarySelected(beneficiary: GTPeldaDorData) =
        when (hasCollectedCard.execute(beneficiary.id)) {
            HasCollectedCardResult.Distributable ->
                navigator.navigate(GTDocumentScannerNavigation.ShowDistribution(GTPridaTiaFlowData(beneficiary)))
            HasCollectedCardResult.AlreadyDistributed ->
                messageDisplayer.showStringRes(R.string.payment_instrument_already_distributed)
        }
}
