/*
 * Fetches beneficiaries and replaces the view model's state with a copy that carries them.
 */
package pl.velvenix.wfppit.ui.countries.ns.pinsdistribution

internal suspend fun BaseNSPinsTeldaTixViewModel.refreshBeneficiariesStep() {
    val beneficiaries = getBeneficiaries()
    value = value.withBeneficiaries(beneficiaries)
}
