/*
 * Serializable record of one document, with its id, type and update specifics as required strings.
 */
package pl.velvenix.network.countries.lb.models

import kotlinx.serialization.Serializable

@Serializable
data class LBBeneficiaryDocumentDataModel(
    val documentId: String,
    val documentType: String,
    val documentUpdateSpecifics: String,
)
