package pl.velvenix.network.countries.jo.model

import kotlinx.serialization.Serializable
import pl.velvenix.codified.enums.CodifiedEnum
import pl.velvenix.network.common.types.BoxTabModel
import pl.velvenix.network.common.types.ItemPhaseModel

/**
 * An item as the other countries' item models have it, with the case a bank card is kept for.
 * scopecardNumber, phoneNumber and caseNumber default to null when absent; boxTab and phase go through their enums' CodifiedSerializer.
 */
@Serializable
data class JOItemModel(
    val id: String,
    @Serializable(with = BoxTabModel.CodifiedSerializer::class)
    val boxTab: CodifiedEnum<BoxTabModel, String>,
    val barcode: String,
    val scopecardNumber: String? = null,
    val phoneNumber: String? = null,
    val caseNumber: String? = null,
    val boxNumber: String,
    val householdId: String?,
    val toOfficeId: String?,
    val toUnitId: String?,
    val lastActionDate: String,
    val lastDistributionDate: String?,
    @Serializable(with = ItemPhaseModel.CodifiedSerializer::class)
    val phase: CodifiedEnum<ItemPhaseModel, String>
)
