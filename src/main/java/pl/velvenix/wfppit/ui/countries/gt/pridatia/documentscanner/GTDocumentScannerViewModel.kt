/*
 * Resolves an entered ID number to a beneficiary and routes the user onward.
 * validateEnteredIdNumber either checks the number against the beneficiary already held in
 * flowData or looks it up through the ID-number use case. A single match, or a matching
 * preselected beneficiary, then goes through the card-collection check, which leads to the
 * distribution screen or to an already-distributed message. Several matches go to the collector
 * screen instead, and a miss shows the not-found message.
 */
package pl.velvenix.wfppit.ui.countries.gt.pridatia.documentscanner

import java.util.Locale
import javax.inject.Inject

import pl.velvenix.domain.countries.gt.usecase.GetBeneficiaryByIdNumberUseCase
import pl.velvenix.domain.countries.gt.usecase.HasBeneficiaryCollectedCardUseCase
import pl.velvenix.domain.countries.gt.usecase.HasCollectedCard.HasCollectedCardResult
import pl.velvenix.domain.countries.gt.usecase.IdNumberResult
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.gt.pridatia.GTPeldaDorData
import pl.velvenix.wfppit.ui.countries.gt.pridatia.GTPridaTiaCollectorFlowData
import pl.velvenix.wfppit.ui.countries.gt.pridatia.GTPridaTiaFlowData
import pl.velvenix.wfppit.utils.StringResources
import app.provider2.BeneficiaryMapper

class GTDocumentScannerViewModel @Inject constructor(
    private val getBeneficiaryByIdNumberUseCase: GetBeneficiaryByIdNumberUseCase,
    private val hasBeneficiaryCollectedCardUseCase: HasBeneficiaryCollectedCardUseCase,
    private val beneficiaryMapper: BeneficiaryMapper,
    private val stringResources: StringResources
) : ObservableViewModel<GTDocumentScannerViewState>(GTDocumentScannerViewState()) {


    /**
     * Set by the caller before validation; when it holds a selected beneficiary, the entered
     * number is only compared with it and no lookup is made.
     */
    var flowData: GTPridaTiaFlowData? = null

    suspend fun validateEnteredIdNumber(idNumber: String) =
        when (val beneficiary = flowData?.selectedBeneficiary) {
            null -> fetchAndValidateBeneficiary(idNumber)
            else -> {
                // Only the stored number is uppercased with the root locale; the entered value is
                // compared as given, so stored "ab12" matches entered "AB12" but not "ab12". A
                // null stored number never matches.
                if (idNumber == beneficiary.idNumber?.uppercase(Locale.ROOT)) {
                    checkDistributionAvailabilityForBeneficiary(beneficiary)
                } else {
                    messageDisplayer.showStringRes(R.string.id_does_not_match_or_cannot_be_found)
                }
            }
        }

    private suspend fun checkDistributionAvailabilityForBeneficiary(beneficiary: GTPeldaDorData) =
        when (hasBeneficiaryCollectedCardUseCase.execute(beneficiary.id)) {
            is HasCollectedCardResult.Distributable -> {
                // A fresh flow data object carrying just this beneficiary is passed on, not the
                // flowData field.
                val flowData = GTPridaTiaFlowData(
                    selectedBeneficiary = beneficiary
                )
                // Loading is shown before navigating, and only on this branch.
                messageDisplayer.showLoading()
                navigator.navigate(GTDocumentScannerNavigation.ShowDistribution(flowData))
            }
            is HasCollectedCardResult.AlreadyDistributed ->
                messageDisplayer.showStringRes(R.string.payment_instrument_already_distributed)
        }


    private suspend fun fetchAndValidateBeneficiary(idNumber: String) =
        when (val idNumberResult = getBeneficiaryByIdNumberUseCase.execute(idNumber)) {
            is IdNumberResult.Found -> {
                val beneficiary =
                    beneficiaryMapper.map(idNumberResult.beneficiary)
                checkDistributionAvailabilityForBeneficiary(beneficiary)
            }
            is IdNumberResult.Multiple -> {
                val beneficiaries = idNumberResult.beneficiaries.map {
                    beneficiaryMapper.map(it)
                }
                // The entered identifier is kept as typed, so the collector screen receives it
                // alongside the mapped candidates.
                val collectorFlowData = GTPridaTiaCollectorFlowData(
                    inputIdentifier = idNumber,
                    multipleBeneficiaries = ArrayList(beneficiaries)
                )
                navigator.navigate(GTDocumentScannerNavigation.ShowCollector(collectorFlowData))

            }
            // This is the same message as a mismatch against a preselected beneficiary, so both
            // cases look alike to the user.
            IdNumberResult.NotFound ->
                messageDisplayer.showStringRes(R.string.id_does_not_match_or_cannot_be_found)
        }
}
