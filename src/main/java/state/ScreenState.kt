package state

import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

/**
 * Syria's scope card PIN distribution as its screens show it: the collector found by the ID read
 * (beneficiary, idNumber, scanDocument), the household card read (householdId; matchedHousehold once
 * the collector goes on to the card step), the household's scope card and the PIN kept for it, and
 * the scanner's state (what it reads, the code read, whether it reads).
 */
data class ScreenState(
    override val isLoading: Boolean = false,
    val beneficiary: Beneficiary? = null,
    val idNumber: String? = null,
    val scanDocument: Document? = null,
    val householdId: String? = null,
    val matchedHousehold: String? = null,
    val idMessage: String? = null,
    val scanType: ScanType? = null,
    val scannedCode: String? = null,
    val cameraActive: Boolean = true,
    val card: PaymentInstrument? = null,
    val cardScanned: Boolean = false,
    val cardStatus: String? = null,
    val pin: PaymentInstrument? = null,
    val pinCard: PaymentInstrument? = null,
    val pinScanned: Boolean = false,
    val pinStatus: String? = null,
    val distributorName: String? = null,
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
    fun withBeneficiary(beneficiary: Beneficiary?) = copy(beneficiary = beneficiary)
    fun withHousehold(householdId: String?) = copy(householdId = householdId)
    fun withCardScanned(cardScanned: Boolean) = copy(cardScanned = cardScanned)
    fun withCardStatus(cardStatus: String?) = copy(cardStatus = cardStatus)
    fun withPin(pin: PaymentInstrument?) = copy(pin = pin)
    fun withPinCard(pinCard: PaymentInstrument?) = copy(pinCard = pinCard)
    fun withPinScanned(pinScanned: Boolean) = copy(pinScanned = pinScanned)
    fun withPinStatus(pinStatus: String?) = copy(pinStatus = pinStatus)
}
