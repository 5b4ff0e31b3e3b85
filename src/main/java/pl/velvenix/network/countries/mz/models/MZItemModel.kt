package pl.velvenix.network.countries.mz.models

import kotlinx.serialization.Serializable
import pl.velvenix.codified.enums.CodifiedEnum
import pl.velvenix.network.common.types.BoxTabModel
import pl.velvenix.network.common.types.ItemPhaseModel

/**
 * A card of Mozambique's site as the items download gives it; a SIM card carries its phone number.
 */
@Serializable
data class MZItemModel(
    val id: String,
    @Serializable(with = BoxTabModel.CodifiedSerializer::class)
    val boxTab: CodifiedEnum<BoxTabModel, String>,
    val barcode: String,
    val phoneNumber: String? = null,
    val boxNumber: String,
    val toOfficeId: String?,
    val toUnitId: String?,
    val lastActionDate: String,
    val lastDistributionDate: String?,
    @Serializable(with = ItemPhaseModel.CodifiedSerializer::class)
    val phase: CodifiedEnum<ItemPhaseModel, String>,
)
