/*
 * Wraps one page of verification records and exposes it through the Listing interface.
 */
package verification.data

import app.listing.Listing

data class RWVerificationDataResponse(
    val nextPage: String?,
    val timestamp: String,
    val verifications: ArrayList<RWVerificationData>
) : Listing<RWVerificationData> {

    override val entries: List<RWVerificationData>
        get() = verifications

    /**
     * The listing name reuses the response timestamp, and the subtitle reuses the next-page token.
     */
    override val name: String
        get() = timestamp

    override val subtitle: String?
        get() = nextPage
}
