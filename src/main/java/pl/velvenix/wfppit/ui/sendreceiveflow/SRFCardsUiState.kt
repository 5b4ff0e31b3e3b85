package pl.velvenix.wfppit.ui.sendreceiveflow

import pl.velvenix.wfppit.mvvm.Loadable

/**
 * The send-and-receive tabs' state: the counts of the handed-over (first) and receive (second) tabs,
 * null until loaded.
 */
data class SRFCardsUiState(
    override val isLoading: Boolean = false,
    val firstTabCount: Int? = null,
    val secondTabCount: Int? = null,
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
