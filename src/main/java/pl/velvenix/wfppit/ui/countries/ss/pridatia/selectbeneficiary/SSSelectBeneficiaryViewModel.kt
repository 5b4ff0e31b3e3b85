/*
 * Backs the choice of one beneficiary among several. The view model exposes its state, LiveData,
 * navigator and message display to the screen and to BeneficiarySpinnerListener. The arguments are
 * read from a bundle. Extension properties give the flow data the names the choice shows. The
 * directions lead either to the collector ID form or to the confirmation screen.
 */
package pl.velvenix.wfppit.ui.countries.ss.pridatia.selectbeneficiary

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.lifecycle.LiveData
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import androidx.core.os.bundleOf
import pl.velvenix.data.countries.ss.SsRepository
import pl.velvenix.wfppit.R
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.MessageDisplay
import pl.velvenix.wfppit.mvvm.Navigator
import pl.velvenix.wfppit.ui.countries.ss.pridatia.SSLorraTraOperationType
import pl.velvenix.wfppit.ui.countries.ss.pridatia.SSPeldaDorData
import pl.velvenix.wfppit.ui.countries.ss.pridatia.SSPridaTiaCollectorFlowData
import pl.velvenix.wfppit.ui.countries.ss.pridatia.SSPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.ss.pridatia.selecthousehold.SSCardMapper

/**
 * South Sudan's choice of one beneficiary among those an identifier found: the one chosen is
 * checked against the cards the sync kept for their household.
 */
class SSSelectBeneficiaryViewModel(
    val repository: SsRepository,
    val cardFlowDataMapper: SSCardMapper,
) : BaseViewModelData<SSSelectBeneficiaryState>(SSSelectBeneficiaryState()) {

    /**
     * The current snapshot. BeneficiarySpinnerListener reads its beneficiaries at spinner position
     * minus one, so index 0 of this list is spinner position 1.
     */
    fun state(): SSSelectBeneficiaryState = state

    /**
     * For observing changes, as opposed to the one-off read from state().
     */
    fun observableState(): LiveData<SSSelectBeneficiaryState> = data

    val navigationController: Navigator get() = navigator

    val errorPresenter: MessageDisplay get() = messageDisplay
}

/**
 * Starts loading, with no identifier, no beneficiaries and nothing selected.
 */
data class SSSelectBeneficiaryState(
    val isLoading: Boolean = true,
    val householdIdentifier: String = "",
    val beneficiaries: List<SSPeldaDorData> = emptyList(),
    val selectedBeneficiary: SSPeldaDorData? = null,
)

data class SSSelectBeneficiaryArgs(val collectorFlowData: SSPridaTiaCollectorFlowData) : NavArgs {
    companion object {
        /**
         * "collectorFlowData" must hold an SSPridaTiaCollectorFlowData. If it is absent or of
         * another type, the !! throws a NullPointerException.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = SSSelectBeneficiaryArgs(
            BundleCompat.getParcelable(bundle, "collectorFlowData", SSPridaTiaCollectorFlowData::class.java)!!)
    }
}

/** The identifier the beneficiaries were found by, as the choice shows it. */
val SSPridaTiaCollectorFlowData.householdIdentifier: String get() = inputIdentifier

/**
 * The beneficiaries offered are the flow data's multipleBeneficiaries, in their given order.
 */
val SSPridaTiaCollectorFlowData.beneficiaries: List<SSPeldaDorData> get() = multipleBeneficiaries

val SSPeldaDorData.uniqueId: String get() = id

val SSPeldaDorData.title: String get() = beneficiaryRole

val SSPeldaDorData.fullName: String get() = name

/**
 * Being infix, it lets a call read as navigator navigateAction directions.
 */
infix fun Navigator.navigateAction(directions: NavDirections) = navigate(directions)

fun MessageDisplay.showError(res: Int) = show(res)

/** The choice's ways on: the collector ID form (under SSLorraTraScreenArgs' names) or the card handed over. */
object SSSelectBeneficiaryScreenDirections {
    // Uses the keys "operationType" and "ssPridaTiaFlowData", the same ones the name search uses
    // to open the ID form.
    fun actionSSSelectBeneficiaryScreenToSSBeneficiaryEntryScreen(
        beneficiaryEntryOperationType: SSLorraTraOperationType,
        pridaTiaFlowData: SSPridaTiaFlowData,
    ): NavDirections = Directions(R.id.actionSSSelectBeneficiaryScreenToSSBeneficiaryEntryScreen,
        bundleOf("operationType" to beneficiaryEntryOperationType, "ssPridaTiaFlowData" to pridaTiaFlowData))

    fun actionSSSelectBeneficiaryScreenToSSPridaTiaConfirmationScreen(pridaTiaFlowData: SSPridaTiaFlowData): NavDirections =
        Directions(R.id.actionSSSelectBeneficiaryScreenToSSPridaTiaConfirmationScreen, bundleOf("ssPridaTiaFlowData" to pridaTiaFlowData))

    // Only carries the action id and bundle that NavController reads from any NavDirections.
    private class Directions(override val actionId: Int, override val arguments: Bundle) : NavDirections
}
