/*
 * Reloads the beneficiaries through getBeneficiaries and stores them in the view model's state via
 * withBeneficiaries.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels

internal suspend fun SyriaDistributeViewModel.refreshBeneficiariesBody() {
    val beneficiaries = getBeneficiaries()
    setValue(value.withBeneficiaries(beneficiaries))
}
