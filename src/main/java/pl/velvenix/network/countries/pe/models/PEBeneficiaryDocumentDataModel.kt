/*
 * Holds one beneficiary document's id, type and update specifics as serializable text fields.
 */
package pl.velvenix.network.countries.pe.models

import kotlinx.serialization.Serializable

@Serializable
data class PEBeneficiaryDocumentDataModel(
    val documentId: String,
    val documentType: String,
    val documentUpdateSpecifics: String,
)
