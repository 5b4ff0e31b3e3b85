/*
 * Wraps each of three navigation action ids for leaving the verification method screen in
 * ActionOnlyNavDirections, so a caller can hand the result straight to a NavController.
 */
package pl.velvenix.wfppit.ui.countries.ss.pridatia.verificationmethod

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R

/**
 * The verification method's three ways on, one action each in ss_pridatia_navigation.
 */
object SSPridaTiaVerifyMethodScreenDirections {
    /**
     * Each call returns a new directions object that carries only the action id and no arguments.
     */
    fun actionSscarddistributionverifymethodToSsPridaTiaVerifyByCardid(): NavDirections =
        ActionOnlyNavDirections(R.id.action_sscarddistributionverifymethod_to_ssPridaTiaVerifyByCardid)

    fun actionSscarddistributionverifymethodToSsPridaTiaVerifyByAtm(): NavDirections =
        ActionOnlyNavDirections(R.id.action_sscarddistributionverifymethod_to_ssPridaTiaVerifyByAtm)

    fun actionSscarddistributionverifymethodToSsPridaTiaVerifyByCardKey(): NavDirections =
        ActionOnlyNavDirections(R.id.action_sscarddistributionverifymethod_to_ssPridaTiaVerifyByCardKey)
}
