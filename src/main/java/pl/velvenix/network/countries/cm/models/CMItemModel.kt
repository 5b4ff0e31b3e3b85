package pl.velvenix.network.countries.cm.models

import kotlinx.serialization.Serializable
import pl.velvenix.codified.enums.CodifiedEnum
import pl.velvenix.network.common.types.BoxTabModel
import pl.velvenix.network.common.types.ItemPhaseModel

/**
 * A Cameroon scope card as the server lists it: the household it is kept for, its box and tab.
 */
@Serializable
data class CMItemModel(
    val id: String,
    @Serializable(with = BoxTabModel.CodifiedSerializer::class)
    val boxTab: CodifiedEnum<BoxTabModel, String>,
    val barcode: String,
    val scopecardNumber: String,
    val boxNumber: String,
    val householdId: String,
    val toOfficeId: String?,
    val toUnitId: String?,
    val lastActionDate: String,
    val lastDistributionDate: String?,
    @Serializable(with = ItemPhaseModel.CodifiedSerializer::class)
    val phase: CodifiedEnum<ItemPhaseModel, String>
)
