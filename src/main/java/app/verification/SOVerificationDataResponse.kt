/*
 * Serializable page of verification records exposed through the Listing interface.
 */
package app.verification

import app.listing.Listing
import kotlinx.serialization.Serializable

@Serializable
data class SOVerificationDataResponse(
    val nextPage: String?,
    val timestamp: String,
    val verifications: ArrayList<SOVerificationData>
) : Listing<SOVerificationData> {
    /**
     * Maps onto Listing: the timestamp serves as name, nextPage as subtitle.
     */
    override val name: String
        get() = timestamp

    override val subtitle: String?
        get() = nextPage

    override val entries: List<SOVerificationData>
        get() = verifications

}
