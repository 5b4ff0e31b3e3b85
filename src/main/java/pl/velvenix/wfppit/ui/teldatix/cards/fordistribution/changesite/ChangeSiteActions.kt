/*
 * Implements the screen's remove-item and back-press callbacks as one function object, switching
 * on the action code and writing updated state through the screen's view model.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite

import mapping.removeInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.productiontest.R

// action 0 removes the given instrument, any other value handles the back press.
class ChangeSiteActions(val target: ChangeSiteScreen, val action: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                val instrument = p1 as PaymentInstrument
                val vm = target.vm
                vm.value = removeInstrument(vm.value, instrument)
                // After the last instrument is removed, the stack pops back to the distribution
                // cards screen, which stays on the stack.
                if (vm.value.items.isEmpty()) {
                    vm.navigator.popBackStack(R.id.distributionCardsScreen, false)
                }
            }
            else -> target.vm.resetAndHide()
        }
    }
}
