/*
 * Supplies navigation actions for the Republic of Congo card distribution menu, where several
 * flows depend on the session. getFlow keys on FlowType ordinals and, for ordinals 2 and 3, on the
 * payment subtype last stored in AuthSessionSource; for SIM cards it also checks the session
 * permissions. Ordinal 7 is the only country screen reached without a session check.
 */
package app.distribution.countries

import androidx.navigation.ActionOnlyNavDirections
import app.teldatix.menu.CardFlowProvider
import pl.velvenix.wfppit.utils.isSimCardsOfflineDistributionManager
import pl.velvenix.wfppit.FlowDestinations
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.FlowType

class RepublicOfCongoFlowProvider(
    val sessionReader: AuthSessionSource
) : CardFlowProvider {

    /**
     * Uses Congo-specific scanner screens, not the shared TeldaTixDirections ones.
     */
    override fun getDefaultFlow(): ActionOnlyNavDirections {
        return ActionOnlyNavDirections(R.id.showCGReturnScannerScreen)
    }

    override fun getAlternativeFlow(): ActionOnlyNavDirections {
        return ActionOnlyNavDirections(R.id.showCGCancelDistributionScannerScreen)
    }

    override fun getFlow(flowType: FlowType): ActionOnlyNavDirections {
        // Branches are keyed by FlowType ordinal
        return when (flowType.ordinal) {
            0 -> FlowDestinations.defaultFlow()
            2 -> {
                // The subtype is read once as the when subject. Plain SCOPECARD is not handled for
                // ordinal 2 and throws, unlike in the CF and DRC providers.
                when(sessionReader.lastPaymentSubType) {
                    PaymentInstrumentSubType.SCOPECARD_LIGHT -> ActionOnlyNavDirections(R.id.showRepublicOfCongoScopecardsTeldaTix)
                    PaymentInstrumentSubType.SIMCARD -> {
                        // SIM cards go to the mesh hub screen for an offline distribution manager
                        // of SIM cards. Otherwise they go to the non-personalised cards
                        // flow.
                        if (isSimCardsOfflineDistributionManager(sessionReader.getPermissions())) {
                            // getPermissions is called only on this SIMCARD branch, so the other
                            // subtypes never touch the permission list.
                            ActionOnlyNavDirections(R.id.showMeshHubInitialScreen)
                        } else {
                            ActionOnlyNavDirections(R.id.showTemplateGalroViaDistributionTeldaTix)
                        }
                    }
                    else -> throw IllegalStateException( "This feature is not available in this country")
                }
            }
            // Ordinal 3 accepts SCOPECARD_LIGHT and SCOPECARD_PIN, and both go to the same PIN
            // screen; plain SCOPECARD and SIMCARD throw.
            3 -> {
                when(sessionReader.lastPaymentSubType) {
                    PaymentInstrumentSubType.SCOPECARD_LIGHT -> ActionOnlyNavDirections(R.id.showRepublicOfCongoPinsTeldaTix)
                    PaymentInstrumentSubType.SCOPECARD_PIN -> ActionOnlyNavDirections(R.id.showRepublicOfCongoPinsTeldaTix)
                    else -> throw IllegalStateException("This feature is not available in this country")
                }
            }
            7 -> ActionOnlyNavDirections(R.id.showRepublicOfCongoVerificationScreen)
            // Any ordinal except 0, 2, 3, 7, 10 and 11 throws IllegalStateException.
            10 -> FlowDestinations.cancelFlow()
            11 -> FlowDestinations.returnFlow()
            else -> throw IllegalStateException("This feature is not available in this country")
        }
    }
}
