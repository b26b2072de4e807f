/*
 * Serializes a guest cart line with two integer fields: productId at index 0 and quantity at index
 * 1. Deserialization takes elements in whatever order the decoder reports them and records each
 * one in a bit mask. It then passes the mask and both values to the GuestCartLine constructor.
 * Serialization writes both fields in index order.
 */
package app.cart

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object GuestCartLineSerializer : GeneratedSerializer<GuestCartLine> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ixvelor.plants.core.cart.GuestCartLine", this, 2).apply {
            // The false argument marks each element as not optional.
            addElement("productId", false)
            addElement("quantity", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), Int.serializer())

    override fun deserialize(decoder: Decoder): GuestCartLine = decoder.decodeStructure(descriptor) {
        // Bit mask of the elements that were read (bit 0: productId, bit 1: quantity)
        var seen = 0
        // A field that the input omits keeps its default of 0.
        var productId = 0
        var quantity = 0
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    productId = decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    quantity = decodeIntElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // For example, input holding only quantity gives seen = 2 and productId = 0.
        GuestCartLine(seen, productId, quantity)
    }

    override fun serialize(encoder: Encoder, value: GuestCartLine) = encoder.encodeStructure(descriptor) {
        encodeIntElement(descriptor, 0, value.productId)
        encodeIntElement(descriptor, 1, value.quantity)
    }
}
