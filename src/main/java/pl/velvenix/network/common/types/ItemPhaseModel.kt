package pl.velvenix.network.common.types

import codified.CodifiedValue
import kotlinx.serialization.Serializable
import pl.velvenix.codified.enums.CodifiedEnumSerializer

/**
 * An item's life phase, as the server sends it; the constant's name is its code.
 */
@Serializable
enum class ItemPhaseModel : CodifiedValue<String> {
    ACTIVE,
    CANCELLED,
    REPLACED;

    override val code: String
        get() = name

    object CodifiedSerializer : CodifiedEnumSerializer<ItemPhaseModel>(ItemPhaseModel::class.java)
}
