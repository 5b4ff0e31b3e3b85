package pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.PersonalDocument
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

/**
 * What Mali's SIM card screens share (MLSimcardsDistributionViewModel): the site's beneficiaries
 * offered to the search, the one found and who collects for them, the ID they showed, witnesses,
 * the scan under way and the SIM card handed out. The search screen resets the rest on each visit.
 */
data class SimcardsScreenData(
    val suggestions: List<Beneficiary> = emptyList(),
    val beneficiary: Beneficiary? = null,
    val memberOfHouseHold: Beneficiary? = null,
    val collectorId: String? = null,
    val name: String? = null,
    val searchFields: String? = null,
    val searchFinished: Boolean = false,
    val nextStepInstruction: String? = null,
    val hhWealthRank: String? = null,
    val partnersList: List<String> = emptyList(),
    val selectedPartner: String? = null,
    val lastDistributionDate: String? = null,
    val dateHolder: DateHolder? = null,
    val beneficiaryDocument: PersonalDocument? = null,
    val scannedDocument: Document? = null,
    val witnesses: List<Witness> = emptyList(),
    val witnesPersonalDocument: Document? = null,
    val scanType: ScanType? = null,
    val paymentInstrument: PaymentInstrument? = null,
    val completed: Boolean? = null,
    override val isLoading: Boolean = false,
) : Loadable {
    val witnessCollection: List<Witness> get() = witnesses

    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)

    fun withWitnesses(witnesses: List<Witness>) = copy(witnesses = witnesses)

    fun resetWitnesses() = copy(witnesses = emptyList())

    /** The ID checked, and the code scanned for it, dropped. */
    fun resetVerification() = copy(beneficiaryDocument = null, scannedDocument = null)

    /** The name typed for a beneficiary to register, dropped. */
    fun resetRegistrationFields() = copy(name = null)

    fun resetWealthRanks() = copy(hhWealthRank = null)

    /** No fingerprint is taken on this device: nothing to drop. */
    fun resetFingerprints() = this

    /** The last distribution date shown for who collects. */
    class DateHolder(val value: String?)
}

/** The ID form's mode: an ID added, or the one shown edited. */
enum class ActionType { Add, Edit }

/**
 * The ID form's arguments: the document the form opens on (none: the collector's own) and its mode.
 */
data class ModifyIdScreenArgs(val documentNumber: String?, val mode: ActionType) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("documentNumber", documentNumber)
        putString("mode", mode.name)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ModifyIdScreenArgs(bundle.getString("documentNumber"),
            bundle.getString("mode")?.let { ActionType.valueOf(it) } ?: ActionType.Add)
    }
}
