/*
 * Round-trips an instant: serialize writes it in the device's default time zone with its offset,
 * and deserialize parses that offset back, so the same moment is restored.
 */
package pl.velvenix.wfppit.utils

import java.util.Date
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.joda.time.DateTime

/**
 * Writes a java.util.Date as an ISO-8601 date-time string through Joda, and reads one back.
 */
object DateSerializer : KSerializer<Date> {
    /**
     * A primitive string kind, so the JSON holds a plain quoted text.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("pl.velvenix.wfppit.utils.DateSerializer", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Date) {
        encoder.encodeString(DateTime(value).toString())
    }

    /**
     * Text that Joda cannot parse throws IllegalArgumentException.
     */
    override fun deserialize(decoder: Decoder): Date = DateTime.parse(decoder.decodeString()).toDate()
}
