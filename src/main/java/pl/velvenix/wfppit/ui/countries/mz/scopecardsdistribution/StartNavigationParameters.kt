package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

/**
 * Where the card step was opened from.
 */
data class StartNavigationParameters(val fromPage: Page? = null) {
    sealed class Page {
        class SearchByCollectorScreen : Page()
        class ModifyIdScreen : Page()
        class WitnessesListScreen : Page()
        class Start : Page()
    }
}
