package verification

import androidx.core.os.bundleOf
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.TDSimcardsTeldaTixData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

/**
 * Chad's SIM card verification: who collects, with their household and their ID document (or the
 * witnesses who vouch for them); Continue goes on to the receipt of the cards.
 */
class CardVerificationViewModel(
    val documentHelper: DocumentHelper,
    val stringResources: StringResources,
) : ObservableViewModel<CardVerificationState>(CardVerificationState()) {

    lateinit var cardTeldaTixData: TDSimcardsTeldaTixData

    fun onContinueClicked() {
        navigator.navigate(R.id.showChadCardVerificationSuccessScreen, bundleOf("chadSimcardsTeldaTixData" to cardTeldaTixData))
    }
}
