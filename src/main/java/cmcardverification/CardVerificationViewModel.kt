package cmcardverification

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.cm.pridatia.CMPridaTiaFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

/**
 * Cameroon's card verification: the collector's identity is settled, the card is scanned next.
 */
class CardVerificationViewModel(
    val documentHelper: DocumentHelper,
    val stringResources: StringResources,
) : ObservableViewModel<CMCardsState>(CMCardsState()) {

    lateinit var cardTeldaTixData: CMPridaTiaFlowData
}
