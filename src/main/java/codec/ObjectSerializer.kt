/*
 * Maps one fixed instance to an OBJECT structure with no elements: serialize writes an empty
 * structure and ignores its value, and deserialize accepts only an empty structure and returns the
 * constructor's instance.
 */
package codec

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class ObjectSerializer<T: Any>(
    val instance: T
): KSerializer<T> {
    val annotations: List<Annotation> = emptyList()

    @OptIn(InternalSerializationApi::class)
    override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        buildSerialDescriptor(instance::class.java.name, StructureKind.OBJECT) {
            // The qualifier picks this serializer's list over the builder's own annotations
            // property.
            annotations = this@ObjectSerializer.annotations
        }
    }

    override fun deserialize(decoder: Decoder): T {
        decoder.beginStructure(descriptor).apply {
            // Any element index other than DECODE_DONE throws.
            when(val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {}
                else -> throw SerializationException("Unexpected index $index")
            }

            endStructure(descriptor)
        }
        return instance
    }

    override fun serialize(encoder: Encoder, value: T) {
        encoder.beginStructure(descriptor).apply {
            endStructure(descriptor)
        }
    }
}
