/*
 * Holds the choose-type screen's loading flag; withLoading copies it with only that flag changed.
 */
package app.verification.chooseType

import pl.velvenix.wfppit.mvvm.Loadable

data class TEVerificationChooseTypeScreenViewState(
	override val isLoading: Boolean
) : Loadable {
	override fun withLoading(loading: Boolean): TEVerificationChooseTypeScreenViewState =
		copy(isLoading = loading)
}
