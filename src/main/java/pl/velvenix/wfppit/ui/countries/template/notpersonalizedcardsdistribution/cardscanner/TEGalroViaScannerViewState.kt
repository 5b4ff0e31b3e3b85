/*
 * Holds what the scanner screen shows: loading, the resume flag and the label for the last code
 * read; withLoading changes only isLoading.
 */
package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner

import pl.velvenix.wfppit.mvvm.Loadable

data class TEGalroViaScannerViewState(
    override val isLoading: Boolean = false,
    val resume: Boolean = true,
    val scannedCodeLabel: String? = null,
) : Loadable {

    override fun withLoading(isLoading: Boolean): Loadable =
        copy(isLoading = isLoading)
}
