/*
 * Gathers unrelated static helpers in one companion object, with a thin instance side that
 * satisfies three interfaces. The helpers cover several areas: keeping a remembered state in sync
 * with a LiveData-like source during composition, feeding large maps to a callback in batches of
 * 999, converting between a 3x3 Android Matrix and a 16-entry array, building ExtractedText for
 * input connections, mapping DTOs to domain objects, argument and state checks, and reading floats
 * and flag bits packed into Long values. Most helpers hold no state, so they can be called in any
 * order. The instance methods either pass values through, build objects from a locator or item, or
 * do nothing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package interop

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.view.KeyEvent
import android.view.inputmethod.ExtractedText
import androidx.compose.runtime.k0_2
import androidx.compose.ui.text.font.c0_2
import androidx.compose.ui.text.font.u_2
import androidx.compose.ui.text.input.a0_2
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.lifecycle.v_2
import api.DetailsDto
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p7_2
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zboe
import components.ServiceLocator
import components.ServiceProvider
import app.distribution4.Item
import domain.Details
import domain.ItemRecords
import fontscaling.ScaleConverters
import functional.ValueCallback
import app.injection.DependencyBinder
import io.sentry.DataCategory
import io.sentry.clientreport.DiscardReason
import io.sentry.clientreport.e_2
import io.sentry.q3_2
import locals.LifecycleLocals
import mappers.ItemTypeMappers
import pl.velvenix.database.model.RecordEntity
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGCardFlowData
import remote.ItemRecordsDto
import services.ServiceHolder
import strings.TextUtilsKt
import unit.LinearScaleConverter
import unit.ScaledDensity
import v2.TextLayoutResult
import v2.WorkStateConverter
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

/**
 * Four of the interface overrides below have empty bodies, so calls to them have no effect. The
 * rest return a value derived only from their argument.
 */
class InteropUtils : ServiceProvider, p7_2, e_2 {

