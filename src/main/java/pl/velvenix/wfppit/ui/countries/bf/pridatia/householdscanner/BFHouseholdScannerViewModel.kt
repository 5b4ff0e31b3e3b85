package pl.velvenix.wfppit.ui.countries.bf.pridatia.householdscanner

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import app.beneficiary.mapping.PeldaDorMapper
import app.mapping.LoggerFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pl.velvenix.domain.countries.bf.usecase.GetBeneficiariesByHouseholdUseCase
import pl.velvenix.domain.countries.bf.usecase.GetCardForDistributionUseCase
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.MessageDisplayer
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFItemMapper
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFPridaTiaCollectorFlowData
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFPridaTiaFlowData

/**
 * The household scanner: the camera reads codes while scanning, which a code read stops.
 */
data class BFHouseholdScannerViewState(
    override val isLoading: Boolean = false,
    val isScanning: Boolean = true,
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}

/**
 * Directions for the screen to open, each handed to its observer once (not again when the screen
 * comes back and observes anew).
 */
class NavigationEvents : MutableLiveData<NavDirections>() {
    private var pending = false

    override fun setValue(value: NavDirections?) {
        pending = true
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in NavDirections>) =
        super.observe(owner) { if (pending) { pending = false; observer.onChanged(it) } }
}

fun MessageDisplayer.displayError(error: Throwable) = showError(error)

/**
 * The household read (its ID as printed on its card): its one beneficiary goes on with the card kept
 * for the household, to the ID check when they hold an ID, else to the collector without an ID; a
 * household of several to the choice of who collects; an unknown household, or one whose card is
 * missing or was handed out, is refused and the camera reads again.
 */
class BFHouseholdScannerViewModel(
    private val getBeneficiariesByHousehold: GetBeneficiariesByHouseholdUseCase,
    private val getCardForDistributionUseCase: GetCardForDistributionUseCase,
    private val beneficiaryMapper: PeldaDorMapper,
    private val itemMapper: BFItemMapper,
) : ObservableViewModel<BFHouseholdScannerViewState>(BFHouseholdScannerViewState()) {

    val logger = LoggerFactory.getLogger(BFHouseholdScannerViewModel::class.java)

    val events = NavigationEvents()

    private val states = MutableStateFlow(value)

    val stateFlow: StateFlow<BFHouseholdScannerViewState> get() = states

    override fun setValue(value: BFHouseholdScannerViewState) {
        super.setValue(value)
        states.value = value
    }

    suspend fun fetchAndValidateBeneficiary(code: String) {
        val beneficiaries = getBeneficiariesByHousehold(code).map { beneficiaryMapper.map(it) }
        if (beneficiaries.size > 1) {
            events.value = HouseholdScannerDirections.ShowHouseholdBeneficiarySelectionScreen(
                BFPridaTiaCollectorFlowData(code, ArrayList(beneficiaries)))
            return
        }
        val beneficiary = beneficiaries.singleOrNull()
        val refusal = when (val result = beneficiary?.let { getCardForDistributionUseCase(it.householdId) }) {
            null -> R.string.beneficiary_not_found
            is GetCardForDistributionUseCase.Result.Success -> {
                val flowData = BFPridaTiaFlowData(beneficiary, itemMapper.mapCard(result.card))
                events.value = if (beneficiary.idNumber == null) HouseholdScannerDirections.ShowWelbeViaScreen(flowData)
                    else HouseholdScannerDirections.ShowDocumentVerificationScreen(flowData)
                return
            }
            GetCardForDistributionUseCase.Result.AlreadyDistributed -> R.string.payment_instrument_already_distributed
            GetCardForDistributionUseCase.Result.NotFound -> R.string.payment_instrument_not_found
        }
        messageDisplayer.showStringRes(refusal)
        value = value.copy(isScanning = true)
    }
}
