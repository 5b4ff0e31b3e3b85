package pl.velvenix.wfppit.domain.model

import boxes.BoxDraft
import java.io.Serializable
import pl.velvenix.wfppit.data.network.DistributionBoxTab

/**
 * A box of payment instruments, as BoxWithPaymentInstruments.toBox builds it, or a box of a
 * send-and-receive tab with the status and type of its last operation. Serializable, so screens
 * take it as a navigation argument.
 */
data class Box(
    val id: String,
    val number: String,
    val oldNumber: String?,
    val boxTab: DistributionBoxTab?,
    val paymentInstruments: List<PaymentInstrument>,
    val lastFromOfficeId: String?,
    val lastToOfficeId: String?,
    val lastActionDate: String?,
    val subType: PaymentInstrumentSubType?,
) : Serializable {
    private var draft: BoxDraft? = null
    private var lastStatus: String? = null
    private var lastOperationType: String? = null
    val recipient: String? = null

    constructor(draft: BoxDraft, status: String?, operationType: String?) : this(
        draft.id, draft.barcode, null, null, emptyList(), draft.officeId, draft.toOfficeId,
        draft.lastSendAndReceiveActionAt, null
    ) {
        this.draft = draft
        lastStatus = status
        lastOperationType = operationType
    }

    fun createdAt(): String? = lastActionDate

    /**
     * How many items the box holds.
     */
    fun number(): Int = draft?.itemsCount ?: paymentInstruments.size

    /**
     * No box model in the tree carries a picture.
     */
    fun imageUrl(): String? = null

    fun status(): String? = lastStatus

    fun operationType(): String? = lastOperationType

    fun paymentInstruments(): List<PaymentInstrument> = paymentInstruments

    fun fromOfficeId(): String? = lastFromOfficeId

    fun toOfficeId(): String? = lastToOfficeId

    fun fromUnitId(): String? = draft?.unitId

    fun toUnitId(): String? = draft?.toUnitId
}
