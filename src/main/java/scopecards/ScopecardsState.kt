package scopecards

import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.ui.teldatix.distribute.Document

/**
 * One pass through Mali's scope card distribution, shared by its screens: the way the beneficiary
 * is identified (document), the site's beneficiaries and the household offered (groups), who
 * collects (beneficiary) and the ID added for them (beneficiaryDocument) or the witnesses who vouch
 * for them, the ID read on the document check, the verification method chosen on the card check,
 * the card scanned and whether it was handed out. Each with* returns a changed copy.
 */
data class ScopecardsState(
    override val isLoading: Boolean = false,
    val document: Document? = null,
    val beneficiaries: List<Beneficiary> = emptyList(),
    val groups: Map<String, Group>? = null,
    val beneficiary: Beneficiary? = null,
    val beneficiaryDocument: Document? = null,
    val witnesses: List<Witness>? = null,
    val position: Int? = null,
    val scannedDocument: String? = null,
    val scanResult: Boolean? = null,
    val documentImage: ByteArray? = null,
    val verificationMethod: Int? = null,
    val verificationResult: Boolean? = null,
    val showVerificationMethod: Boolean = false,
    val paymentInstrument: PaymentInstrument? = null,
    val showOpenQueue: Boolean? = null,
) : Loadable {

    /**
     * A household offered on the choice of who collects, with its members.
     */
    data class Group(val name: String?, val beneficiaries: List<Beneficiary>)

    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)

    fun withDocument(document: Document?) = copy(document = document)

    fun withBeneficiaries(beneficiaries: List<Beneficiary>) = copy(beneficiaries = beneficiaries)

    fun withBeneficiary(beneficiary: Beneficiary?) = copy(beneficiary = beneficiary)

    fun withBeneficiaryDocument(document: Document?) = copy(beneficiaryDocument = document)

    /**
     * The witness at that position replaced, or added after the others.
     */
    fun withWitness(position: Int, witness: Witness): ScopecardsState {
        val list = witnesses.orEmpty().toMutableList()
        if (position in list.indices) list[position] = witness else list.add(witness)
        return copy(witnesses = list)
    }

    fun withPosition(position: Int?) = copy(position = position)

    fun withVerificationMethod(method: Int?) = copy(verificationMethod = method)

    fun withVerificationResult(result: Boolean?) = copy(verificationResult = result)

    fun withShowVerificationMethod(show: Boolean) = copy(showVerificationMethod = show)

    fun withScannedDocument(scannedDocument: String?) = copy(scannedDocument = scannedDocument)

    fun withScanResult(scanResult: Boolean?) = copy(scanResult = scanResult)

    companion object {
        fun initial() = ScopecardsState()
    }
}
