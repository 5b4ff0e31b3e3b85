package pl.velvenix.network.common.sendandreceive.models

import kotlinx.serialization.Serializable
import pl.velvenix.codified.enums.CodifiedEnum
import pl.velvenix.network.common.sendandreceive.types.ItemSubTypeModel
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel

/**
 * A box in a tab list: as SendAndReceiveDetailsBoxModel, but with the number of its items and
 * where it is held or handed over to instead of the items. toOfficeId and toUnitId are null unless
 * the box is handed over.
 */
@Serializable
data class SendAndReceiveTabBoxModel(
    val id: String,
    val barcode: String,
    @Serializable(with = ItemTypeModel.CodifiedSerializer::class)
    val type: CodifiedEnum<ItemTypeModel, String>,
    @Serializable(with = ItemSubTypeModel.CodifiedSerializer::class)
    val subType: CodifiedEnum<ItemSubTypeModel, String>,
    val itemsCount: Int,
    val officeId: String,
    val unitId: String,
    val toOfficeId: String?,
    val toUnitId: String?,
    val lastSendAndReceiveActionAt: String,
)
