/*
 * Wraps a verification screen and a case number into a no-argument navigation handler, chosen by
 * the number when invoke runs.
 */
package prirotro

import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.documentverification.TEZINLIDocumentVerificationScreen

class VerificationScreenNavigation(
    private val screen: TEZINLIDocumentVerificationScreen,
    private val actionId: Int
) : () -> Unit {
    override operator fun invoke() {
        when (actionId) {
            // 0 opens the DravoDor screen with the current flow data; any other number pops the
            // back stack down to the verification method screen, which stays on the stack because
            // inclusive is false.
            0 -> screen.viewModel.navigator.navigate(PrirotroDirections.showDravoDorScreen(screen.viewModel.cardTeldaTixData))
            else -> screen.viewModel.navigator.popBackStack(R.id.tezinliVerificationMethodScreen, inclusive = false)
        }
    }

    /** The cases under the names the document check's content (CardVerificationSuccessContent) sends them by. */
    companion object {
        fun DravoDor(screen: TEZINLIDocumentVerificationScreen) = VerificationScreenNavigation(screen, 0)
        /**
         * Returns a VerificationScreenAction with case 2, which hides the exit dialog, so the
         * declared type is the shared function type rather than this class.
         */
        fun DismissDialog(screen: TEZINLIDocumentVerificationScreen): () -> Unit = VerificationScreenAction(screen, 2)
    }
}
