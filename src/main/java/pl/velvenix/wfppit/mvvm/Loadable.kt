package pl.velvenix.wfppit.mvvm

/**
 * A screen state that carries a loading flag. ObservableViewModel.launchLoadingSingular sets the
 * flag through withLoading while its work runs.
 */
interface Loadable {
    val isLoading: Boolean

    /**
     * A copy of this state with only the loading flag changed.
     */
    fun withLoading(isLoading: Boolean): Loadable
}
