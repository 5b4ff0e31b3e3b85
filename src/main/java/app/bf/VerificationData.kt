/*
 * Holds one verification record with status and optional card number and document. hashCode folds
 * in the five fields, and toString prints a fixed comment=null entry.
 */
package app.bf

data class VerificationData(
    val verificationId: String,
    val verificationCycleId: String,
    val status: String,
    val cardNumber: String?,
    val document: String?
) {
    // Ends with one more factor for the comment slot, which is always null.
    override fun hashCode(): Int {
        // The generated equals compares these same five fields, so equal objects still hash
        // equally.
        var result = verificationId.hashCode()
        result = 31 * result + verificationCycleId.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (cardNumber?.hashCode() ?: 0)
        result = 31 * result + (document?.hashCode() ?: 0)
        return 31 * result
    }

    /**
     * The DorleTraData label and the comment=null text are fixed and do not depend on any field.
     */
    override fun toString(): String =
        "DorleTraData(verificationId=$verificationId, verificationCycleId=$verificationCycleId, status=$status, cardNumber=$cardNumber, document=$document, comment=null)"
}
