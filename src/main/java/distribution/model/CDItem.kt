package distribution.model

import pl.velvenix.domain.common.types.BoxTab
import pl.velvenix.domain.common.types.ItemPhase

/**
 * Data object, holding item information.
 *
 * @property id                 Item ID as per server.
 * @property barcode            Barcode assigned to the item.
 * @property scopecardNumber    Scopecard ID of Beneficiary assigned to given item. Can be `null`.
 * @property phoneNumber        Phone number. Can be `null`.
 * @property boxNumber          ID of the box that Item belongs to.
 * @property householdId        Household ID of Beneficiary assigned to given item. Can be `null`.
 * @property toOfficeId         Distribution office ID of Beneficiary assigned to given item. Can be `null`.
 * @property toUnitId           Office unit ID of Beneficiary assigned to given item. Can be `null`.
 * @property lastActionDate     Last date change of [CDItem] information.
 * @property phase              Phase of the [CDItem].
 *
 */
data class CDItem(
    val id: String,
    val boxTab: BoxTab,
    val barcode: String,
    val scopecardNumber: String?,
    val phoneNumber: String?,
    val boxNumber: String,
    val householdId: String?,
    val toOfficeId: String?,
    val toUnitId: String?,
    val lastActionDate: String,
    val lastDistributionDate: String?,
    val phase: ItemPhase
)
