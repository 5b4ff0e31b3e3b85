/*
 * Holds the card verification screen's state and the helpers it is built with. The view state
 * starts from its all-default instance.
 */
package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardverification

import pl.velvenix.domain.countries.cd.usecase.CDGetForDistributionCardByHouseholdIdUseCase
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.CDSimcardsTeldaTixData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

class CDSimcardsCardVerificationViewModel(
    val stringResources: StringResources,
    val documentHelper: DocumentHelper,
    val getForDistributionCardByHouseholdIdUseCase: CDGetForDistributionCardByHouseholdIdUseCase,
): ObservableViewModel<CDSimcardsCardVerificationViewState>(CDSimcardsCardVerificationViewState()) {
    /**
     * It must be assigned before any read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var cardTeldaTixData: CDSimcardsTeldaTixData
}
