/*
 * Loads a beneficiary's distribution items, takes the first item typed card and the first typed
 * pin, and resolves each item's value to a distribution site name through the locations
 * repository, returning names and site names in a ScanResultData. Failures map to other
 * DocumentScanData variants with all four fields null.
 */
package pl.velvenix.wfppit.domain.interactors.beneficiary

import app.clicks.DocumentScanData
import pl.velvenix.wfppit.data.BeneficiariesRepository
import retrofit2.HttpException
import remote.api.LocationsRepository

class GetBeneficiaryAdditionalInfo(
    private val  beneficiariesRepository: BeneficiariesRepository,
    private val locationsRepository: LocationsRepository
) {
    suspend operator fun invoke(beneficiaryId: String?, countryCode: String?): DocumentScanData {
        return try {
            val distribution = beneficiariesRepository.getDistributionItems(beneficiaryId, countryCode)
            // find returns the first matching item or null, so a missing card sends null as the
            // lookup value and leaves card?.name null.
            val card = distribution.find { it.type == "card" }
            val cardDistSiteName: String? = locationsRepository.fetchCountryCode(card?.value)?.distributionSiteName
            val pin = distribution.find { it.type == "pin" }
            val pinDistSiteName: String? = locationsRepository.fetchCountryCode(pin?.value)?.distributionSiteName

            DocumentScanData.ScanResultData(cardDistSiteName, card?.name, pinDistSiteName, pin?.name)
        } catch (e: Exception) {
            // A 404 yields ScanDocumentData and any other exception ScanLabelData, so callers can
            // tell the cause apart by the returned variant.
            if(e is HttpException && e.code() == 404){
                DocumentScanData.ScanDocumentData(null, null, null, null)
            }else {
                DocumentScanData.ScanLabelData(null, null, null, null)
            }

        }
    }
}
