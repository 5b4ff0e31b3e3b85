/*
 * Records barcodes returned to a target office on a given date, with the date encoded through
 * DateSerializer and an optional user and id.
 */
package pl.velvenix.wfppit.domain.model

import java.util.Date
import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.utils.DateSerializer

@Serializable
data class ReturnItem(
    val barcodes: List<String>,
    @Serializable(with = DateSerializer::class)
    val date: Date,
    val toOfficeId: String,
    val userId: String?,
    val id: Int? = null
)
