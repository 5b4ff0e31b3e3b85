/*
 * Click handler that asks the screen's view model to run pending beneficiary validation for one
 * item's id.
 */
package pl.velvenix.wfppit.ui.countries.template.pridatia.searchbyname

import app.ui.SimpleListItemData

class PendingValidationAction(
    private val screen: TESearchByNameScreen,
    private val item: SimpleListItemData,
) : () -> Unit {

    override fun invoke() {
        val screen1 = screen
        screen1.viewModel.performPendingBeneficiaryValidation(item.id)
    }

}
