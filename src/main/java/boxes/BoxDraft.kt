package boxes

import java.io.Serializable
import pl.velvenix.domain.common.types.State

/**
 * A box as a send-and-receive tab lists it: its barcode, how many items it holds, the office and
 * unit that hold it and, once it is handed over, the ones it goes to.
 */
data class BoxDraft(
    val id: String,
    val barcode: String,
    val itemsCount: Int,
    val officeId: String,
    val unitId: String,
    val toOfficeId: String?,
    val toUnitId: String?,
    val lastSendAndReceiveActionAt: String,
    val state: State? = null,
) : Serializable
