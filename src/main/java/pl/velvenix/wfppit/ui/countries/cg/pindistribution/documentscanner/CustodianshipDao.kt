package pl.velvenix.wfppit.ui.countries.cg.pindistribution.documentscanner

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.CGPinsDistributionCollectorFlowData
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.CGPinsTeldaTixData

/**
 * Where the PIN distribution's document scanner goes: the choice among the beneficiaries the ID
 * matched, or the card verification with the beneficiary and their household's PIN.
 */
object CustodianshipDao {
    fun collectorDestination(data: CGPinsDistributionCollectorFlowData): NavDirections = object : NavDirections {
        override val actionId = R.id.showHouseholdBeneficiarySelectionScreen
        override val arguments get() = Bundle().apply { putParcelable("cgPinsDistributionCollectorFlowData", data) }
    }

    fun pinDestination(data: CGPinsTeldaTixData): NavDirections = object : NavDirections {
        override val actionId = R.id.showCardVerificationScreen
        override val arguments get() = Bundle().apply { putParcelable("cgPinsTeldaTixData", data) }
    }
}
