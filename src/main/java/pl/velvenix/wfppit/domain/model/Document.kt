/*
 * Pairs each identity document type with the R.string id of its display name; nameRes is resolved
 * against the app's resources when the name is shown, so its text follows the current language.
 * The id property gives the constant's name as the key for matching server and preset values. The
 * constants are kept in alphabetical order.
 */
package pl.velvenix.wfppit.domain.model

import pl.velvenix.wfppit.productiontest.R

/**
 * A kind of identity document a beneficiary or witness may show; the presets list which ones a
 * country accepts. Each has the name shown for it.
 */
enum class Document(val nameRes: Int) {
    /**
     * Because id returns the constant's name, renaming an entry such as PASSPORT changes the key
     * it matches, so values already stored or listed under the old name would no longer map to it.
     */
    BAPTISM_CERTIFICATE(R.string.document_baptism_certificate),
    BIRTH_CERTIFICATE(R.string.document_birth_certificate),
    COURT_MARRIAGE_CONTRACT(R.string.document_court_marriage_contract),
    DRIVING_LICENSE(R.string.document_driving_license),
    ELECTOR_CARD(R.string.document_elector_card),
    FAMILY_BOOKLET(R.string.document_family_booklet),
    FAMILY_RECORD_BOOK(R.string.document_family_record_book),
    GOS_CIVIL_REGISTRATION_DOCUMENT(R.string.document_gos_civil_registration_document),
    INAS_CARD(R.string.document_inas_card),
    IRAQI_NATIONAL_ID(R.string.document_iraqi_national_id),
    IRAQI_PASSPORT(R.string.document_iraqi_passport),
    JORDANIAN_NATIONAL_ID(R.string.document_jordanian_national_id),
    LOCAL_ADMINISTRATION_DOCUMENT(R.string.document_local_administration_document),
    LOCAL_COUNCIL(R.string.document_local_council),
    LOCAL_ID(R.string.document_local_id),
    MARRIAGE_CONTRACT(R.string.document_marriage_contract),
    MEDICAL_BOOK(R.string.document_medical_book),
    MILITARY_CENSUS_CARD(R.string.document_military_census_card),
    NATIONAL_ID(R.string.document_national_id),
    OLD_NATIONAL_ID(R.string.document_old_national_id),
    OTHER_ID(R.string.document_other_id),
    PALESTINE_NATIONAL_ID(R.string.document_palestine_national_id),
    PALESTINIAN_TEMPORARY_ID(R.string.document_palestinian_temporary_id),
    PASSPORT(R.string.document_passport),
    PERSONAL_ID(R.string.document_personal_id),
    PWD_CARD(R.string.document_pwd_card),
    RATION_CARD(R.string.document_ration_card),
    REFUGEE_CARD(R.string.document_refugee_card),
    ROUTING_SLIP_QR_CODE(R.string.document_routing_slip_qr_code),
    SCHOOL_CARD(R.string.document_school_card),
    SSG_CIVIL_REGISTRATION_DOCUMENT(R.string.document_ssg_civil_registration_document),
    TURKISH_KIMLIK_ID(R.string.document_turkish_kimlik_id),
    UNHCR_CARD(R.string.document_unhcr_card),
    UNOFFICIAL_MARRIAGE_CONTRACT(R.string.document_unofficial_marriage_contract),
    VACCINATION_BOOK(R.string.document_vaccination_book),
    /**
     * The semicolon closes the entry list; Kotlin requires it before the enum body can declare the
     * id property.
     */
    VOTE_CARD(R.string.document_vote_card);

    /**
     * The key the server and the presets use for this document type.
     */
    val id: String get() = name
}
