/*
 * Holds a page of verifications with nextPage, a string timestamp and optional ids to remove.
 */
package jo.models

data class JOVerificationDataResponse(
    val nextPage: String?,
    val timestamp: String,
    val verifications: ArrayList<JOVerificationData>,
    val verificationsIdsToRemove: List<String>?
)
