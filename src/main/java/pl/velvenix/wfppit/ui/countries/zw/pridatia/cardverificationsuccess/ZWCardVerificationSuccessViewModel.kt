/*
 * distribute turns the flow data the screen set into one distribution record and hands it to the
 * local save use case, inside launchLoadingSingular. Only after the save returns does it navigate
 * to the confirmation, passing the same flow data on. The view state holds nothing but the loading
 * flag.
 */
package pl.velvenix.wfppit.ui.countries.zw.pridatia.cardverificationsuccess

import android.os.Bundle
import app.distribution2.ZWItemToDistribution
import app.distribution2.ZWWitness
import org.joda.time.DateTime
import pl.velvenix.domain.countries.zw.usecase.SaveCardDistributionLocallyUseCase
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.ui.countries.zw.pridatia.ZWPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.zw.pridatia.ZWWitnessFlowData

/**
 * The card handed out is kept on the device (the next sync sends it), then the confirmation shows.
 */
class ZWCardVerificationSuccessViewModel(
    private val saveCardDistributionLocally: SaveCardDistributionLocallyUseCase,
    private val session: AuthSessionSource,
) : ObservableViewModel<ZWCardVerificationSuccessViewState>(ZWCardVerificationSuccessViewState()) {

    /**
     * Set by the screen in onCreateView; calling distribute before that throws on the lateinit
     * read.
     */
    lateinit var cardTeldaTixData: ZWPridaTiaFlowData

    fun distribute() {
        launchLoadingSingular {
            // Read once, so the saved record and the navigation argument come from the same flow
            // data.
            val flowData = cardTeldaTixData
            // Each witness becomes a ZWWitness of ID number, type and names, and no witnesses give
            // an empty list; with no signed-in user the user ID is an empty string, and the time
            // is the current moment in Joda's ISO-8601 text.
            saveCardDistributionLocally(ZWItemToDistribution(null, flowData.card.cardNumber, flowData.peldaDorData.id,
                flowData.peldaDorData.householdId, flowData.witnesses.map { ZWWitness(it.idNumber, it.idType, it.firstName, it.lastName) },
                getCurrentUser(session)?.id.orEmpty(), DateTime().toString(), session.getSiteId(), null))
            // Reached only if the save returned; a thrown save skips navigation. The flow data
            // goes under the key "zWPridaTiaFlowData".
            navigator.navigate(R.id.showConfirmationScreen, Bundle().apply { putParcelable("zWPridaTiaFlowData", flowData) })
        }
    }
}

/** Its loading flag, which the R8 hub ActionDispatcher's case 3 clears. */
data class ZWCardVerificationSuccessViewState(override val isLoading: Boolean = false) : Loadable {
    /**
     * Returns a copy, so a state object is never changed in place.
     */
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}

/** What CardVerificationSuccessContent reads: the flow's witness, if one vouched. */
class WitnessViewState(@JvmField val witness: ZWWitnessFlowData?)