    companion object {
        //region compose extensions
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun rememberOffsetState(
            liveData: v_2,
            composer: Composer,
        ): MutableState {
            // The source's current value is read before anything is remembered. It becomes the
            // state's first value when the sentinel check below picks it.
            val initialValue = liveData.d()
            // The composition local must hold a lifecycle owner of this type; any other value
            // makes the cast throw ClassCastException.
            val coroutineScope = composer.consume(LifecycleLocals.localLifecycleOwner) as androidx.lifecycle.p_2
            // On first composition rememberedValue returns Composer.Empty, so the state is created
            // once and the same object is reused on every later recomposition.
            var itemOffsetAnimation = composer.rememberedValue()
            val empty = Composer.Empty
            if (itemOffsetAnimation === empty) {
                // Both branches read d() on the source. The second read happens only when its
                // field e is not the v_2.k instance.
                itemOffsetAnimation = androidx.compose.runtime.i_2.e(
                    if (liveData.e !== v_2.k) liveData.d()
                    else initialValue,
                )
                composer.updateRememberedValue(itemOffsetAnimation)
            }
            val itemOffsetState = itemOffsetAnimation as MutableState
            // The non-short-circuit `or` makes both changedInstance checks run on every
            // composition, so the composer sees the same sequence of checks each time.
            val invalid = composer.changedInstance(liveData) or composer.changedInstance(coroutineScope)
            var itemOffsetAnimation3 = composer.rememberedValue()
            // The callback is rebuilt when the source or the owner instance changed, or on first
            // composition. Otherwise the remembered one is passed on, so an unchanged setup keeps
            // one callback.
            if (invalid || itemOffsetAnimation3 === empty) {
                itemOffsetAnimation3 = androidx.compose.foundation.gestures.f_2(
                    liveData,
                    coroutineScope,
                    itemOffsetState,
                    5,
                )
                composer.updateRememberedValue(itemOffsetAnimation3)
            }
            k0_2.a(
                liveData,
                coroutineScope,
                itemOffsetAnimation3 as ValueCallback<Any?, Any?>,
                composer,
            )
            // The caller gets the same MutableState across recompositions; only the callback is
            // rebuilt when inputs change.
            return itemOffsetState
        }

        @JvmStatic
        fun pointerInputModifier(
            modifier: Modifier,
            handler: androidx.compose.ui.input.pointer.b_2?,
        ): Modifier {
            // The handler is passed through even when null; the wrapped result is chained onto the
            // given modifier rather than replacing it.
            return modifier.h(
                androidx.compose.ui.input.pointer.j_2(
                    handler,
                ),
            )
        }
        //endregion compose extensions

        //region chunking
        /**
         * Passes the entries of [map] to [size] in chunks of at most 999 entries.
         */
        @JvmStatic
        fun forEachChunked(
            map: androidx.collection.a_2<Any, Any>,
            size: ValueCallback<Any?, Any?>,
        ) {
            // One buffer is reused for every chunk and emptied after each callback. A callback
            // must therefore not keep the buffer after it returns.
            val res: androidx.collection.k0_2<Any, Any?> = androidx.collection.a_2<Any, Any?>(999)
            var count = 0

            // For example, a map of 2500 entries gives callbacks with 999, 999 and then 502
            // entries.
            for (index in 0 until map.m) {
                res.put(map.g(index), map.j(index))
                count++
                if (count == 999) {
                    size.invoke(res)
                    res.clear()
                    count = 0
                }
            }

            // The last partial chunk is sent only if it has entries, so an empty map never invokes
            // the callback.
            if (count > 0) {
                size.invoke(res)
            }
        }

        /**
         * Passes the entries of [map] to [size] in chunks of at most 999 entries. When [addNulls]
         * is false, the keys are passed with null values and the values the callback put into the
         * chunk are copied back into [map].
         */
        @JvmStatic
        fun forEachChunkedMutable(
            map: androidx.collection.m_2<Any, Any?>,
            addNulls: Boolean,
            size: ValueCallback<Any?, Any?>,
        ) {
            val res = androidx.collection.m_2<Any, Any?>(999)
            var count = 0
            var index = 0
            // The size is read once before the loop, and only indices below that count are
            // visited.
            val mapSize = map.j()

            while (index < mapSize) {
                val key = map.f(index)
                // With addNulls true the stored value goes into the chunk; with false only the key
                // goes in, paired with null.
                when {
                    addNulls -> {
                        res.h(key, map.k(index))
                    }

                    else -> {
                        res.h(key, null)
                    }
                }
                index++

                count++
                if (count == 999) {
                    size.invoke(res)
                    // The copy back into the map happens right after each callback and before the
                    // buffer is reused, so every chunk's results reach the map.
                    when {
                        addNulls -> {}
                        else -> {
                            for (index in 0 until res.j()) {
                                map.h(res.f(index), res.k(index))
                            }
                        }
                    }
                    res.a()
                    count = 0
                }
            }

            // The final partial chunk gets the same callback and copy-back; an empty map causes
            // neither.
            if (count > 0) {
                size.invoke(res)
                when {
                    addNulls -> {}
                    else -> {
                        for (index in 0 until res.j()) {
                            map.h(res.f(index), res.k(index))
                        }
                    }
                }
            }
        }
        //endregion chunking

        @JvmStatic
        fun requireNotNullArgument(
            value: Any?,
            name: String?,
        ) {
            // The name becomes the exception message, so a null name gives an exception with no
            // message.
            if (value == null) {
                throw IllegalArgumentException(name)
            }
        }

        /**
         * Copies the 3x3 part of the 4x4 [values] into [matrix]; [values] is restored afterwards.
         */
        @JvmStatic
        fun setFrom4x4Values(matrix: Matrix, values: FloatArray) {
            // The array itself serves as the 9-entry input to setValues, so its first nine entries
            // are saved first. Entries 2, 6 and 8 are kept only so they can be restored.
            val v0 = values[0]
            val v1 = values[1]
            val v2 = values[2]
            val v3 = values[3]
            val v4 = values[4]
            val v5 = values[5]
            val v6 = values[6]
            val v7 = values[7]
            val v8 = values[8]
            val v12 = values[12]
            val v13 = values[13]
            val v15 = values[15]
            // Read as a column-major 4x4 (index = column * 4 + row), rows and columns 0, 1 and 3
            // are taken and the z row and column are dropped. For example, a translation at
            // entries 12 and 13 lands in Matrix positions 2 and 5.
            values[0] = v0
            values[1] = v4
            values[2] = v12
            values[3] = v1
            values[4] = v5
            values[5] = v13
            values[6] = v3
            values[7] = v7
            values[8] = v15
            matrix.setValues(values)
            // After this restore the array is as the caller passed it, because entries 9 to 15
            // were never written.
            values[0] = v0
            values[1] = v1
            values[2] = v2
            values[3] = v3
            values[4] = v4
            values[5] = v5
            values[6] = v6
            values[7] = v7
            values[8] = v8
        }

        /**
         * Writes the values of [matrix] into [values] as a 4x4 matrix.
         */
        @JvmStatic
        fun copyTo4x4Values(matrix: Matrix, values: FloatArray) {
            // getValues fills the first nine entries in row-major order. The array needs at least
            // 16 entries, since the layout below writes up to index 15.
            matrix.getValues(values)
            val v0 = values[0]
            val v1 = values[1]
            val v2 = values[2]
            val v3 = values[3]
            val v4 = values[4]
            val v5 = values[5]
            val v6 = values[6]
            val v7 = values[7]
            val v8 = values[8]
            // This is the inverse of the layout in setFrom4x4Values, with the z row and column set
            // to identity (1 at index 10, 0 elsewhere). For example, Matrix positions 2 and 5 end
            // up at 12 and 13.
            values[0] = v0
            values[1] = v3
            values[2] = 0.0f
            values[3] = v6
            values[4] = v1
            values[5] = v4
            values[6] = 0.0f
            values[7] = v7
            values[8] = 0.0f
            values[9] = 0.0f
            values[10] = 1.0f
            values[11] = 0.0f
            values[12] = v2
            values[13] = v5
            values[14] = 0.0f
            values[15] = v8
        }

        @JvmStatic
        fun toExtractedText(value: a0_2): ExtractedText {
            val extractedText = ExtractedText()
            val text: String = value.a.text
            extractedText.text = text
            extractedText.startOffset = 0
            extractedText.partialEndOffset = text.length
            // A partialStartOffset of -1 reports the whole text rather than a changed range, and a
            // startOffset of 0 places the text at the start of the editor.
            extractedText.partialStartOffset = -1
            // Both selection bounds come from value.b through WorkStateConverter.
            extractedText.selectionStart = WorkStateConverter.start(value.b)
            extractedText.selectionEnd = WorkStateConverter.end(value.b)
            // 1 marks single-line text
            extractedText.flags = if (!TextUtilsKt.contains(value.a.text, '\n')) 1 else 0
            return extractedText
        }

        @JvmStatic
        fun ItemRecordsDto.toItemRecords(): ItemRecords {
            // Each entry of records becomes a RecordEntity built from its key and value, in
            // iteration order. The id moves to the last constructor argument.
            val id = this.id
            val list = this.records.map { RecordEntity(it.key, it.value) }
            val entity = ItemTypeMappers.toEntity(this.itemType)
            val reference = this.reference
            val note = this.note
            return ItemRecords(list, entity, reference, note, id)
        }

        @JvmStatic
        fun DetailsDto.toDetails(): Details {
            val id = this.id
            val name = this.name
            val code = this.code
            val type = this.type
            val reference = this.reference
            val date = this.date
            val category = this.category
            val location = this.location
            val description = this.description
            val status = this.status
            val comment = this.comment
            // Details fields that the DTO does not carry are passed as null: positions 5 to 7, 14
            // and 16 to 18.
            return Details(
                id, name, code, type, null, null, null, reference, date, category, location,
                description, status, null, comment, null, null, null,
            )
        }

        fun throwUnsupported() {
            // Always throws, with no message.
            throw UnsupportedOperationException()
        }

        @JvmStatic
        fun androidx.compose.ui.graphics.g_2.createCanvas(): androidx.compose.ui.graphics.b_2 {
            val emptyCanvas: Canvas = androidx.compose.ui.graphics.c_2.a
            // Each call builds a new wrapper whose field a holds a new android.graphics.Canvas
            // made from h.a(this).
            return androidx.compose.ui.graphics.b_2().also {
                it.a = Canvas(androidx.compose.ui.graphics.h.a(this))
            }
        }

        @JvmStatic
        fun createDensity(context: Context): ScaledDensity {
            // When ScaleConverters.forScale returns null for the font scale, a
            // LinearScaleConverter with the same scale is used instead. For example, a scale of
            // 1.3 with no entry gives LinearScaleConverter(1.3).
            val density = context.resources.displayMetrics.density
            val fontScale = context.resources.configuration.fontScale
            return ScaledDensity(
                density,
                fontScale,
                ScaleConverters.forScale(fontScale) ?: LinearScaleConverter(fontScale),
            )
        }

        @JvmStatic
        fun createFont(resId: Int): c0_2 = c0_2(
            resId,
            u_2.p,
            androidx.compose.ui.text.font.t_2(),
        )

        @JvmStatic
        fun createExtractedText(value: a0_2): ExtractedText {
            // For the same input this gives the same ExtractedText as toExtractedText.
            val extractedText = ExtractedText()
            val text: String = value.a.text
            extractedText.text = text
            extractedText.startOffset = 0
            extractedText.partialEndOffset = text.length
            extractedText.partialStartOffset = -1
            extractedText.selectionStart = WorkStateConverter.start(value.b)
            extractedText.selectionEnd = WorkStateConverter.end(value.b)
            // 1 marks single-line text
            extractedText.flags = if (!TextUtilsKt.contains(value.a.text, '\n')) 1 else 0
            return extractedText
        }

        //region precondition
        /**
         * Throws an [IllegalArgumentException] if [condition] is false.
         */
        @JvmStatic
        fun checkArgumentMessage(
            errorMessage: String?,
            condition: Boolean,
        ) {
            if (!condition) {
                // Kotlin's toString on a null String gives "null", so a null errorMessage yields
                // the message "null".
                throw IllegalArgumentException(errorMessage.toString())
            }
        }

        /**
         * Throws an [IllegalArgumentException] if [condition] is false.
         */
        @JvmStatic
        fun checkArgument(condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException()
            }
        }

