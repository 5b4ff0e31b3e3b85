package presets

import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.wfppit.domain.model.Document
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.session.BeneficiaryData
import pl.velvenix.wfppit.session.CollectorTemplate
import pl.velvenix.wfppit.session.ConfigurationModel
import pl.velvenix.wfppit.session.Confirmation
import pl.velvenix.wfppit.session.DistributeCard
import pl.velvenix.wfppit.session.IdentifyPICollector
import pl.velvenix.wfppit.session.SearchByFields
import pl.velvenix.wfppit.session.VerifyDocumentID
import pl.velvenix.wfppit.session.VerifyHouseholdID
import pl.velvenix.wfppit.session.Language
import pl.velvenix.wfppit.session.NfcScanAvailable
import pl.velvenix.wfppit.session.VerifyPreAssignedPI
import pl.velvenix.wfppit.session.VerificationMethodSetting
import pl.velvenix.wfppit.session.VerificationSettings

/*
 * The configuration SessionConfig picks for a country and payment instrument sub type where none of
 * the country presets of app.presets is told to be that country's (the tree names these
 * presets without holding them). Only the sub types each offers are fixed (by the sub type
 * SessionConfig picks it for); the rest are the plainest defaults: English, no NFC, no pre-assigned
 * verification, cards given out from boxes, the collector identified by household ID, personal ID
 * or a search by fields, household ID confirmation, send and receive over the new endpoints (the
 * only ones the tree names). A preset picked for no particular sub type offers bank cards and PINs,
 * the ConfigurationModel's default item type.
 */
private fun preset(vararg subTypes: PaymentInstrumentSubType) = ConfigurationModel(
    useNewSendAndReceiveEndpoints = true,
    itemType = subTypes.singleOrNull()?.itemType ?: ItemType.BANK_CARDS_AND_PINS,
    supportedLanguages = listOf(Language.ENGLISH),
    nfcScanAvailable = NfcScanAvailable(),
    availablePISubTypes = subTypes.toList(),
    customScannedIDCodeProcessing = false,
    identifyPICollector = IdentifyPICollector(verifyHouseholdID = VerifyHouseholdID(verifyMethod = true),
        verifyByDocumentID = VerifyDocumentID(enabledConfig = true), searchByFields = SearchByFields(isEnabled = true)),
    verification = VerificationSettings(householdId = VerificationMethodSetting(true), personalId = VerificationMethodSetting(true),
        searchByFields = VerificationMethodSetting(true)),
    verifyPreAssignedPI = VerifyPreAssignedPI(false),
    distributeCard = DistributeCard(true),
    confirmation = Confirmation(CollectorTemplate.HOUSEHOLD_ID_TEMPLATE),
    beneficiaryData = BeneficiaryData(emptyList()),
)

private val bankCardsAndPins = arrayOf(PaymentInstrumentSubType.BANK_CARD, PaymentInstrumentSubType.PIN)

object Country0Preset {
    val configuration = preset(*bankCardsAndPins)
}

object Country2DefaultPreset {
    val configuration = preset(*bankCardsAndPins)
}

object Country2ScopecardPreset {
    val configuration = preset(PaymentInstrumentSubType.SCOPECARD)
}

/*
 * The Central African Republic hands out scope cards kept for households (CfFlowProvider routes only
 * scope cards); a collector with no ID on record shows one, or witnesses vouch for them: its preset
 * lists the identity documents the ID and witness forms offer.
 */
object Country6Preset {
    val configuration = preset(PaymentInstrumentSubType.SCOPECARD).copy(beneficiaryData = BeneficiaryData(emptyList(),
        documents = listOf(Document.NATIONAL_ID, Document.PASSPORT, Document.BIRTH_CERTIFICATE)))
}

object Country7ScopecardPreset {
    val configuration = preset(PaymentInstrumentSubType.SCOPECARD)
}

/*
 * Cameroon hands out scope cards kept for households; its collectors show an ID, or witnesses vouch
 * for them, so its preset lists the identity documents the witness and ID forms offer.
 */
object Country8Preset {
    val configuration = preset(PaymentInstrumentSubType.SCOPECARD).copy(beneficiaryData = BeneficiaryData(emptyList(),
        documents = listOf(Document.NATIONAL_ID, Document.PASSPORT, Document.BIRTH_CERTIFICATE, Document.ELECTOR_CARD)))
}

object Country9Preset {
    val configuration = preset(*bankCardsAndPins)
}

/*
 * Guatemala's ID form (GTLorraTraScreen) offers the documents its collectors show.
 */
object Country11Preset {
    val configuration = preset(*bankCardsAndPins).copy(beneficiaryData = BeneficiaryData(emptyList(),
        documents = listOf(Document.NATIONAL_ID, Document.PASSPORT)))
}

