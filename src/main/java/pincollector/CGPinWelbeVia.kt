package pincollector

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.CGPinsTeldaTixData

/**
 * The PIN distribution's collector without ID, under the key the flow's directions put it.
 */
data class CGPinWelbeViaArgs(val flowData: CGPinsTeldaTixData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CGPinWelbeViaArgs {
            bundle.classLoader = CGPinWelbeViaArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            return CGPinWelbeViaArgs(requireNotNull(bundle.getParcelable("cgPinsTeldaTixData")) {
                "Required argument \"cgPinsTeldaTixData\" is missing"
            })
        }
    }
}

data class CGPinWelbeViaViewState(
    override val isLoading: Boolean = false,
    val scanForBeneficiary: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val isDialogVisible: Boolean = false,
) : Loadable {
    override fun withLoading(loading: Boolean) = copy(isLoading = loading)

    /** Who collects, their household and the leave question, as DuplicateIdSelectionContent's case 25 reads them. */
    val matchedKitId: String get() = beneficiaryFullName
    val householdIdentification: String get() = householdInfo
    val showLeaveDialog: Boolean get() = isDialogVisible
}

/**
 * A collector with no ID on record: witnesses vouch for them, or the flow goes back to the choice of
 * how to find the collector.
 */
class CGPinWelbeViaViewModel : ObservableViewModel<CGPinWelbeViaViewState>(CGPinWelbeViaViewState()) {
    lateinit var pinToDistribution: CGPinsTeldaTixData

    fun onBackClick() = navigator.popBackStack(R.id.cgSCLPinVerificationMethodScreen, false)

    fun dravoDor() = navigator.navigate(R.id.showDravoDorScreen, Bundle().apply { putParcelable("cgPinsTeldaTixData", pinToDistribution) })
}
