/*
 * Builds the navigation actions of the ration flow's screens, with one holder class per screen and
 * a private constructor, so only the companion factories are used. Actions without arguments are
 * ActionOnlyNavDirections. Those with an argument pair the action id with a Bundle built by
 * bundleOf.
 */
package pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution

import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.productiontest.R

/*
 * Where the flow's screens go (et_ration_distribution_navigation).
 */

class ETRationDistributionVerifyMethodScreenDirections private constructor() {
    companion object {
        fun actionVerificationScreenFragmentToScanBeneficiaryURFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.actionVerificationScreenFragmentToScanBeneficiaryURFragment)
    }
}

class ETRationDistributionScannerScreenDirections private constructor() {
    companion object {
        fun actionScanScreenToETRationDistributionScreen(distributionType: String?): NavDirections = object : NavDirections {
            override val actionId = R.id.actionScanScreenToETRationDistributionScreen
            // A null distributionType is still put under its key, so the receiving screen always
            // finds the key.
            override val arguments = bundleOf("distributionType" to distributionType)
        }
    }
}

class ETRationDistributionScreenDirections private constructor() {
    companion object {
        fun actionScanningScreenToScanner(): NavDirections = ActionOnlyNavDirections(R.id.actionScanningScreenToScanner)

        fun actionScanningScreenToScanCard(beneficiary: Beneficiary?): NavDirections = object : NavDirections {
            override val actionId = R.id.actionScanningScreenToScanCard
            // The beneficiary, null included, travels under the key "beneficiary".
            override val arguments = bundleOf("beneficiary" to beneficiary)
        }
    }
}