object Country12DefaultPreset {
    val configuration = preset(*bankCardsAndPins)
}

object Country12ScopecardPreset {
    val configuration = preset(PaymentInstrumentSubType.SCOPECARD)
}

object Country14DefaultPreset {
    val configuration = preset(*bankCardsAndPins)
}

object Country14LightPreset {
    val configuration = preset(PaymentInstrumentSubType.SCOPECARD_LIGHT)
}

object Country15DefaultPreset {
    val configuration = preset(*bankCardsAndPins)
}

/*
 * Madagascar's collectors without an ID collect before witnesses (MGDravoDorScreen), whose ID types
 * its preset lists.
 */
object Country15ScopecardPreset {
    val configuration = preset(PaymentInstrumentSubType.SCOPECARD).copy(beneficiaryData = BeneficiaryData(emptyList(),
        documents = listOf(Document.NATIONAL_ID, Document.PASSPORT, Document.BIRTH_CERTIFICATE)))
}

object Country16DefaultPreset {
    val configuration = preset(*bankCardsAndPins)
}

object Country16LightPreset {
    val configuration = preset(PaymentInstrumentSubType.SCOPECARD_LIGHT)
}

object Country16ScopecardPreset {
    val configuration = preset(PaymentInstrumentSubType.SCOPECARD)
}

object Country18Preset {
    val configuration = preset(*bankCardsAndPins)
}

object Country19DefaultPreset {
    val configuration = preset(*bankCardsAndPins)
}

object Country19ScopecardPreset {
    val configuration = preset(PaymentInstrumentSubType.SCOPECARD)
}

object Country20Preset {
    val configuration = preset(*bankCardsAndPins)
}

/*
 * Peru's collectors without an ID collect before witnesses (PEDravoDorScreen), whose ID types its
 * preset lists.
 */
object Country21DefaultPreset {
    val configuration = preset(*bankCardsAndPins).copy(beneficiaryData = BeneficiaryData(emptyList(),
        documents = listOf(Document.NATIONAL_ID, Document.PASSPORT, Document.BIRTH_CERTIFICATE)))
}

object Country21DisbursementPreset {
    val configuration = preset(PaymentInstrumentSubType.DISBURSEMENT)
}

object Country23DefaultPreset {
    val configuration = preset(*bankCardsAndPins)
}

object Country23ScopecardPreset {
    val configuration = preset(PaymentInstrumentSubType.SCOPECARD)
}

object Country24Preset {
    val configuration = preset(*bankCardsAndPins)
}

object Country25DefaultPreset {
    val configuration = preset(*bankCardsAndPins)
}

/*
 * South Sudan's scope cards: its ID form (SSLorraTraScreen) offers the documents its collectors show.
 */
object Country25ScopecardPreset {
    val configuration = preset(PaymentInstrumentSubType.SCOPECARD).copy(beneficiaryData = BeneficiaryData(emptyList(),
        documents = listOf(Document.NATIONAL_ID, Document.PASSPORT)))
}

object Country26DefaultPreset {
    val configuration = preset(*bankCardsAndPins)
}

object Country26ScopecardPreset {
    val configuration = preset(PaymentInstrumentSubType.SCOPECARD)
}

object Country27DefaultPreset {
    val configuration = preset(*bankCardsAndPins)
}

object Country27LightPreset {
    val configuration = preset(PaymentInstrumentSubType.SCOPECARD_LIGHT)
}

/*
 * The Template country's flows take a collector's ID and witnesses' documents, so its presets list
 * the identity documents that prirotro card issuance accepts (app.presets.PrirotroDocumentsPreset).
 */
private val templateDocuments = BeneficiaryData(emptyList(), documents = listOf(Document.BIRTH_CERTIFICATE,
    Document.NATIONAL_ID, Document.PASSPORT, Document.RATION_CARD, Document.REFUGEE_CARD))

object Country29DefaultPreset {
    val configuration = preset(*bankCardsAndPins).copy(beneficiaryData = templateDocuments)
}

object Country29LightPreset {
    val configuration = preset(PaymentInstrumentSubType.SCOPECARD_LIGHT).copy(beneficiaryData = templateDocuments)
}

object Country29ScopecardPreset {
    val configuration = preset(PaymentInstrumentSubType.SCOPECARD).copy(beneficiaryData = templateDocuments)
}

object Country29ZinliPreset {
    val configuration = preset(PaymentInstrumentSubType.PRIROTRO).copy(beneficiaryData = templateDocuments)
}

object Country30Preset {
    val configuration = preset(*bankCardsAndPins)
}

