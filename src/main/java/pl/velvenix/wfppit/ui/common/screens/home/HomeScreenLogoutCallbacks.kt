package pl.velvenix.wfppit.ui.common.screens.home

/**
 * The confirmed logout from the home screen.
 */
class HomeScreenLogoutCallbacks(private val screen: HomeScreen, caseIndex: Int) : () -> Unit {
    override fun invoke() {
        screen.mainActivityVM.logout()
    }
}
