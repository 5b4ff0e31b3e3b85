package pl.velvenix.wfppit.ui.common.screens.home

import pl.velvenix.wfppit.productiontest.R

/**
 * Back from a flow started with this listener: the flow's screens are left for the home screen.
 */
class HomeScreenCallback(private val screen: HomeScreen, caseIndex: Int) : () -> Unit {
    override fun invoke() {
        screen.vm.navigator.popBackStack(R.id.homeScreen, false)
    }
}
