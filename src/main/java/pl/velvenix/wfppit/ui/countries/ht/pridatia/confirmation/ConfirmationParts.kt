package pl.velvenix.wfppit.ui.countries.ht.pridatia.confirmation

import app.haiti.nav.HTConfirmationScreenArgs
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTCardFlowData
import theme.WFPSpacing

val HTConfirmationScreenArgs.flowData get() = haitiPridaTiaFlowData

/**
 * The card's number as the confirmation shows it.
 */
val HTCardFlowData.imsi get() = scopecardNumber

val WFPSpacing.spacing5 get() = x5
val WFPSpacing.spacing7 get() = x7

/**
 * Who hands the card out: the signed-in user's names.
 */
class DistributorName(val first: String, val last: String)

fun AuthSessionSource.currentUser(): Lazy<DistributorName?> =
    lazyOf(getCurrentUser(this)?.let { DistributorName(it.firstName, it.lastName) })
