package app.madagascar.nav

import functional.Action
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mg.pridatia.welbevia.MGWelbeViaScreen

/**
 * Kind 0 opens the add-witness screen; any other kind returns to the verification method screen.
 */
class WelbeViaWitnessAction(val screen: MGWelbeViaScreen, val kind: Int) : Action<Unit>, () -> Unit
{
	override fun invoke()
	{
		// Only 0 is matched; any other value, negatives included, goes to the verification method
		// screen.
		when(kind) {
			0 -> {
				// The current flow data is passed on so the witness screen continues the same
				// distribution.
				screen.viewModel.navigator.navigate(
					MGWelbeViaNavActions.ShowDravoDorScreen(
						screen.viewModel.cardTeldaTixData
					))
			}
			
			else -> {
				screen.viewModel.navigator.popBackStack(R.id.mgVerificationMethodScreen, false)
			}
		}
	}
}
