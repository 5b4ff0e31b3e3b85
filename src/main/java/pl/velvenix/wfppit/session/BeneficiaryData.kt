/*
 * Serializable collector field names plus beneficiary and witness document lists; only
 * fieldsForAddingNewCollector needs a value.
 */
package pl.velvenix.wfppit.session

import pl.velvenix.wfppit.domain.model.Document

@kotlinx.serialization.Serializable
data class BeneficiaryData(
    val fieldsForAddingNewCollector: List<String>,
    val witnessDocumentTypes: List<Document>? = null,
    val beneficiaryDocumentTypes: List<Document>? = null,
    val differentBeneficiaryAndWitnessDocumentsList: Boolean = false,
    val documents : List<Document> = emptyList()
)
