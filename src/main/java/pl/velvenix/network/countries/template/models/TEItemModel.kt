/*
 * Describes one item for kotlinx.serialization. The box tab and phase are codified enums, each
 * read and written by the serializer nested in its own model type.
 */
package pl.velvenix.network.countries.template.models

import kotlinx.serialization.Serializable
import pl.velvenix.codified.enums.CodifiedEnum
import pl.velvenix.network.common.types.BoxTabModel
import pl.velvenix.network.common.types.ItemPhaseModel

/**
 * With the default Json settings, every property without a default is required in the input,
 * nullable ones included; only scopecardNumber and phoneNumber may be left out.
 */
@Serializable
data class TEItemModel (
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
    val phase: CodifiedEnum<ItemPhaseModel, String>,
)
