package pl.velvenix.network.common.sendandreceive.types

import codified.CodifiedValue
import kotlinx.serialization.Serializable
import pl.velvenix.codified.enums.CodifiedEnumSerializer

/**
 * The item sub type as the server names it; the constant's name is its code.
 */
@Serializable
enum class ItemSubTypeModel : CodifiedValue<String> {
    BANK_CARD,
    CARD,
    PIN,
    PLUXEE,
    SCOPECARD,
    SCOPECARD_LIGHT,
    SIMCARD,
    ECUADOR_BANK_CARD,
    PRIROTRO,
    VOUCHER;

    override val code: String
        get() = name

    object CodifiedSerializer : CodifiedEnumSerializer<ItemSubTypeModel>(ItemSubTypeModel::class.java)
}
