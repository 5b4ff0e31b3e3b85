/*
 * Serializable item record whose boxTab and phase are codified enums, each decoded through the
 * CodifiedSerializer nested in its own enum model.
 */
package pl.velvenix.network.countries.mr.models

import kotlinx.serialization.Serializable
import pl.velvenix.codified.enums.CodifiedEnum
import pl.velvenix.network.common.types.BoxTabModel
import pl.velvenix.network.common.types.ItemPhaseModel

/**
 * Only scopecardNumber and phoneNumber default to null and may be left out; the other nullable
 * fields need their keys under default Json settings.
 */
@Serializable
data class MRItemModel(
    val id: String,
    @Serializable(with = BoxTabModel.CodifiedSerializer::class)
    val boxTab: CodifiedEnum<BoxTabModel, String>,
    val barcode: String,
    val scopecardNumber: String? = null,
    val phoneNumber: String? = null,
    val boxNumber: String,
    val householdId: String?,
    val toOfficeId: String?,
    val toUnitId: String?,
    val lastActionDate: String,
    val lastDistributionDate: String?,
    @Serializable(with = ItemPhaseModel.CodifiedSerializer::class)
    val phase: CodifiedEnum<ItemPhaseModel, String>
)
