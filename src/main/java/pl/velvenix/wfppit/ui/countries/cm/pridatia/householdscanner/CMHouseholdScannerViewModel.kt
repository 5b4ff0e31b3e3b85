package pl.velvenix.wfppit.ui.countries.cm.pridatia.householdscanner

import androidx.core.os.bundleOf
import pl.velvenix.domain.countries.cm.usecase.BeneficiaryLookupResult
import pl.velvenix.domain.countries.cm.usecase.CMGetBeneficiariesByHouseholdUseCase
import pl.velvenix.domain.countries.cm.usecase.GetCardForDistributionUseCase
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cm.pridatia.searchbyname.goOnWithCollector
import pridatia.PeldaDorMapper

/**
 * Cameroon's household scanner: the household read finds its collector, who goes on as one chosen
 * by name; a household of several is listed to choose from; a household no one belongs to is
 * refused and the scanner waits to scan again.
 */
class CMHouseholdScannerViewModel(
    private val getBeneficiariesByHouseholdUseCase: CMGetBeneficiariesByHouseholdUseCase,
    private val getCardForDistributionUseCase: GetCardForDistributionUseCase,
    private val beneficiaryMapper: PeldaDorMapper,
) : ObservableViewModel<CMHouseholdScannerState>(CMHouseholdScannerState()) {

    fun processCode(code: String) {
        if (!value.isScanning) return
        value = value.copy(isScanning = false)
        launchLoadingSingular {
            when (val result = getBeneficiariesByHouseholdUseCase(code)) {
                BeneficiaryLookupResult.NotFound -> messageDisplayer.showStringRes(R.string.beneficiary_not_found)
                is BeneficiaryLookupResult.SingleBeneficiary ->
                    goOnWithCollector(result.beneficiary, getCardForDistributionUseCase, beneficiaryMapper)
                is BeneficiaryLookupResult.MultipleBeneficiaries ->
                    navigator.navigate(R.id.showHouseholdBeneficiarySelectionScreen, bundleOf("householdId" to code))
            }
        }
    }

    fun scanAgain() {
        value = value.copy(isScanning = true)
    }
}
