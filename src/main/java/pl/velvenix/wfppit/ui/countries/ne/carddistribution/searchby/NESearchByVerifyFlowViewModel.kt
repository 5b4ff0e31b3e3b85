package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import kotlinx.coroutines.launch
import app.distribution.model2.DistributionEntity
import app.distribution.model2.WholeDistributionEntity
import app.distribution.model2.WitnessEntity
import org.joda.time.DateTime
import pl.velvenix.database.dao.DistributionDao
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByHouseholdId
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showMessage
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import states.CardDistributionState

/**
 * The view model Niger's card distribution screens share (kept in the flow graph's store): the
 * site's beneficiaries to search, the one found, and the household whose card is handed out (kept
 * with its witnesses in the distribution table that the NE sync sends).
 */
class NESearchByVerifyFlowViewModel(
    private val getBeneficiaries: GetBeneficiaries,
    private val getPIByHouseholdId: GetPIByHouseholdId,
    private val distributionDao: DistributionDao,
    private val sessionReader: AuthSessionSource,
) : ObservableViewModel<CardDistributionState>(CardDistributionState.empty()) {

    private val beneficiaries = MutableLiveData<List<Beneficiary>?>()
    val beneficiariesList: LiveData<List<Beneficiary>?> get() = beneficiaries

    val currentState: CardDistributionState get() = value

    fun currentState(): CardDistributionState = value

    val stateLiveData: LiveData<CardDistributionState> get() = data

    fun updateState(state: CardDistributionState) {
        value = state
    }

    /**
     * The household number read or typed: its members are offered on the collector screen, with the
     * card kept for the household; a number no beneficiary's household has is refused. On the card
     * step (CARD_SCAN) the code read is the card's: only the card kept for the household is taken. The
     * collector's personal ID read (VERIFICATION_METHOD_DOCUMENT_SCAN) makes the member of the household
     * who holds it the collector; an ID no member holds is refused.
     */
    fun processDocumentNumber(code: String) {
        if (value.scanType == ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN) {
            val members = value.householdGroups?.get(value.householdMembershipId)?.members ?: value.beneficiaries
            val collector = members.firstOrNull { it.idNumber.equals(code.trim(), true) }
            if (collector == null) {
                messageDisplayer.showMessage(R.string.ne_id_not_in_household, code)
                return
            }
            value = value.copy(collector = collector).withScanType(null)
            navigator.navigateBack()
            return
        }
        if (value.scanType == ScanType.CARD_SCAN) {
            val card = value.paymentInstrument
            if (card == null || (!code.trim().equals(card.barcode, true) && !code.trim().equals(card.scopecardNumber, true))) {
                messageDisplayer.showMessage(R.string.ne_card_not_for_household, code)
                return
            }
            value = value.withCardScanned(true).withScanType(null)
            navigator.navigateBack()
            return
        }
        val membership = beneficiaries.value.orEmpty().flatMap { it.householdMemberships }
            .firstOrNull { it.householdVariant.equals(code.trim(), ignoreCase = true) }
        if (membership == null) {
            messageDisplayer.showMessage(R.string.ne_household_not_found, code)
            return
        }
        val members = beneficiaries.value.orEmpty().filter { b -> b.householdMemberships.any { it.householdId == membership.householdId } }
        launchLoadingSingular {
            val card = getPIByHouseholdId(membership.householdId, PaymentInstrumentType.CARD)
            value = CardDistributionState.empty().copy(document = Document(membership.householdVariant, code, "HOUSEHOLD_NAME"),
                beneficiaries = members, householdMembershipId = membership.householdId, paymentInstrument = card)
            navigator.navigate(ActionOnlyNavDirections(R.id.neSearchByCollectorScreen))
        }
    }

    fun set(state: CardDistributionState) {
        value = state
    }

    fun setBeneficiariesList() {
        viewModelScope.launch { beneficiaries.value = getBeneficiaries() }
    }

    /**
     * The beneficiary picked: each household they belong to is offered, with its members, for the
     * collector's household to be chosen on the collector screen.
     */
    fun onBeneficiarySearchCompleted(beneficiaryId: String) {
        val all = beneficiaries.value.orEmpty()
        val beneficiary = all.firstOrNull { it.id == beneficiaryId } ?: return
        val groups = beneficiary.householdMemberships.associate { membership ->
            membership.householdId to CardDistributionState.HouseholdGroup(membership.householdName,
                all.filter { member -> member.householdMemberships.any { it.householdId == membership.householdId } })
        }
        value = CardDistributionState.empty().withBeneficiary(beneficiary).withBeneficiaryId(beneficiary.id)
            .copy(householdGroups = groups, document = Document(beneficiary.name.orEmpty(), beneficiary.name.orEmpty(), "BENEFICIARY_NAME"))
        navigator.navigate(ActionOnlyNavDirections(R.id.neSearchByCollectorScreen))
    }

    /**
     * The household chosen gets the card kept for it; a household with none is told so.
     */
    fun setSelectedHouseholdGroupBeneficiary(householdId: String) {
        launchLoadingSingular {
            val card = getPIByHouseholdId(householdId, PaymentInstrumentType.CARD)
            if (card == null) {
                messageDisplayer.showMessage(R.string.ne_no_card_for_household)
            }
            value = value.withHouseholdMembershipId(householdId).withPaymentInstrument(card)
        }
    }

    /**
     * The witness form: a new witness (-1), else the one at this place of the list.
     */
    fun goToEditWitness(position: Int) {
        navigator.navigate(NESearchByDestinations.ShowDravoDorScreen(position, value.witnesses?.getOrNull(position)?.documentNumber))
    }

    /**
     * The witnesses given, on to the card step.
     */
    fun goToSignScreen() = navigator.navigate(R.id.neDistributionStatusBeneficiariesInterviewsScreen)

    /**
     * Who collects: the one whose ID was read, else the beneficiary picked, else the first member of the
     * household chosen.
     */
    fun collector(): Beneficiary = value.collector ?: value.beneficiary
        ?: (value.householdGroups?.get(value.householdMembershipId)?.members ?: value.beneficiaries).first()

    /**
     * The card scanned is handed to the household: kept on the device, with the witnesses, until
     * the next sync sends it; the confirmation follows.
     */
    fun onDistribute() {
        val state = value
        val card = state.paymentInstrument ?: return
        launchLoadingSingular {
            val beneficiaryId = collector().id
            distributionDao.insertWholeDistribution(WholeDistributionEntity(
                DistributionEntity(null, card.barcode, beneficiaryId, state.householdMembershipId ?: card.householdId.orEmpty(),
                    DateTime().toString(), getCurrentUser(sessionReader)?.id.orEmpty(), sessionReader.getSiteId()),
                state.witnesses?.map { WitnessEntity(it.documentNumber, it.documentType, it.firstName, it.lastName) }, null))
            navigator.navigate(ActionOnlyNavDirections(R.id.nePridaTiaConfirmationScreen))
        }
    }
}
