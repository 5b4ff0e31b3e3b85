/*
 * Holds one page of verifications, paging token and removal ids. Unlike the other responses, its
 * timestamp is a String and its removal list may be null.
 */
package app.bf

data class VerificationDataResponse (
    val nextPage: String?,
    val timestamp: String,
    val verifications: ArrayList<VerificationData>,
    val verificationsIdsToRemove: List<String>?
) {
    override fun toString(): String =
        "DorleTraDataResponse(nextPage=$nextPage, timestamp=$timestamp, verifications=$verifications, verificationsIdsToRemove=$verificationsIdsToRemove)"
}
