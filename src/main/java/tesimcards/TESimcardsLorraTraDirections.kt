package tesimcards

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.TESimcardsTeldaTixData

/**
 * The Template SIM card ID form's way on once saved (StartingScreenClickHandler's case 23): the card
 * check, with the flow data under the key it reads.
 */
class TESimcardsLorraTraDirections private constructor() {
    data class ShowNextScreen(val templateSimcardsTeldaTixData: TESimcardsTeldaTixData) : NavDirections {
        override val actionId: Int get() = R.id.showCardVerificationScreen
        override val arguments: Bundle get() = bundleOf("templateSimcardsTeldaTixData" to templateSimcardsTeldaTixData)
    }
}
