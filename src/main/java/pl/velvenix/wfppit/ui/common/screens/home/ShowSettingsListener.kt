package pl.velvenix.wfppit.ui.common.screens.home

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType

/**
 * 0 starts the cards distribution, 1 the phone number update, anything else goes to the choice of
 * the payment instrument type.
 */
class ShowSettingsListener(private val screen: HomeScreen, private val caseIndex: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (caseIndex) {
            0 -> screen.vm.startFlow(FlowType.CARDS_DISTRIBUTION)
            1 -> screen.vm.startFlow(FlowType.PHONE_MODIFICATION)
            // The choice skips itself while the session remembers a sub type, so that is dropped.
            else -> {
                screen.sessionReader.setPaymentInstrumentSubTypeAndItemType(null)
                screen.vm.navigator.navigate(ActionOnlyNavDirections(R.id.chooseTypeScreen))
            }
        }
    }
}
