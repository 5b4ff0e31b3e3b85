/*
 * Turns a scanned or typed household ID into the next step of PIN distribution. processCode
 * normalises the code, pauses the scanner and shows the label, then calls
 * fetchAndValidateBeneficiary inside launchLoadingSingular. A household lookup that finds one
 * beneficiary continues to validateCardOfBeneficiary, which requests a PIN and navigates to one of
 * two screens. Several matches go to a selection screen, and no match shows a message. Errors
 * other than cancellation are shown through messageDisplayer and logged.
 */
package pl.velvenix.wfppit.ui.countries.cg.pindistribution.householdscanner

import java.util.Locale
import app.cards.beneficiary.PeldaDorMapper
import org.slf4j.LoggerFactory
import pl.velvenix.domain.countries.cg.usecase.BeneficiaryLookupResult as BeneficiarySearchResult
import pl.velvenix.domain.countries.cg.usecase.CgUseCase
import pl.velvenix.domain.countries.cg.usecase.GetBeneficiariesByHouseholdUseCase
import pl.velvenix.domain.countries.cg.usecase.PinForDistribution.PinForDistributionResult
import pl.velvenix.wfppit.mvvm.currentState
import pl.velvenix.wfppit.mvvm.setState
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.CGPinFlowData
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGPeldaDorData
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.CGPinsDistributionCollectorFlowData
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.CGPinsTeldaTixData
import pl.velvenix.wfppit.utils.StringResources
import kotlin.coroutines.cancellation.CancellationException

class CGPinHouseholdScannerViewModel(
    private val getPinForDistributionUseCase: CgUseCase,
    private val getBeneficiariesByHousehold: GetBeneficiariesByHouseholdUseCase,
    private val beneficiaryMapper: PeldaDorMapper,
    private val stringResources: StringResources,
) : ObservableViewModel<CGPinHouseholdScannerViewState>(CGPinHouseholdScannerViewState()) {

    val logger = LoggerFactory.getLogger(CGPinHouseholdScannerViewModel::class.java)

    fun processCode(codeString: String) {
        launchLoadingSingular {
            try {
                // Example: " ab12 " becomes "AB12"; Locale.ROOT keeps the result the same whatever
                // the device language is.
                val formattedCode = codeString.uppercase(Locale.ROOT).trim()
                // The label uses the raw codeString, not formattedCode, so it shows the input
                // exactly as it was given; resume = false pauses the scanner until onResume sets
                // it back.
                setState(currentState().copy(resume = false).copy(scannedCodeLabel = stringResources.getFormattedString(R.string.scanned_id, codeString)))
                fetchAndValidateBeneficiary(formattedCode)
            } catch (e: CancellationException) {
                // Rethrown so coroutine cancellation propagates instead of being shown to the user
                // as an error.
                throw e
            } catch (e: Exception) {
                // Any other failure, from the lookups or from navigation, ends here; the state
                // stays at resume = false until the screen resumes.
                messageDisplayer.showError(e)
                logger.error("process code exception: {}", e)
            }
        }
    }

    suspend fun fetchAndValidateBeneficiary(scannedId: String) {
        when (val result = getBeneficiariesByHousehold(scannedId)) {
            is BeneficiarySearchResult.Found -> {
                validateCardOfBeneficiary(beneficiaryMapper.map(result.beneficiary))
            }
            is BeneficiarySearchResult.Multiple -> {
                // Several matches skip the PIN check; every match is mapped and passed with the
                // normalised ID to the selection screen.
                val beneficiaries = result.beneficiaries.map { beneficiary -> beneficiaryMapper.map(beneficiary) }
                val scannedIdString = scannedId
                navigator.navigate(ScannerDestinations.showHouseholdBeneficiarySelectionScreen(CGPinsDistributionCollectorFlowData(scannedIdString, beneficiaries)))
            }
            is BeneficiarySearchResult.NotFound -> {
                messageDisplayer.showStringRes(R.string.id_does_not_match_or_cannot_be_found)
            }
        }
    }

    suspend fun validateCardOfBeneficiary(beneficiary: CGPeldaDorData) {
        // The PIN is looked up by beneficiaryId, not by the scanned household ID.
        when (val result = getPinForDistributionUseCase(beneficiary.beneficiaryId)) {
            is PinForDistributionResult.Found -> {
                messageDisplayer.showLoading()
                val cgPinsTeldaTixData = CGPinsTeldaTixData(beneficiary, CGPinFlowData(result.pin))
                // A null or blank idNumber leads to ShowWelbeViaScreen. For example, idNumber "  "
                // goes there, while "A1" goes to document verification.
                if (beneficiary.idNumber?.isNotBlank() != true) {
                    navigator.navigate(ScannerDestinations.showWelbeViaScreen(cgPinsTeldaTixData))
                } else {
                    navigator.navigate(ScannerDestinations.showDocumentVerificationScreen(cgPinsTeldaTixData))
                }
            }
            is PinForDistributionResult.AlreadyDistributed -> {
                messageDisplayer.showStringRes(R.string.payment_instrument_already_distributed)
            }
            is PinForDistributionResult.NotFound -> {
                messageDisplayer.showStringRes(R.string.payment_instrument_not_found)
            }
        }
    }
}
