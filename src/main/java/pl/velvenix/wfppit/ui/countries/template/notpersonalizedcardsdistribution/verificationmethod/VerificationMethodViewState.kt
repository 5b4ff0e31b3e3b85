/*
 * Immutable state for the verification-method screen: a loading flag, the mesh texts and the
 * button and icon visibility flags. withLoading returns a copy in which only isLoading differs.
 */
package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.verificationmethod

import pl.velvenix.wfppit.mvvm.Loadable

data class TEGalroViaVerificationMethodViewState(
    override val isLoading: Boolean = false,
    val meshInfoDescription: String = "",
    val meshInfoConnectedTo: String? = null,
    val isMeshInfoBtnVisible: Boolean = false,
    val isMeshInfoIconVisible: Boolean = false,
) : Loadable {
    override fun withLoading(loading: Boolean) = copy(isLoading = loading)
}
