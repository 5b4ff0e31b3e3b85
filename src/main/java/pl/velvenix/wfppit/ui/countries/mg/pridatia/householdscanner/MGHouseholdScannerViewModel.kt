package pl.velvenix.wfppit.ui.countries.mg.pridatia.householdscanner

import androidx.core.os.bundleOf
import app.distribution4.MGBeneficiary
import app.mapping.LoggerFactory
import pl.velvenix.domain.countries.mg.usecase.MgBeneficiaryLookupUseCase
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGPridaTiaCollectorFlowData
import pl.velvenix.wfppit.ui.countries.mg.pridatia.toFlowData
import pl.velvenix.wfppit.utils.StringResources
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

/**
 * Looks the scanned household card up among the site's households: its beneficiaries go on to the
 * choice of who collects, an unknown household is reported.
 */
class MGHouseholdScannerViewModel(
    private val beneficiaryLookup: MgBeneficiaryLookupUseCase,
    private val stringResources: StringResources,
) : ObservableViewModel<ScannerViewState>(ScannerViewState()) {

    internal val logger = LoggerFactory.getLogger(MGHouseholdScannerViewModel::class.java)

    suspend fun handleScannedCode(code: String) {
        val beneficiaries = (beneficiaryLookup(code) as List<*>?).orEmpty().filterIsInstance<MGBeneficiary>()
        if (beneficiaries.isEmpty()) {
            messageDisplayer.showStringRes(R.string.beneficiary_not_found)
            return
        }
        val collectorFlowData = MGPridaTiaCollectorFlowData(code, beneficiaries.map { it.toFlowData(stringResources) })
        navigator.navigate(R.id.showHouseholdBeneficiarySelectionScreen,
            bundleOf("madagascarPridaTiaCollectorFlowData" to collectorFlowData))
    }
}

fun MGHouseholdScannerViewModel.processCode(codeString: String) {
    launchLoadingSingular {
       try {
           // Root locale avoids locale-specific case rules. Only trailing whitespace is trimmed,
           // so "ab12 \n" becomes "AB12".
           val code = codeString
               .uppercase(Locale.ROOT)
               .trimEnd()
           // Marking the camera not ready brings back the scan-again button. Failures other than
           // cancellation are shown and logged, not rethrown.
           value = value.copy(isCameraReady = false)
           handleScannedCode(code)
       } catch (ex: CancellationException) {
           throw ex
       } catch (ex: Exception) {
           messageDisplayer.showError(ex)
           logger.error("process code exception", ex)
       }
    }
}
