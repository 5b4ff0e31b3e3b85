package pl.velvenix.network.common.types

import codified.CodifiedValue
import kotlinx.serialization.Serializable
import pl.velvenix.codified.enums.CodifiedEnumSerializer

/**
 * The tab an item sits in, as the server sends it; the constant's name is its code.
 */
@Serializable
enum class BoxTabModel : CodifiedValue<String> {
    FOR_DISTRIBUTION,
    DISTRIBUTED,
    RETURNED;

    override val code: String
        get() = name

    object CodifiedSerializer : CodifiedEnumSerializer<BoxTabModel>(BoxTabModel::class.java)
}
