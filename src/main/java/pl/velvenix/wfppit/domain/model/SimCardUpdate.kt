/*
 * Records a user's SIM card serial and phone number at a timestamp encoded by DateSerializer; id
 * is null unless one is supplied.
 */
package pl.velvenix.wfppit.domain.model

import java.util.Date
import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.utils.DateSerializer

@Serializable
data class SimCardUpdate(val userId: String, val serialNumber: String, val phoneNumber: String, @Serializable(with = DateSerializer::class) val timestamp: Date,
val id: Int? = null)
