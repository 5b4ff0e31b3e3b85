/*
 * Converts card items, unit entities and beneficiary records into the types the flows and storage
 * use, and updates an immutable CardCollectionState as boxes and payment instruments are added or
 * removed. It also holds helpers for Bundles, Compose styling and test tags, polymorphic
 * serializer lookup, a reader for a mapped binary metadata table and an undispatched coroutine
 * starter. An instance serves as both an slf4j logger factory and a Firebase component factory,
 * and factoryId decides what create returns. All other members sit in the companion as @JvmStatic
 * functions, so Java calls them as static methods. The three CardCollectionState extensions follow
 * one pattern: copy each collection into a mutable set, edit the copies, then rebuild the state
 * through its with* methods, so duplicates collapse and first-seen order is kept.
 */
package app.mapping

import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutIdParentData
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import beneficiaries.Beneficiary
import beneficiaries.HouseholdMembership
import boxes.BoxEntry
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import dates.currentTimestamp
import distribution.CardCollectionState
import entities.BeneficiaryDataModel
import app.distribution.model2.BeneficiaryWithCards
import app.distribution.model2.UnitEntity
import io.sentry.hints.m_2
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.security.MessageDigest
import java.util.UUID
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.b0_2
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import lc.q_2
import org.slf4j.ILoggerFactory
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import org.slf4j.helpers.NOPLogger
import pl.velvenix.domain.common.types.UnitType
import pl.velvenix.domain.common.units.models.Unit
import pl.velvenix.database.types.UnitTypeEntity
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.main.MainState
import pl.velvenix.wfppit.mvvm.MessageDisplayer
import pl.velvenix.wfppit.mvvm.showMessage
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFCardFlowData
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGCardFlowData
import cgcards.Item as CgItem
import bfcards.Item as BfItem

/**
 * factoryId affects only create(); getLogger returns the same result for every instance.
 */
class DomainMapper(val factoryId: Int) : ILoggerFactory, ComponentFactory<Any> {

    override fun getLogger(name: String): Logger {
        // Every logger name gets the no-operation logger, so anything logged through this factory
        // is discarded; loggerFor below goes through LoggerFactory instead.
        return NOPLogger.NOP_LOGGER
    }

    override fun create(container: ComponentContainer): Any {
        // With factoryId 21 the container is not touched at all.
        return when (factoryId) {
            21 -> ta.h()
            else -> {
                // The value fetched here is not used, but the lookup still runs, so the container
                // must be able to supply ta.a_2 for any factoryId other than 21.
                container.get(ta.a_2::class.java)
                ta.b_2()
            }
        }
    }

    fun toCgCardFlow(item: CgItem): CGCardFlowData {
        // A null cardNumber or distributionId stops the mapping with a plain Exception instead of
        // producing a partial CGCardFlowData.
        return CGCardFlowData(
            item.householdId,
            item.backendId,
            item.cardNumber ?: throw Exception("CG scopecardnumber can not be null for scopecard"),
            item.campaignId,
            item.distributionId
                ?: throw Exception("CG householdId can not be null for scopecards"),
            item.isFrozen
        )
    }

    fun toBfCardFlow(item: BfItem): BFCardFlowData {
        // Passes every field through unchanged with no null checks, unlike the CG variant above.
        return BFCardFlowData(
            item.householdId,
            item.backendId,
            item.cardNumber,
            item.campaignId,
            item.collectedPaperVoucherId,
            item.paperVoucherId
        )
    }

    // Name-based UUID built from the hex form of the SHA-1 digest of the value
    fun toNameUuid(value: String): String {
        // toByteArray uses UTF-8, so equal strings always give the same digest and therefore the
        // same UUID.
        val digest = MessageDigest.getInstance("SHA-1").digest(value.toByteArray())
        var hex = ""
        for (byte in digest) {
            // %02x turns each signed byte into exactly two lowercase hex digits (-1 gives "ff"),
            // so the 20-byte digest becomes a 40-character string.
            hex += String.format("%02x", byte)
        }
        // nameUUIDFromBytes hashes that hex text with MD5 and returns a version 3 UUID, so the
        // SHA-1 step only fixes the input that is hashed.
        return UUID.nameUUIDFromBytes(hex.toByteArray()).toString()
    }

