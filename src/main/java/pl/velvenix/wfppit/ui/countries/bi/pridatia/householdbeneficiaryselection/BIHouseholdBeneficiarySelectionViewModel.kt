/*
 * Holds what BI's household beneficiary screen works with: its arguments read from a Bundle, its
 * view state, the two ways on from it, a mapper from a scanned item to card data, a view model
 * that keeps the state, and a top bar. The view model keeps the whole state in one
 * MutableStateFlow. Callers read currentState, build a changed copy and pass it to setState, and
 * observers collect viewState. Both directions put the flow data in the bundle under
 * "biPridaTiaFlowData". The arguments are read under "data".
 */
package pl.velvenix.wfppit.ui.countries.bi.pridatia.householdbeneficiaryselection

import android.os.Bundle
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import components.BeneficiaryItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pl.velvenix.domain.countries.bi.usecase.SearchPaymentInstrumentUseCase
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.mvvm.ToastController
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.bi.pridatia.BIDistributionCardData
import pl.velvenix.wfppit.ui.countries.bi.pridatia.BIPridaTiaCollectorFlowData
import pl.velvenix.wfppit.ui.countries.bi.pridatia.BIPridaTiaFlowData
import pl.velvenix.wfppit.utils.StringResources
import ui.Item

/**
 * BI's household beneficiary choice: the household whose members are listed.
 */
data class BIHouseholdBeneficiarySelectionArgs(val data: BIPridaTiaCollectorFlowData) : NavArgs {
    /**
     * A bundle without a "data" parcelable throws IllegalArgumentException, so the screen cannot
     * open with no household to show.
     */
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = BIHouseholdBeneficiarySelectionArgs(
            BundleCompat.getParcelable(bundle, "data", BIPridaTiaCollectorFlowData::class.java)
                ?: throw IllegalArgumentException("Required argument \"data\" is missing"))
    }
}

/**
 * isLoading starts as true, so the screen shows loading until the first setState replaces this
 * state.
 */
data class BIHouseholdBeneficiarySelectionViewState(
    val isLoading: Boolean = true,
    val householdId: String = "",
    val beneficiaryItems: List<BeneficiaryItem> = emptyList(),
)

/**
 * The member picked goes with their card to the review of their ID, or without an ID to the
 * collector without an ID.
 */
object BIHouseholdBeneficiarySelectionScreenDirections {
    /**
     * Both actions go through directions, so they differ only in the navigation action id.
     */
    fun actionHouseholdBensScreenToReviewInfoScreen(data: BIPridaTiaFlowData): NavDirections =
        directions(R.id.actionHouseholdBensScreenToReviewInfoScreen, data)

    fun actionHouseholdBensScreenToSecurityInfoScreen(data: BIPridaTiaFlowData): NavDirections =
        directions(R.id.actionHouseholdBensScreenToSecurityInfoScreen, data)

    /**
     * Each call builds a new NavDirections object, which holds the action id and a bundle made
     * from the data passed in.
     */
    private fun directions(actionId: Int, data: BIPridaTiaFlowData) = object : NavDirections {
        override val actionId = actionId
        override val arguments = bundleOf("biPridaTiaFlowData" to data)
    }
}

/**
 * BI's card of a household member, as the flow carries it.
 */
class PaymentInstrumentMapper {
    /**
     * Only the item's barcode is carried into BIDistributionCardData, and the other fields of Item
     * are dropped.
     */
    fun toFlowData(item: Item) = BIDistributionCardData(item.barcode)
    /**
     * Gives the same result as toFlowData.
     */
    fun map(item: Item) = toFlowData(item)
}

class BIHouseholdBeneficiarySelectionViewModel(
    val stringResources: StringResources,
    val searchPaymentInstrumentUseCase: SearchPaymentInstrumentUseCase,
    val toastController: ToastController,
) : BaseViewModel() {
    val paymentInstrumentMapper = PaymentInstrumentMapper()
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var pridaTiaCollectorFlowData: BIPridaTiaCollectorFlowData
    /**
     * Kept private so that changes go through setState, while viewState exposes the same flow as
     * read-only.
     */
    private val state = MutableStateFlow(BIHouseholdBeneficiarySelectionViewState())
    val viewState: StateFlow<BIHouseholdBeneficiarySelectionViewState> = state
    /**
     * Reads the value at the moment of the call, so a copy taken here does not follow later
     * setState calls.
     */
    val currentState get() = state.value

    /**
     * Replaces the whole state at once, so any field a caller does not copy over from currentState
     * goes back to its default.
     */
    fun setState(viewState: BIHouseholdBeneficiarySelectionViewState) {
        state.value = viewState
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar() {
    // The title comes from R.string.household.
    TopAppBar(title = { Text(stringResource(R.string.household)) })
}
