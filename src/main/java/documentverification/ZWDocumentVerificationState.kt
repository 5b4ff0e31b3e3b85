package documentverification

/**
 * What Zimbabwe's ID check shows (the duplicate-ID selection's content draws it): who
 * collects, their household, and whether leaving is being asked.
 */
data class ZWDocumentVerificationState(
    val personName: String,
    val householdInformation: String,
    val showLeaveDialog: Boolean = false,
)
