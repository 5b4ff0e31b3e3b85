/*
 * The distribution confirmation's data and wiring. The completion data, with its beneficiary and
 * card, comes in as a parcelled argument. The view state starts as loading with every field null.
 * The summary comes from one string resource. The view model and two extension functions expose
 * the base class's state, LiveData and navigator under the names the screen uses.
 */
package pl.velvenix.wfppit.ui.countries.ss.pridatia.distributionconfirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.lifecycle.LiveData
import androidx.navigation.NavArgs
import kotlinx.parcelize.Parcelize
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.Navigator
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem
import pl.velvenix.wfppit.utils.StringResources

/*
 * South Sudan's distribution confirmation: what its screen names, written from it.
 */

/** The distribution completed: who collected and the card handed over. */
@Parcelize
data class SSPridaTiaFlowCompletionData(val beneficiary: Beneficiary, val card: Card) : Parcelable {
    /**
     * The parts are nested Parcelables so that they can be parcelled inside the completion data.
     */
    @Parcelize
    data class Beneficiary(val fullName: String, val phoneNumber: String?, val idType: String?) : Parcelable

    @Parcelize
    data class Card(val cardNumber: String) : Parcelable
}

/**
 * The confirmation's navigation argument.
 */
data class SSPridaTiaConfirmationArgs(val pridaTiaFlowCompletionData: SSPridaTiaFlowCompletionData) : NavArgs {
    companion object {
        /**
         * BundleCompat reads the value typed to the given class on every API level. If the key is
         * missing, the !! throws NullPointerException.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = SSPridaTiaConfirmationArgs(
            BundleCompat.getParcelable(bundle, "pridaTiaFlowCompletionData", SSPridaTiaFlowCompletionData::class.java)!!)
    }
}

/**
 * The state starts with isLoading true and every field null until the screen fills them in.
 */
data class SSPridaTiaConfirmationViewState(
    val isLoading: Boolean = true,
    val beneficiaryFullName: String? = null,
    val phoneNumber: String? = null,
    val idType: String? = null,
    val cardNumber: String? = null,
    val summary: String? = null,
)

/** The confirmation's summary of the distribution: one card handed over. */
class SSDistributionSummaryRepository(private val stringResources: StringResources) {
    /**
     * Reads the same string with no arguments, so the summary doesn't vary with the beneficiary or
     * card.
     */
    fun getSummary(): String = stringResources.getString(R.string.ss_distribution_summary)
}

class SSPridaTiaConfirmationViewModel(val repository: SSDistributionSummaryRepository) :
    BaseViewModelData<SSPridaTiaConfirmationViewState>(SSPridaTiaConfirmationViewState()) {

    /**
     * The base's current state, under the name the screen calls.
     */
    fun state(): SSPridaTiaConfirmationViewState = state

    /**
     * The base's LiveData, for the screen to observe.
     */
    fun observableState(): LiveData<SSPridaTiaConfirmationViewState> = data

    /**
     * The base's navigator, read on every access.
     */
    val navigationController: Navigator get() = navigator
}

/** Back to the destination given, kept (inclusive false) or left too. */
fun Navigator.navigateUp(destinationId: Int, inclusive: Boolean) = popBackStack(destinationId, inclusive)

/**
 * Passes label and value to addLine unchanged; either one may be null.
 */
fun ConfirmationScreenItem.addRow(label: String?, value: String?) = addLine(label, value)
