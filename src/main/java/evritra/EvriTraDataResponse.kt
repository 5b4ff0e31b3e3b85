/*
 * Serializable page of verifications exposed as a Listing by forwarding the interface properties
 * to response fields.
 */
package evritra

import kotlinx.serialization.Serializable

import app.listing.Listing

@Serializable
data class EvriTraDataResponse(
    val nextPage: String?,
    val timestamp: String,
    val verifications: ArrayList<EvriTraData>
) : Listing<EvriTraData> {

    /**
     * The name is the raw timestamp string, not a display title.
     */
    override val name: String
        get() = timestamp

    override val subtitle: String?
        get() = nextPage

    override val entries: List<EvriTraData>
        get() = this.verifications
}
