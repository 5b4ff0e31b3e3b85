/*
 * Navigation directions from the bank card confirmation screen, each an argument-free action by
 * id: to the report-given screen, or globally to the recipient profile.
 */
package pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.confirmation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R

object RWBankCardVerificationConfirmationScreenDirections {
    fun actionToRWReportGivenScreen(): NavDirections = ActionOnlyNavDirections(R.id.actionToRWReportGivenScreen)

    fun actionGlobalToRWRecipientProfileScreen(): NavDirections = ActionOnlyNavDirections(R.id.actionGlobalToRWRecipientProfileScreen)
}
