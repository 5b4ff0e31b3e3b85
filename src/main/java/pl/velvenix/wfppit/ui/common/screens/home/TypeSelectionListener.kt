package pl.velvenix.wfppit.ui.common.screens.home

/**
 * Shows the home state on the grid: its tiles are disabled while work runs.
 */
class TypeSelectionListener(private val screen: HomeScreen, caseIndex: Int) : (HomeScreenData) -> Unit {
    override fun invoke(data: HomeScreenData) {
        screen.binding?.flowGrid?.setItemsEnabled(!data.isLoading)
    }
}
