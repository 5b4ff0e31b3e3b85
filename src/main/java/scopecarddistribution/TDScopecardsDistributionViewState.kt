package scopecarddistribution

import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

/**
 * One pass through Chad's scope card distribution, shared by its screens: how the beneficiary was
 * identified (the document and the value scanned or typed for it), the site's beneficiaries and the
 * household found, who collects, the ID added or edited for them (or the witnesses who vouch for
 * them), the card scanned for them and the result. Each with* returns a changed copy.
 */
data class TDScopecardsDistributionViewState(
    override val isLoading: Boolean = false,
    val selectedDocument: Document? = null,
    val document: Document? = null,
    val scanType: ScanType? = null,
    val idNumber: String? = null,
    val beneficiaryName: String? = null,
    val beneficiaries: List<Beneficiary> = emptyList(),
    val searchResults: List<Beneficiary> = emptyList(),
    val householdBeneficiaries: List<Beneficiary> = emptyList(),
    val householdGroups: Map<String, HouseholdGroup>? = null,
    val beneficiary: Beneficiary? = null,
    val witnesses: List<Witness>? = null,
    val paymentInstrument: PaymentInstrument? = null,
    val distributorName: String? = null,
    val distributed: Boolean = false,
) : Loadable {

    /**
     * A household of the search, with the beneficiaries who may collect for it.
     */
    data class HouseholdGroup(val name: String, val beneficiaries: List<Beneficiary>)

    /**
     * The ID document added or edited for the beneficiary: its type key and number.
     */
    data class BeneficiaryDocument(val type: String, val number: String)

    /**
     * The ID document added or edited for the beneficiary, as its type key and number.
     */
    val beneficiaryDocument: BeneficiaryDocument?
        get() = document?.let { BeneficiaryDocument(it.type.orEmpty(), it.value) }

    /**
     * The site's beneficiaries the search offers.
     */
    val items: List<Beneficiary> get() = beneficiaries

    val scopecardNumber: String? get() = paymentInstrument?.scopecardNumber ?: paymentInstrument?.barcode

    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)

    fun withSelectedDocument(document: Document?) = copy(selectedDocument = document)

    fun withDocument(document: Document?) = copy(document = document)

    fun withSearchResults(beneficiaries: List<Beneficiary>) = copy(searchResults = beneficiaries)

    fun withBeneficiary(beneficiary: Beneficiary?) = copy(beneficiary = beneficiary)

    fun withWitnesses(witnesses: List<Witness>?) = copy(witnesses = witnesses)

    companion object {
        fun initial() = TDScopecardsDistributionViewState()
    }
}
