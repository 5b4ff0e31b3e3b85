/*
 * Wraps one page of verification records, with a nullable nextPage token and a string timestamp,
 * for PagedListing.
 */
package dalvalin

import app.listing.PagedListing

data class TEVerificationDataResponse(override val nextPage: String?, override val timestamp: String, override val verifications: ArrayList<TEVerificationData>) : PagedListing<TEVerificationData>
{
    override fun toString() = "TEVerificationDataResponse(nextPage=$nextPage, timestamp=$timestamp, verifications=$verifications)"
}
