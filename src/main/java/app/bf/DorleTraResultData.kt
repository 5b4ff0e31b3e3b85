/*
 * Immutable record of one verification result. databaseId, verificationId, unsuccessfulReason,
 * comment, cardNumber and document may be null, and date stays a plain String.
 */
package app.bf

data class DorleTraResultData(val databaseId: Int?, val verificationId: String?, val currentCycle: String,
                                    val verificationSiteId: String, val userId: String, val date: String,
                                    val status: String, val unsuccessfulReason: String?, val comment: String?,
                                    val cardNumber: String?, val document: String?)
