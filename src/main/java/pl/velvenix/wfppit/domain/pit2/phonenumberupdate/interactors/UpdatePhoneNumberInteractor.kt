package pl.velvenix.wfppit.domain.pit2.phonenumberupdate.interactors

import app.distribution.model2.PhoneNumberUpdateEntity
import com.google.i18n.phonenumbers.PhoneNumberUtil
import org.joda.time.DateTime
import pl.velvenix.database.dao.DocumentDao
import pl.velvenix.domain.countries.mz.usecase.GetCardByBarcodeUseCase
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.utils.UseCaseException

/**
 * A SIM card's new phone number, kept on the device until the sync sends it (SyncSimCardUpdates).
 * A number that can't be read throws NumberParseException, one that is no valid number
 * IllegalArgumentException, and an unknown card a UseCaseException.
 */
class UpdatePhoneNumberInteractor(
    private val updates: DocumentDao,
    private val getCardByBarcode: GetCardByBarcodeUseCase,
    private val sessionReader: AuthSessionSource,
) {
    suspend fun update(barcode: String, phoneNumber: String) {
        val phoneNumberUtil = PhoneNumberUtil.getInstance()
        val number = phoneNumberUtil.parse(phoneNumber, null)
        require(phoneNumberUtil.isValidNumber(number)) { "Not a valid phone number: $phoneNumber" }
        val card = getCardByBarcode.execute(barcode)
            ?: throw UseCaseException(R.string.no_payment_instrument_in_db, "No card $barcode")
        updates.insertAndReturnId(PhoneNumberUpdateEntity(null, DateTime.now().toString(), getCurrentUser(sessionReader)!!.id,
            card.barcode, phoneNumberUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.E164), sessionReader.getSiteId()))
    }
}
