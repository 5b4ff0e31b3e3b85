/*
 * A no-argument callback that asks the screen's view model to validate one beneficiary, identified
 * by its code.
 */
package pl.velvenix.wfppit.ui.countries.bi.pridatia.searchbyname

import beneficiary.BeneficiaryItem

class BeneficiaryValidationAction(
    private val screen: BISearchByNameScreen,
    private val beneficiary: BeneficiaryItem
) : () -> Unit {
    override fun invoke() {
        with(screen) {
            viewModel.performPendingBeneficiaryValidation(beneficiary.code)
        }
    }
}
