package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.verificationmethod

/**
 * Defaults give an empty description with the button and icon hidden until the first mesh
 * emission.
 */
data class TEGalroViaVerificationMethodViewState(
    val isLoading: Boolean = false,
    val meshInfoDescription: String = "",
    val meshInfoConnectedTo: String? = null,
    val isMeshInfoBtnVisible: Boolean = false,
    val isMeshInfoIconVisible: Boolean = false,
)
