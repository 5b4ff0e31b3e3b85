package app.distribution.model2

/**
 * A row of analytics: one tracked event kept as its JSON text until it is sent. A null id lets
 * SQLite assign one.
 */
data class AnalyticsRow(
    val id: Int?,
    val eventData: String?,
)
