package pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.cardverificationsuccess

import androidx.compose.runtime.Composer

/**
 * What follows the title in the bar of Lebanon's document check as AcceptCardsScannerContent's case 3
 * builds it (with 25). No file shows what it draws, and the screen draws
 * its own bar, so nothing builds that case: it draws nothing.
 */
class CardVerificationSuccessLambda(val id: Int, val state: Any?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Unit
}
