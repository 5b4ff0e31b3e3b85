package ui.witness.dravodor

import app.witness.WitnessFormSectionData
import pl.velvenix.wfppit.mvvm.Loadable

/**
 * The witness form's sections and whether Save may be tapped.
 */
data class WitnessViewState(
    override val isLoading: Boolean = false,
    val promptUserToScanWitnessQrCode: Boolean = false,
    val sections: List<WitnessFormSectionData> = emptyList(),
    val saveEnabled: Boolean = false,
) : Loadable {
    override fun withLoading(loading: Boolean): WitnessViewState = copy(isLoading = loading)
}
