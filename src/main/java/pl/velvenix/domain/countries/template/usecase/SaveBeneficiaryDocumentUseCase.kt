package pl.velvenix.domain.countries.template.usecase

/**
 * Keeps the ID document added or edited in a flow as the beneficiary's ID on record.
 */
interface SaveBeneficiaryDocumentUseCase {
    suspend operator fun invoke(id: String, number: String, documentType: String)
}
