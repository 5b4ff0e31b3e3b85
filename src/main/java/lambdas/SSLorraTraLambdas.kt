package lambdas

import app.renrodex.nav.SSLorraTraClickListener
import pl.velvenix.wfppit.ui.countries.ss.pridatia.lorratra.SSLorraTraScreen

/**
 * South Sudan's ID form's Save, as the lowered form (CardVerificationSuccessContent) names it with its
 * case: the collector goes on to the card with the ID typed.
 */
class SSSaveLambda(val kind: Int, val screen: Any) : () -> Unit {
    override fun invoke() = (screen as SSLorraTraScreen).viewModel.onSave()
}

/**
 * The form's leave question confirmed, as the lowered form names it with its case: the form is left
 * (SSLorraTraClickListener's way back).
 */
class SSConfirmLambda(val kind: Int, val screen: Any) : () -> Unit {
    override fun invoke() = SSLorraTraClickListener(screen as SSLorraTraScreen, 1).invoke()
}
