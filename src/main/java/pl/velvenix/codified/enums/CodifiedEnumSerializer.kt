package pl.velvenix.codified.enums

import app.enums.CodifiedEnumLookup
import codified.CodifiedValue
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes a CodifiedEnum as its String code and reads one back; a code no constant of T carries is
 * kept as Unknown instead of failing. Each model enum's CodifiedSerializer is one of these.
 */
open class CodifiedEnumSerializer<T>(private val enumClass: Class<T>) : KSerializer<CodifiedEnum<T, String>>
        where T : Enum<T>, T : CodifiedValue<String> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("${enumClass.name}.CodifiedSerializer", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: CodifiedEnum<T, String>) {
        encoder.encodeString(
            when (value) {
                is CodifiedEnum.Known -> value.value.code
                is CodifiedEnum.Unknown -> value.value
            }
        )
    }

    override fun deserialize(decoder: Decoder): CodifiedEnum<T, String> =
        CodifiedEnumLookup.fromValue(enumClass, decoder.decodeString())
}