        /**
         * Throws an [IllegalArgumentException] if [value] is not between [from] and [to].
         */
        @JvmStatic
        fun checkInRange(
            name: String,
            value: Int,
            from: Int,
            to: Int,
        ) {
            // Both bounds are inclusive. With from 0 and to 10, the values 0 and 10 pass, -1 is
            // too low and 11 is too high. If from is greater than to, every value throws.
            if (value < from) {
                throw IllegalArgumentException(
                    "$name is out of range of [$from, $to] (too low)",
                )
            }
            if (value > to) {
                throw IllegalArgumentException(
                    "$name is out of range of [$from, $to] (too high)",
                )
            }
        }

        /**
         * Throws an [IllegalArgumentException] if [value] is negative.
         */
        @JvmStatic
        fun checkNotNegative(value: Int) {
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        /**
         * Throws an [NullPointerException] if [obj] is null.
         */
        @JvmStatic
        fun checkNotNull(
            obj: Any?,
            errorMessage: String?,
        ) {
            if (obj == null) {
                // As in checkArgumentMessage, a null errorMessage becomes the text "null".
                throw NullPointerException(errorMessage.toString())
            }
        }

        /**
         * Throws an [IllegalStateException] if [condition] is false.
         */
        @JvmStatic
        fun checkState(errorMessage: String?, condition: Boolean) {
            if (!condition) {
                // Here the message is passed as is, so a null errorMessage leaves the exception
                // without a message.
                throw IllegalStateException(errorMessage)
            }
        }
        //endregion precondition

        /**
         * Orders two packed anchors: by the start flag first, then by their x coordinate.
         */
        @JvmStatic
        fun compareAnchors(
            anchor1: Long,
            anchor2: Long,
        ): Int {
            // Bit 0 decides first: an anchor with the start flag sorts before one without it,
            // whatever their x values.
            val isStart = isStartFlag(anchor1)
            if (isStart != isStartFlag(anchor2)) {
                return if (isStart) -1 else 1
            }
            // The sign of the x difference gives -1, 0 or 1.
            val direction = kotlin.math.sign(unpackX(anchor1) - unpackX(anchor2)).toInt()
            // The x order is used when either x is negative or both anchors share the RTL bit.
            // Otherwise the RTL anchor sorts first. For example, flags 0b11 against 0b01 with
            // non-negative x return -1.
            if (minOf(unpackX(anchor1), unpackX(anchor2)) < 0f || isRtl(anchor1) == isRtl(anchor2)) {
                return direction
            }
            return if (isRtl(anchor1)) -1 else 1
        }

        @JvmStatic
        fun areEqual(v1: Any?, v2: Any?): Boolean {
            // This uses equals and is null-safe: two nulls are equal, and null against a value is
            // not.
            return v1 == v2
        }

        /**
         * Halves both float halves of a packed pair of floats.
         */
        @JvmStatic
        fun divideByTwo(packed: Long): Long {
            // x sits in the upper 32 bits and y in the lower 32, as in unpackX.
            val x = Float.fromBits((packed shr 32).toInt()) / 2.0f
            val y = Float.fromBits((packed and 0xffffffffL).toInt()) / 2.0f
            val xBits = x.toRawBits().toLong()
            // The y bits are masked because toLong sign-extends negative Ints. For example, y =
            // -1f has raw bits 0xBF800000, and without the mask they would fill the upper half and
            // overwrite x.
            return (y.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32)
        }

        //region views
        @JvmStatic
        fun getViewName(view: KeyEvent.Callback?): String? {
            // A null view gives null. Classes without a canonical name, such as anonymous or local
            // ones, fall back to the simple name.
            return view?.let { it.javaClass.canonicalName ?: it.javaClass.simpleName }
        }
        //endregion views

        /** The float stored in the upper 32 bits of [packed]. */
        @JvmStatic
        fun unpackX(packed: Long): Float {
            // toInt keeps only the low 32 bits of the shifted value, so the sign bits brought in
            // by shr do not matter.
            return Float.fromBits((packed shr 32).toInt())
        }

        @JvmStatic
        fun getQTeslaName(securityCategory: Int): String {
            // Only categories 5 and 6 are accepted: 5 maps to "qTESLA-p-I" and 6 to
            // "qTESLA-p-III". Any other value throws IllegalArgumentException.
            if (securityCategory != 5) {
                if (securityCategory != 6) {
                    throw IllegalArgumentException(
                        androidx.activity.i_2.e(securityCategory, "unknown security category: "),
                    )
                }
                return "qTESLA-p-III"
            }
            return "qTESLA-p-I"
        }

        /**
         * The direction of the run at [offset] when a neighbouring character is on the same line,
         * else (an empty line or empty text) the paragraph direction.
         */
        @JvmStatic
        fun getDirectionAt(
            layoutResult: TextLayoutResult,
            offset: Int,
        ): ResolvedTextDirection {
            val layoutInput = layoutResult.layoutInput
            val paragraphLayout = layoutResult.paragraphLayout
            // Empty text goes straight to the paragraph direction.
            if (layoutInput.text.text.length != 0) {
                // Because && binds tighter than ||, the condition reads (has a previous character
                // on this line) or (has a next character on this line). For example, in "a\n\nb"
                // offset 2 sits alone on the empty middle line, so the paragraph direction is
                // returned.
                val line = paragraphLayout.getLineForOffset(offset)
                // Offset 0 has no previous character and an offset equal to the text length has no
                // next one. Those neighbours are skipped, and the run direction is used only when a
                // neighbour shares the line.
                if (offset != 0 && line == paragraphLayout.getLineForOffset(offset - 1) ||
                    offset != layoutResult.layoutInput.text.text.length &&
                    line == paragraphLayout.getLineForOffset(offset + 1)
                ) {
                    return layoutResult.getBidiRunDirection(offset)
                }
            }
            return layoutResult.getParagraphDirection(offset)
        }

        /** Whether bit 1 of [packed] is set. */
        @JvmStatic
        fun isRtl(packed: Long): Boolean {
            // Together with unpackX and isStartFlag, this reads the packed anchor layout that
            // compareAnchors relies on.
            return (packed and 2L) != 0L
        }

        /** Whether bit 0 of [packed] is set. */
        @JvmStatic
        fun isStartFlag(packed: Long): Boolean {
            return (packed and 1L) != 0L
        }
    }

    fun toCardFlowData(item: Item): MGCardFlowData {
        // The six item fields are passed in the constructor's argument order.
        return MGCardFlowData(
            item.invitationId,
            item.inventoryCode,
            item.sc,
            item.packageReference,
            item.inventoryId,
            item.hu,
        )
    }

    override fun a(reason: DiscardReason?, category: DataCategory?) {
    }

    override fun b(reason: DiscardReason?, binder: DependencyBinder?) {
    }

    override fun e(reason: DiscardReason?, category: DataCategory?, quantity: Long) {
    }

    /**
     * Throws if value is null or of any type other than zboe.
     */
    override fun f(value: Any?): String {
        return (value as zboe).c
    }

    override fun i(reason: DiscardReason?, item: q3_2?) {
    }

    override fun j(binder: DependencyBinder): DependencyBinder {
        // Returns the same binder unchanged.
        return binder
    }

    override fun create(locator: ServiceLocator): Any {
        // Each call creates a new ServiceHolder around the WitnessViewState fetched from the
        // locator.
        return ServiceHolder(locator.get(WitnessViewState::class.java))
    }
}
