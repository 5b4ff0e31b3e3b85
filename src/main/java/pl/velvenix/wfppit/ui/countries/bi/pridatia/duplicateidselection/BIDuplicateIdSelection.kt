package pl.velvenix.wfppit.ui.countries.bi.pridatia.duplicateidselection

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import components.BeneficiaryItem
import pl.velvenix.domain.countries.bi.usecase.BIGetCardForDistributionUseCaseImpl
import pl.velvenix.wfppit.mvvm.StateViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.bi.pridatia.BIPridaTiaCollectorFlowData
import pl.velvenix.wfppit.ui.countries.bi.pridatia.BIPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.bi.pridatia.householdbeneficiaryselection.PaymentInstrumentMapper

/**
 * BI's duplicate-ID choice: the personal ID typed and the beneficiaries that share it.
 */
data class BIDuplicateIdSelectionScreenArgs(val pridaTiaCollectorFlowData: BIPridaTiaCollectorFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = BIDuplicateIdSelectionScreenArgs(
            BundleCompat.getParcelable(bundle, "pridaTiaCollectorFlowData", BIPridaTiaCollectorFlowData::class.java)
                ?: throw IllegalArgumentException("Required argument \"pridaTiaCollectorFlowData\" is missing"))
    }
}

data class BIDuplicateIdSelectionState(
    val isLoading: Boolean = true,
    val personalId: String = "",
    val beneficiaries: List<BeneficiaryItem> = emptyList(),
)

/**
 * Where the beneficiary picked goes with their card: a PIN code screen the app does not hold, whose work no
 * line tells; its action opens the card's check, which shows the card and PIN number (as the duplicate-ID
 * choices of Haiti and Mozambique go on to theirs).
 */
object BIDuplicateIdSelectionScreenDirections {
    fun bIDuplicateIdSelectionScreenHomeToBIPinCodeGenerateScreenHome(flowData: BIPridaTiaFlowData): NavDirections =
        object : NavDirections {
            override val actionId = R.id.bIDuplicateIdSelectionScreenHomeToBIPinCodeGenerateScreenHome
            override val arguments = bundleOf("biPridaTiaFlowData" to flowData)
        }
}

/**
 * The beneficiaries sharing a personal ID; the one picked goes on with their card.
 */
class BIDuplicateIdSelectionViewModel(
    val getCardForDistributionUseCase: BIGetCardForDistributionUseCaseImpl,
) : StateViewModel<BIDuplicateIdSelectionState>(BIDuplicateIdSelectionState()) {
    val cardBaseMapper = PaymentInstrumentMapper()
    val nextFlow get() = navigator
    lateinit var pridaTiaCollectorFlowData: BIPridaTiaCollectorFlowData
}
