package pl.velvenix.network.common.sendandreceive.types

import codified.CodifiedValue
import kotlinx.serialization.Serializable
import pl.velvenix.codified.enums.CodifiedEnumSerializer

/**
 * The item type as the server names it; the constant's name is its code, and the {type} path
 * segments take it through toString().
 */
@Serializable
enum class ItemTypeModel : CodifiedValue<String> {
    BANK_CARD,
    BANK_CARDS_AND_PINS,
    ECUADOR_BANK_CARD,
    PIN,
    PLUXEE,
    SCOPECARD,
    SCOPECARD_LIGHT,
    SIMCARD,
    VIBES_CARDS,
    VOUCHER,
    PRIROTRO;

    override val code: String
        get() = name

    object CodifiedSerializer : CodifiedEnumSerializer<ItemTypeModel>(ItemTypeModel::class.java)
}
