/*
 * Screen state holding only a loading flag, where withLoading builds a new instance.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld

import pl.velvenix.wfppit.mvvm.Loadable

data class SRFCardsHeldScreenData(override val isLoading: Boolean): Loadable {
    override fun withLoading(loading: Boolean) = SRFCardsHeldScreenData(loading)
}
