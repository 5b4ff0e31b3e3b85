package pl.velvenix.wfppit

import android.os.Bundle
import androidx.navigation.NavDirections
import app.navigation.NavigationEvent
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.ReturnFlowData
import pl.velvenix.wfppit.session.FlowType

/**
 * The directions of the main graph that every country shares. Each flow direction's action id is
 * also the id of the node it starts at, so it can serve as a start destination.
 */
class FlowDestinations private constructor() {
    companion object {
        /**
         * The send and receive flow.
         */
        fun defaultFlow(): NavigationEvent = NavigationEvent(R.id.srf_cards_navigation)

        /**
         * The generic distribute flow, where eligibility checks, card and PIN distributions, final
         * checks and reports of lost instruments start (the flow types the providers send here).
         */
        fun reportFlow(): NavigationEvent = NavigationEvent(R.id.distribute_flow_navigation)

        /**
         * No flow chosen: the home screen.
         */
        fun cancelFlow(): NavigationEvent = NavigationEvent(R.id.homeScreen)

        /**
         * No flow type stands at this position, so there is nowhere to go.
         */
        fun returnFlow(): NavigationEvent = throw IllegalStateException("This feature is not available in this country")
    }

    /**
     * The location chooser, for the given flow; its arguments are the ones ChooseLocationDialogArgs reads.
     */
    data class ChangeFlowType(val showCurrentLocation: Boolean, val flowType: FlowType) : NavDirections {
        override val actionId: Int = R.id.showChooseLocationDialog
        override val arguments: Bundle
            get() = Bundle().apply {
                putBoolean("showCurrentLocation", showCurrentLocation)
                putSerializable("flowType", flowType)
            }
    }

    /**
     * One instrument's details, under the "instrument" argument.
     */
    data class InstrumentDetails(val instrument: PaymentInstrument?) : NavDirections {
        override val actionId: Int = R.id.showInstrumentDetails
        override val arguments: Bundle
            get() = Bundle().apply { putSerializable("instrument", instrument) }
    }

    /**
     * The pit-2 return's choice of office, for the items the return scanner hands on under
     * "flowData".
     */
    data class ShowReturnFlowAction(val flowData: ReturnFlowData) : NavDirections {
        override val actionId: Int = R.id.showReturnSelectOfficeScreen
        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("flowData", flowData) }
    }
}
