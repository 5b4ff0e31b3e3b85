package pl.velvenix.wfppit.ui.countries.zw.pridatia.selecthousehold

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.AdapterView
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgs
import app.distribution2.ZWBeneficiary
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import pl.velvenix.data.countries.zw.ZwRepository
import pl.velvenix.domain.countries.zw.usecase.GetBeneficiariesUseCase
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.zw.pridatia.ZWCardFlowData
import pl.velvenix.wfppit.ui.countries.zw.pridatia.ZWPeldaDorData
import pl.velvenix.wfppit.ui.countries.zw.pridatia.ZWPridaTiaFlowData

/**
 * Who is choosing a household (written from ZWSelectHouseholdScreen): the holder of the ID read, as
 * a collector.
 */
@Parcelize
data class ZWSelectHouseholdFlowData(val beneficiary: ZWPeldaDorData, val isCollector: Boolean) : Parcelable

data class ZWSelectHouseholdScreenArgs(val flowData: ZWSelectHouseholdFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZWSelectHouseholdScreenArgs {
            bundle.classLoader = ZWSelectHouseholdScreenArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            return ZWSelectHouseholdScreenArgs(requireNotNull(bundle.getParcelable<ZWSelectHouseholdFlowData>("flowData")) {
                "Required argument \"flowData\" is missing"
            })
        }
    }
}

/**
 * The holder of the ID and the households it is held in, each with its members, in order.
 */
data class ZWSelectHouseholdState(
    val isLoading: Boolean = true,
    val beneficiary: ZWPeldaDorData? = null,
    val isCollector: Boolean = false,
    val household: Map<String, List<ZWBeneficiary>>? = null,
)

/** The name the household list shows a member by. */
val ZWBeneficiary.familyName: String get() = lastName

/**
 * The households the ID read is held in; the one chosen goes on to the card check with the card
 * kept for it, or is refused when no card waits for it.
 */
class ZWSelectHouseholdViewModel(
    val context: Context,
    private val getBeneficiaries: GetBeneficiariesUseCase,
    private val items: ZwRepository,
) : BaseViewModel() {

    private val state = MutableStateFlow(ZWSelectHouseholdState())

    val viewState: StateFlow<ZWSelectHouseholdState> = state

    fun currentState(): ZWSelectHouseholdState = state.value

    fun setState(newState: ZWSelectHouseholdState) {
        state.value = newState
    }

    fun loadFlowData() {
        viewModelScope.launch {
            val idNumber = currentState().beneficiary?.idNumber ?: return@launch
            val all = getBeneficiaries()
            val householdIds = all.filter { it.idNumber == idNumber }
                .flatMap { holder -> listOf(holder.householdId) + holder.householdMembership.orEmpty().map { it.householdId } }.distinct()
            setState(currentState().copy(household = householdIds.associateWith { id ->
                all.filter { member -> member.householdId == id || member.householdMembership.orEmpty().any { it.householdId == id } }
            }))
        }
    }

    fun onHouseholdSelected(index: Int) {
        val (householdId, members) = currentState().household?.entries?.elementAtOrNull(index) ?: return
        val holder = members.first { it.idNumber == currentState().beneficiary?.idNumber }
        viewModelScope.launch {
            val card = items.cardForHousehold(householdId) ?: return@launch messageDisplayer.showStringRes(R.string.ne_no_card_for_household)
            val householdInfo = holder.householdMembership.orEmpty().firstOrNull { it.householdId == householdId }?.householdName ?: holder.householdName
            val flowData = ZWPridaTiaFlowData(
                ZWPeldaDorData(holder.name, holder.name, householdInfo, holder.id, holder.name, householdId, holder.idNumber, holder.idType),
                ZWCardFlowData(card.barcode, card.scopecardNumber, card.boxNumber),
            )
            navigator.navigate(R.id.showCardVerificationScreen, bundleOf("zimbabwePridaTiaFlowData" to flowData))
        }
    }
}

/**
 * The household picked in the list (its first entry is empty) is the one that collects.
 */
class HouseholdSelectedListener(private val screen: ZWSelectHouseholdScreen) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (position > 0) screen.viewModel.onHouseholdSelected(position - 1)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}
