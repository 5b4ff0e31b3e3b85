/*
 * Contract for recording an identity document's number and type on a beneficiary found by UUID.
 */
package pl.velvenix.domain.countries.cd.usecase

interface CDSaveBeneficiaryDocumentUseCase {
    suspend operator fun invoke(beneficiaryUUID: String, idNumber: String, idType: String)
}
