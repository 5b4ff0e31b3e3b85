/*
 * Declares storing an ID number and document type on a beneficiary.
 */
package pl.velvenix.domain.countries.zw.usecase

interface SaveBeneficiaryDocumentUseCase {
    suspend operator fun invoke(id: String, number: String, documentType: String)
}
