package pl.velvenix.wfppit.ui.countries.ss.pridatia.selecthousehold

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.AdapterView
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import kotlinx.parcelize.Parcelize
import model.HouseholdBeneficiary
import pl.velvenix.wfppit.ui.countries.ss.pridatia.SSCardFlowData
import pl.velvenix.wfppit.ui.countries.ss.pridatia.SSHouseholdMembershipFlowData
import pl.velvenix.wfppit.ui.countries.ss.pridatia.SSPeldaDorData
import pl.velvenix.wfppit.ui.countries.ss.pridatia.SSPridaTiaFlowData
import usecase.GetDistributionItemByUseCase

/*
 * South Sudan's household choice: what its screen and view model name, written from them.
 */

/** The personal ID several households hold, and the name of who holds it. */
@Parcelize
data class SSSelectHouseholdFlowData(val personalIdNumber: String, val beneficiaryName: String) : Parcelable

data class SSSelectHouseholdScreenArgs(val flowData: SSSelectHouseholdFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            SSSelectHouseholdScreenArgs(BundleCompat.getParcelable(bundle, "flowData", SSSelectHouseholdFlowData::class.java)!!)
    }
}

/** What the view model tells its screen. */
sealed class SSSelectHouseholdEvent {
    data class Navigate(val flowData: SSPridaTiaFlowData) : SSSelectHouseholdEvent()
}

/** The member chosen, as the distribution carries them. */
class SSBeneficiaryMapper {
    fun map(beneficiary: HouseholdBeneficiary) = with(beneficiary) {
        SSPeldaDorData(id, name, householdId, householdName, realHouseholdId, if (isMainBeneficiary) "MAIN" else "MEMBER",
            personalIdNumber, idType, listOf(SSHouseholdMembershipFlowData(householdId, householdName, realHouseholdId)), null)
    }
}

/** The card of this printed number, as the distribution carries it. */
class SSCardMapper(private val getDistributionItemBy: GetDistributionItemByUseCase) {
    suspend fun map(cardId: String): SSCardFlowData = getDistributionItemBy(cardId, null)!!.run {
        SSCardFlowData(id, barcode, scopecardNumber, boxNumber, householdId, lastActionDate)
    }

    /** The same, as South Sudan's beneficiary choice names it. */
    suspend fun getCardFlowData(cardId: String): SSCardFlowData = map(cardId)
}

/** The spinner's choice handed to the view model (position 0 is the blank entry). */
class HouseholdSpinnerListener(private val screen: SSSelectHouseholdScreen) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) =
        screen.viewModel.setSelectedHouseholdGroupBeneficiary(position)

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}
