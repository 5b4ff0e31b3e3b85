/*
 * Drives navigation through the screen's view model navigator, so that view model must already
 * hold its flow data before kind 0 is invoked.
 */
package app.madagascar.nav

import functional.Action
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGLorraTraOperationType
import pl.velvenix.wfppit.ui.countries.mg.pridatia.welbevia.MGWelbeViaScreen

/**
 * Kind 0 opens the add-ID screen; any other kind goes back.
 */
class WelbeViaAddIdAction(val screen: MGWelbeViaScreen, val kind: Int) : Action<Unit>, () -> Unit
{
	override fun invoke()
	{
		when(kind) {
			0 -> {
				// cardTeldaTixData is read at invocation time; if it was never set, this throws
				// before navigating.
				screen.viewModel.navigator.navigate(
					MGWelbeViaNavActions.ShowLorraTraScreen(
						screen.viewModel.cardTeldaTixData,
						MGLorraTraOperationType.ADD
					))
			}
			
			else -> {
				screen.viewModel.navigator.goBack()
			}
		}
	}
}
