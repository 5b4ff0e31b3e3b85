/*
 * Serializable details of one box: its identifiers, codified type and subtype, contained items,
 * and last send-and-receive action time as a raw string.
 */
package pl.velvenix.network.common.sendandreceive.models

import kotlinx.serialization.Serializable
import pl.velvenix.codified.enums.CodifiedEnum
import pl.velvenix.network.common.sendandreceive.types.ItemSubTypeModel
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel

/**
 * type and subType go through each enum's own CodifiedSerializer with String codes, and oldBarcode
 * defaults to null when absent.
 */
@Serializable
data class SendAndReceiveDetailsBoxModel(
    val id: String,
    val barcode: String,
    val oldBarcode: String? = null,
    @Serializable(with = ItemTypeModel.CodifiedSerializer::class)
    val type: CodifiedEnum<ItemTypeModel, String>,
    @Serializable(with = ItemSubTypeModel.CodifiedSerializer::class)
    val subType: CodifiedEnum<ItemSubTypeModel, String>,
    val items: List<SendAndReceiveDetailsItemModel>,
    val lastSendAndReceiveActionAt: String,
)