    companion object {
        @JvmField
        var mainState: MainState? = null

        @JvmStatic
        fun toUnit(entity: UnitEntity): Unit {
            return Unit(
                id = entity.id,
                name = entity.name,
                type = entity.type.toUnitType(),
                isInternal = entity.isInternal
            )
        }

        @JvmStatic
        fun UnitTypeEntity.toUnitType(): UnitType {
            return when (this) {
                UnitTypeEntity.MAIN -> UnitType.MAIN
                UnitTypeEntity.IT -> UnitType.IT
                UnitTypeEntity.PROGRAMME -> UnitType.PROGRAMME
                UnitTypeEntity.FINANCE -> UnitType.FINANCE
                UnitTypeEntity.CP -> UnitType.CP
                UnitTypeEntity.SUPPLY_CHAIN -> UnitType.SUPPLY_CHAIN
                UnitTypeEntity.PROCUREMENT -> UnitType.PROCUREMENT
            }
        }

        @JvmStatic
        fun toHouseholdModel(beneficiaryWithCards: BeneficiaryWithCards): Beneficiary {
            val beneficiary = beneficiaryWithCards.beneficiary
            val beneficiaryCards = beneficiaryWithCards.beneficiaryCards

            return Beneficiary(
                id = beneficiary.id,
                beneficiaryCardNumber = beneficiary.beneficiaryCardNumber,
                language = beneficiary.language,
                originDistributionId = beneficiary.originDistributionId,
                recipientId = beneficiary.recipientId,
                householdName = beneficiary.householdName
                    ?: throw IllegalArgumentException("Household Name can not be null"),
                realHouseholdId = beneficiary.realHouseholdId
                    ?: throw IllegalArgumentException("Real Household ID can not be null"),
                specificNeeds = beneficiary.specificNeeds,
                collectedPaperVoucherIds = beneficiary.collectedPaperVoucherIds,
                isPaperVoucher = beneficiary.isPaperVoucher,
                householdMemberships = beneficiaryCards.map {
                    HouseholdMembership(
                        beneficiaryCardNumber = it.beneficiaryCardNumber,
                        householdName = it.householdName
                            ?: throw IllegalArgumentException("Household Name can not be null"),
                        realHouseholdId = it.realHouseholdId
                            ?: throw IllegalArgumentException("Real Household ID can not be null"),
                    )
                },
            )
        }

        @JvmStatic
        fun Beneficiary.toDataModel(): BeneficiaryDataModel {
            // householdMemberships is not copied, so a round trip through this model drops card
            // memberships.
            return BeneficiaryDataModel(
                id = this.id,
                beneficiaryCardNumber = this.beneficiaryCardNumber,
                language = this.language,
                originDistributionId = this.originDistributionId,
                recipientId = this.recipientId,
                householdName = this.householdName,
                realHouseholdId = this.realHouseholdId,
                specificNeeds = this.specificNeeds,
                isPaperVoucher = this.isPaperVoucher,
                collectedPaperVoucherIds = this.collectedPaperVoucherIds,
            )
        }

        @JvmStatic
        fun bundleToMap(bundle: Bundle): Map<String, Any?> {
            // The size is only a capacity hint; values go in as stored, nulls included, in the
            // order of keySet.
            return buildMap(bundle.size()) {
                for (key in bundle.keySet()) {
                    @Suppress("DEPRECATION")
                    put(key, bundle.get(key))
                }
            }
        }

        // Multiplies the base value depending on the size range and caps the result at 10000
        @JvmStatic
        fun scaleLimit(size: Long, base: Int): Int {
            var limit = base
            if (size in 0L..10000L) {
                // The range checks run in order, so a boundary size goes to the first range that
                // holds it: 10000 gets ×10 and 20000 gets ×5. A negative size or one above 30000
                // leaves base unchanged. For example, (5000, 300) gives 3000, (15000, 3000) gives
                // 15000 capped to 10000, and (25000, 50) gives 100.
                limit *= 10
            } else if (size in 10000L..20000L) {
                limit *= 5
            } else if (size in 20000L..30000L) {
                limit *= 2
            }
            return if (limit > 10000) 10000 else limit
        }

        @Composable
        @JvmStatic
        fun ProvideContentStyle(
            contentColor: Color,
            textStyle: TextStyle,
            content: @Composable () -> kotlin.Unit
        ) {
            // merge lets the fields set in textStyle override the ambient style while unset fields
            // keep the current values.
            val mergedStyle = LocalTextStyle.current.merge(textStyle)
            CompositionLocalProvider(
                LocalContentColor provides contentColor,
                LocalTextStyle provides mergedStyle,
                content = content
            )
        }

        @JvmStatic
        inline fun <T : Box> CardCollectionState.addBoxItems(
            list: List<T>,
            messenger: MessageDisplayer
        ): CardCollectionState {
            // The copies keep the receiver's collections untouched; the result is a new state
            // built from them.
            val paymentInstruments = this.paymentInstruments.toMutableSet()
            val collectedWombitIds = this.getIds().toMutableSet()
            val collectedWombitVouchersForHousehold =
                this.collectedWombitVouchersForHousehold.toMutableSet()
            val uncollectedVoucherNumbers = this.uncollectedVoucherNumbers.toMutableSet()

            val itemsToApply = list.flatMap { it.paymentInstruments }
            val timestamp = currentTimestamp()

            // The whole batch is applied or none of it is: one instrument from any box that is
            // already present blocks every box in the list.
            val alreadySelectedItems =
                paymentInstruments.intersect(itemsToApply)

            if (alreadySelectedItems.isEmpty()) {
                paymentInstruments.addAll(itemsToApply)
                // Box serial numbers go into the ids set, and each box also gets a BoxEntry
                // stamped with the same timestamp and an empty voucher list.
                collectedWombitIds.addAll(list.map { it.serialNumber })
                collectedWombitVouchersForHousehold.addAll(
                    list.map { box ->
                        BoxEntry(
                            boxSerialNumber = box.serialNumber,
                            collectedAt = timestamp,
                            collectedVoucherNumbers = ArrayList()
                        )
                    }
                )
                // collectedVoucherNumbers is left alone here; only the uncollected set loses the
                // boxes' voucher numbers.
                uncollectedVoucherNumbers.removeAll(itemsToApply.map { it.voucherNumber })
            } else {
                // Show info about already selected items
                messenger.showMessage(R.string.some_items_are_already_is_in_list)
            }

            // In the rejected branch this still returns a rebuilt state with the same contents.
            return this.withPaymentInstruments(paymentInstruments.toList())
                .withIds(collectedWombitIds.toList())
                .withCollectedWombitVouchersForHousehold(collectedWombitVouchersForHousehold.toList())
                .withUncollectedVoucherNumbers(uncollectedVoucherNumbers.toList())
        }

        @JvmStatic
        fun CardCollectionState.addInstruments(
            list: List<PaymentInstrument>,
            messenger: MessageDisplayer
        ): CardCollectionState {
            val paymentInstruments = this.paymentInstruments.toMutableSet()
            val collectedWombitIds = this.getIds().toMutableSet()
            val collectedVoucherNumbers =
                this.collectedVoucherNumbers.toMutableSet()
            val uncollectedVoucherNumbers = this.uncollectedVoucherNumbers.toMutableSet()

            // Unlike addBoxItems, overlap only produces a message; the list is still added below,
            // and the set drops exact duplicates.
            val alreadySelectedItems = paymentInstruments.intersect(list)

            if (alreadySelectedItems.isNotEmpty()) {
                // Show info about already selected items
                messenger.showMessage(R.string.some_items_are_already_is_in_list)
            }

            paymentInstruments.addAll(list)

            // Only instruments whose boxSerialNumber is not yet in the ids set add their voucher
            // numbers. For example, with ids {"BX1"} and instruments (BX1, 10) and (BX2, 11), only
            // 11 is added to ids and collected and removed from uncollected.
            val numbers = list.filter { it.boxSerialNumber !in collectedWombitIds }.map { it.voucherNumber }
            collectedWombitIds.addAll(numbers)
            collectedVoucherNumbers.addAll(numbers)
            uncollectedVoucherNumbers.removeAll(numbers)

            return this.withPaymentInstruments(paymentInstruments.toList())
                .withIds(collectedWombitIds.toList())
                .withCollectedVoucherNumbers(collectedVoucherNumbers.toList())
                .withUncollectedVoucherNumbers(uncollectedVoucherNumbers.toList())
        }

        @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
        @JvmStatic
        fun <T : Any> AbstractPolymorphicSerializer<T>.findDeserializer(
            decoder: CompositeDecoder,
            className: String?
        ): DeserializationStrategy<T> {
            // The class name is resolved through the decoder's serializers module first; qj.b_2.h
            // is reached only when the module has nothing registered for it.
            return decoder.serializersModule.getPolymorphic(baseClass, className)
                ?: qj.b_2.h(baseClass, className)
        }

        @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
        @JvmStatic
        fun <T : Any> AbstractPolymorphicSerializer<T>.findSerializer(
            encoder: Encoder,
            value: T
        ): SerializationStrategy<T> {
            return encoder.serializersModule.getPolymorphic(baseClass, value)
                ?: run {
                    val subClass = value::class
                    // simpleName is null for anonymous classes, so toString() then stands in as
                    // the name given to the fallback.
                    qj.b_2.h(baseClass, subClass.simpleName ?: subClass.toString())
                }
        }

        // Three digits between "BX" and "-", or the whole text when there is no such part
        @JvmStatic
        fun extractBoxNumber(text: String?): String? {
            // text.toString() turns null into "null", which cannot match, so null input returns
            // null. For example, "BX123-45" gives "123", and "BX1234-5" gives the whole text
            // because "234" is not preceded by "BX".
            val match = Regex("(?<=BX)(\\d{3})(?=-)").find(text.toString())
            return match?.value ?: text
        }

        @JvmStatic
        fun getRequiredInt(key: String, bundle: Bundle): Int {
            // Int.MIN_VALUE can also be a real stored value, so a second read with a different
            // default tells the cases apart. Only a key that returns both defaults is absent or
            // not an int.
            val value = bundle.getInt(key, Int.MIN_VALUE)
            if (value == Int.MIN_VALUE && bundle.getInt(key, Int.MAX_VALUE) == Int.MAX_VALUE) {
                // value is still Int.MIN_VALUE here, and it is returned if m_2.u comes back.
                m_2.u(key)
            }
            return value
        }

        @JvmStatic
        fun String.takeLastChars(count: Int): String {
            // For example, "abcdef" with count 2 gives "ef"; a count of zero gives "", and a count
            // equal to or above the length gives the string itself.
            if (length > count) {
                return substring(length - count, length)
            }
            return this
        }

        @JvmStatic
        fun layoutIdOf(measurable: Measurable): Any? {
            // Null when the measurable carries no LayoutIdParentData, that is, no layoutId
            // modifier.
            val parentData = measurable.parentData as? LayoutIdParentData
            return parentData?.layoutId
        }

        @JvmStatic
        fun loggerFor(clazz: Class<*>): Logger {
            return LoggerFactory.getLogger(clazz)
        }

        @JvmStatic
        fun getRequiredBundle(key: String, bundle: Bundle): Bundle {
            // getBundle returns null for a missing key or a non-Bundle value, and in both cases
            // the key goes to m_2.u.
            return bundle.getBundle(key) ?: m_2.u(key)
        }

        @JvmStatic
        fun getRequiredBundleList(key: String, bundle: Bundle): ArrayList<Bundle> {
            val clazz = Bundle::class.java
            // API 34 and above use the class-checked overload; older versions fall back to the
            // deprecated untyped one.
            val list = if (Build.VERSION.SDK_INT >= 34) {
                bundle.getParcelableArrayList(key, clazz)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelableArrayList<Bundle>(key)
            }
            return list ?: m_2.u(key)
        }

        // Marks the first occurrence of the query with a background color
        @JvmStatic
        fun highlight(text: String, color: Int, query: String): SpannableString {
            val spannable = SpannableString(text)
            // The search is case-sensitive and covers only the first hit. For example, "apple pie"
            // with "pie" gives start 6 and end 9, and the span covers [6, 9).
            val start = text.indexOf(query)
            if (start != -1) {
                val end = query.length + start
                spannable.setSpan(BackgroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return spannable
        }

        @Suppress("DEPRECATION")
        @JvmStatic
        fun isNullValue(key: String, bundle: Bundle): Boolean {
            // containsKey is needed because get returns null both for a missing key and for a key
            // stored with null; only the second case counts as true.
            return bundle.containsKey(key) && bundle.get(key) == null
        }

        @JvmStatic
        fun matchesPattern(text: String?, regex: String): Boolean {
            if (text != null) {
                // find succeeds on any matching substring, not only a whole-string match, and the
                // pattern is compiled again on each call. A null text is always false.
                val match = Regex(regex).find(text.toString())
                if (match?.value != null) {
                    return true
                }
            }
            return false
        }

        @OptIn(ExperimentalComposeUiApi::class)
        @JvmStatic
        fun Modifier.withTestTag(tag: String): Modifier {
            // testTagsAsResourceId lets UI Automator see the tag as a resource id;
            // mergeDescendants = false keeps child semantics separate.
            return semantics(mergeDescendants = false) { testTagsAsResourceId = true }.testTag(tag)
        }

        // Replaces all but the last three characters with '*'
        @JvmStatic
        fun String.masked(): String {
            // For example, "123456" becomes "***456", while strings of three or fewer characters
            // stay as they are.
            if (length <= 3) {
                return this
            }
            return "*".repeat(length - 3) + takeLast(3)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readMetadata(mappedBuffer: MappedByteBuffer): p4.b_2 {
            // duplicate gives its own position and byte order, so the caller's buffer position is
            // left as it was.
            val buffer = mappedBuffer.duplicate()
            buffer.order(ByteOrder.BIG_ENDIAN)
            (buffer as Buffer).position(buffer.position() + 4)
            // After skipping 4 bytes, reads the table count as an unsigned 16-bit value; more than
            // 100 is rejected before 6 more header bytes are skipped.
            val tableCount = buffer.short.toInt() and 0xffff
            if (tableCount > 100) {
                throw IOException("Cannot read metadata.")
            }
            (buffer as Buffer).position(buffer.position() + 6)
            var metaOffset = -1L
            for (index in 0 until tableCount) {
                // Each 16-byte record is read as a tag, 4 skipped bytes, an unsigned 32-bit offset
                // and 4 more skipped bytes. The loop stops at the first matching tag.
                val tag = buffer.int
                (buffer as Buffer).position(buffer.position() + 4)
                val offset = buffer.int.toLong() and 0xffffffffL
                (buffer as Buffer).position(buffer.position() + 4)
                // 'meta' table
                if (tag == 1835365473) {
                    metaOffset = offset
                    break
                }
            }
            // The first position step moves exactly to metaOffset. The second skips 12 bytes
            // before the unsigned count of entries.
            if (metaOffset != -1L) {
                (buffer as Buffer).position(buffer.position() + (metaOffset - buffer.position()).toInt())
                (buffer as Buffer).position(buffer.position() + 12)
                val groupCount = buffer.int.toLong() and 0xffffffffL
                var group = 0
                while (group < groupCount) {
                    val tag = buffer.int
                    val offset = buffer.int.toLong() and 0xffffffffL
                    // Each entry is three ints: a tag, an offset measured from the start of the
                    // table, and a third value that is read and ignored.
                    buffer.int
                    // 'Emji' or 'emji' entry
                    if (tag != 1164798569 && tag != 1701669481) {
                        group++
                        continue
                    }
                    (buffer as Buffer).position((offset + metaOffset).toInt())
                    val metadata = p4.b_2()
                    // From here the data is read little-endian: the int at the current position is
                    // a relative offset to the root, and the int at the root is subtracted from it
                    // to get a second position.
                    buffer.order(ByteOrder.LITTLE_ENDIAN)
                    val rootPosition = buffer.position() + buffer.getInt(buffer.position())
                    // Stores the buffer, the root position, the derived position and the 16-bit
                    // value read at that position into the new object, then returns after the
                    // first matching entry.
                    metadata.b = buffer
                    metadata.a = rootPosition
                    metadata.c = rootPosition - buffer.getInt(rootPosition)
                    metadata.d = metadata.b.getShort(metadata.c).toInt()
                    return metadata
                }
            }
            // Reached when no table record matches or none of its entries carry either tag.
            throw IOException("Cannot read metadata.")
        }

        @JvmStatic
        fun CardCollectionState.removeInstrument(
            paymentInstrument: PaymentInstrument,
        ): CardCollectionState {
            val paymentInstruments = this.paymentInstruments.toMutableSet()
            val collectedWombitIds = this.getIds().toMutableSet()
            val uncollectedVoucherNumbers = this.uncollectedVoucherNumbers.toMutableSet()
            val collectedVoucherNumbers =
                this.collectedVoucherNumbers.toMutableSet()
            val collectedWombitVouchersForHousehold =
                this.collectedWombitVouchersForHousehold.toMutableSet()

            paymentInstruments.remove(paymentInstrument)
            val voucherNumber = paymentInstrument.voucherNumber
            collectedVoucherNumbers.remove(voucherNumber)
            // Finds the box entry for the removed instrument's box, if any, by serial number.
            val removedWombitVoucher = collectedWombitVouchersForHousehold
                .firstOrNull { it.boxSerialNumber == paymentInstrument.boxSerialNumber }

            if (removedWombitVoucher != null) {
                // The voucher number is appended to the entry object itself, which is the same
                // object held by the receiver's collection, because toMutableSet copies only the
                // set and not its elements.
                removedWombitVoucher.collectedVoucherNumbers.add(voucherNumber)

                val wombitBoxesStillPresleentInBeneficiaryList = if (paymentInstruments.isNotEmpty()) {
                    paymentInstruments.any { it.boxSerialNumber == removedWombitVoucher.boxSerialNumber }
                } else {
                    false
                }

                if (!wombitBoxesStillPresleentInBeneficiaryList) {
                    // The box entry is dropped only when no remaining instrument shares its serial
                    // number.
                    collectedWombitVouchersForHousehold.removeIf { it == removedWombitVoucher }
                }
            }

            // A voucher number found among the ids is simply removed from them; any other number
            // goes back to the uncollected set.
            if (collectedWombitIds.contains(voucherNumber)) {
                collectedWombitIds.remove(voucherNumber)
            } else {
                uncollectedVoucherNumbers.add(voucherNumber)
            }

            return this.withPaymentInstruments(paymentInstruments.toList())
                .withIds(collectedWombitIds.toList())
                .withCollectedVoucherNumbers(collectedVoucherNumbers.toList())
                .withCollectedWombitVouchersForHousehold(collectedWombitVouchersForHousehold.toList())
                .withUncollectedVoucherNumbers(uncollectedVoucherNumbers.toList())
        }

        // Starts the block in the current thread; a timeout of this coroutine itself is only rethrown when alwaysThrow is set
        @JvmStatic
        fun <T, R> runUndispatched(
            coroutine: q_2<T>,
            alwaysThrow: Boolean,
            receiver: R,
            block: suspend R.() -> T
        ): Any? {
            val result: Any? = try {
                // The block runs in this thread with coroutine as its continuation, so it returns
                // either its value or COROUTINE_SUSPENDED.
                block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
            } catch (e: DispatchException) {
                // For a DispatchException, its cause is wrapped and passed to coroutine.X, and
                // then the cause is rethrown.
                coroutine.X(kotlinx.coroutines.r_2(e.cause, false))
                throw e.cause
            } catch (e: Throwable) {
                // Any other throwable becomes the result itself, wrapped in r_2, instead of
                // leaving this function.
                kotlinx.coroutines.r_2(e, false)
            }
            if (result === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            // When the block finishes without suspending, its result goes to coroutine.Y. If that
            // returns b0_2.b, the caller also receives COROUTINE_SUSPENDED.
            val state = coroutine.Y(result)
            if (state === b0_2.b) {
                return COROUTINE_SUSPENDED
            }
            coroutine.n0()
            if (state is kotlinx.coroutines.r_2) {
                if (!alwaysThrow) {
                    val cause = state.a
                    // The exception is ignored only when it is a TimeoutCancellationException
                    // whose c field is this coroutine. In that case the block's own outcome wins:
                    // its wrapped exception is thrown, or its value is returned.
                    if (cause is TimeoutCancellationException && cause.c === coroutine) {
                        if (result is kotlinx.coroutines.r_2) {
                            throw result.a
                        }
                        return result
                    }
                }
                throw state.a
            }
            // A state that is not an r_2 is passed through b0_2.i before it is returned.
            return b0_2.i(state)
        }

        // Int.MAX_VALUE stands for no limit and is returned unchanged
        @JvmStatic
        fun subtractFromLimit(limit: Int, amount: Int): Int {
            if (limit == Int.MAX_VALUE) {
                return limit
            }
            val remaining = limit - amount
            // The result is clamped at zero. For example, (10, 3) gives 7 and (10, 15) gives 0.
            return if (remaining < 0) 0 else remaining
        }
    }
}
