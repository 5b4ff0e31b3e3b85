package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardverificationsuccess

import androidx.compose.runtime.Composer

/**
 * What follows the title in the bars ScreenContent's cases 0 (23) and 2 (27) draw: the Template SIM card ID check and
 * CG's PIN card check. No file shows what it draws, and the bars the screens drew
 * before drew nothing there: it draws nothing.
 */
class CardVerificationSuccessLambda(val id: Int, val state: Any?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Unit
}
