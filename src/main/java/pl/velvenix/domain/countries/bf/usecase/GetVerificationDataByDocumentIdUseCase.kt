package pl.velvenix.domain.countries.bf.usecase

import app.bf.VerificationData
import pl.velvenix.data.countries.bf.DorleTraDataRepository

/**
 * The site's record of the person whose ID document was read, or null when the site has none.
 */
class GetVerificationDataByDocumentIdUseCase(private val repository: DorleTraDataRepository) {
    suspend fun execute(document: String): VerificationData? = repository.getByDocument(document)
}
