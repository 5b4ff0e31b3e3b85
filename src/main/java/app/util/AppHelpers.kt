/*
 * Turns stored, scanned and network data into the app's own models and byte formats. buildLimits
 * picks three pack limits from a Status ordinal and a household size. The mapper methods copy
 * fields between card, beneficiary, verification and distribution-item models, and they throw when
 * a required nullable field is missing. The rest are stateless helpers: little-endian integers,
 * exact inflate and deflate, optional class loading, pairs of floats packed into one Long,
 * fragment injection, and building a PublicKeyInfo from each supported key type. The companion
 * members share no state, so they can be called in any order.
 */
package app.util

import android.util.Log
import androidx.fragment.app.Fragment
import app.converter.ConverterManager
import app.distribution.model.DistributionItem
import app.distribution.model2.Beneficiary2
import app.distribution.model2.BeneficiaryWithCards
import app.distribution.model2.ItemEntity
import app.distribution.model2.VerificationResult2
import app.lns.PackAllocation
import app.lns.PackInfo
import app.witness2.CFItem
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.c5_2
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbnx
import converters.BoxTabConverter
import converters.ItemPhaseConverter
import coroutines.restoreThreadContext
import coroutines.updateThreadContext
import crypto.BeneficiaryDocumentMapper
import digestkeys.DigestPublicKey
import encoding.BitData
import formatting.toStringAsFixed
import geometry.Bounds
import groupkeys.GroupPublicKey
import injection.InjectorProvider
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.math.BigDecimal
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import java.util.zip.Inflater
import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import jo.models.JOItem
import keyinfo.AlgorithmId
import keyinfo.PublicKeyInfo
import keyspecs.DigestParameters
import keyspecs.GroupKeyData
import keyspecs.KeyAlgorithms
import keyspecs.MultiPairKeyData
import keyspecs.MultiPairParameters
import keyspecs.PairKeyData
import keyspecs.PairParameters
import keyutil.KeyIdentifiers
import pairkeys.KeyBytes
import pairkeys.MultiPairPublicKey
import pairkeys.PairPublicKey
import pairoids.PairIdentifiers
import paramkeys.ParameterPublicKey
import pl.velvenix.database.types.ItemSubTypeEntity
import pl.velvenix.domain.common.types.ItemSubType
import pl.velvenix.wfppit.domain.model.Status
import pl.velvenix.wfppit.ui.countries.cf.pridatia.CFCardFlowData
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.JOPinFlowData
import plainkeys.PlainPublicKey
import dalvalin.TEBeneficiary
import dalvalin.TEHouseholdMembership
import evritra.EvriTraResultData
import treekeys.MultiLevelPublicKey
import treekeys.TreePublicKey
import treeoids.TreeIdentifiers
import vision.ImageFrame

/**
 * Instance members use no fields. Each call depends only on its arguments.
 */
class AppHelpers : io.sentry.hints.k_2 {
    /**
     * Builds three PackInfo limits from the household size n and the status ordinal. bagSize is
     * filled only when isImmediateUnlockChecked is true and is null otherwise. bagItemLimit is
     * always set. For example, with n = 3: perPersonTotal = 45, sum = 60, doubledSum = 120 and
     * doubledLimit = 30.
     */
    fun buildLimits(n: Int, lnsStatus: Status, isImmediateUnlockChecked: Boolean): PackAllocation {
        // Constants
        val limitBase = BigDecimal(15)
        // BigDecimal keeps the products exact, and n is widened to Long first.
        val costPerPerson = BigDecimal.valueOf(n.toLong())

        // Product 15n
        val perPersonTotal = limitBase.multiply(costPerPerson)

        // Sum of 15 + 15n
        val sum = limitBase.add(perPersonTotal)

        // Doubled sum: 2 * (15 + 15n)
        val doubledSum = sum.multiply(BigDecimal(2))

        // Doubled limit: 2 * 15
        val doubledLimit = limitBase.multiply(BigDecimal(2))

        // Initialize nullable PackInfo values based on status
        val pack1: PackInfo
        // Each pack is a val assigned exactly once in every branch, so the compiler checks that no
        // branch leaves one unset.
        val pack2: PackInfo
        val pack3: PackInfo

        // Branching on the ordinal ties these cases to the declaration order of Status. Reordering
        // or inserting constants changes which limits apply.
        when (lnsStatus.ordinal) {
            // With n = 3 and the box checked, pack1 gets bagSize 60 and limit 120, pack2 is all
            // zero and pack3 gets bagSize 0 and limit 999.
            0, 1 -> {
                pack1 = PackInfo(
                    bagSize = if (isImmediateUnlockChecked) sum else null,
                    bagItemLimit = doubledSum
                )
                pack2 = PackInfo(
                    bagSize = if (isImmediateUnlockChecked) BigDecimal.ZERO else null,
                    bagItemLimit = BigDecimal.ZERO
                )
                pack3 = PackInfo(
                    bagSize = if (isImmediateUnlockChecked) BigDecimal.ZERO else null,
                    bagItemLimit = BigDecimal(999)
                )
            }

            // The fixed base of 15 is dropped here. With n = 3, pack1 gets bagSize 45 and limit
            // 90.
            2, 3 -> {
                pack1 = PackInfo(
                    bagSize = if (isImmediateUnlockChecked) perPersonTotal else null,
                    bagItemLimit = perPersonTotal.multiply(BigDecimal(2))
                )
                pack2 = PackInfo(
                    bagSize = if (isImmediateUnlockChecked) BigDecimal.ZERO else null,
                    bagItemLimit = BigDecimal.ZERO
                )
                pack3 = PackInfo(
                    bagSize = if (isImmediateUnlockChecked) BigDecimal.ZERO else null,
                    bagItemLimit = BigDecimal(999)
                )
            }

            // This is the same as ordinals 2 and 3, except that pack2 also gets the base. With n =
            // 3, pack2 gets bagSize 15 and limit 30.
            4, 5 -> {
                pack1 = PackInfo(
                    bagSize = if (isImmediateUnlockChecked) perPersonTotal else null,
                    bagItemLimit = perPersonTotal.multiply(BigDecimal(2))
                )
                pack2 = PackInfo(
                    bagSize = if (isImmediateUnlockChecked) limitBase else null,
                    bagItemLimit = doubledLimit
                )
                pack3 = PackInfo(
                    bagSize = if (isImmediateUnlockChecked) BigDecimal.ZERO else null,
                    bagItemLimit = BigDecimal(999)
                )
            }

            // Every bagSize and limit is zero, and n has no effect.
            6 -> {
                pack1 = PackInfo(
                    bagSize = if (isImmediateUnlockChecked) BigDecimal.ZERO else null,
                    bagItemLimit = BigDecimal.ZERO
                )
                pack2 = PackInfo(
                    bagSize = if (isImmediateUnlockChecked) BigDecimal.ZERO else null,
                    bagItemLimit = BigDecimal.ZERO
                )
                pack3 = PackInfo(
                    bagSize = if (isImmediateUnlockChecked) BigDecimal.ZERO else null,
                    bagItemLimit = BigDecimal.ZERO
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }

        // Any ordinal above 6 has already thrown NoWhenBranchMatchedException, so the allocation
        // is only built for ordinals 0 to 6.
        return PackAllocation(pack1, pack2, pack3)
    }

    /**
     * Copies a CF item into card flow data. It throws a plain Exception when scopecardNumber or
     * householdId is null.
     */
    fun toCfCardFlowData(item: CFItem): CFCardFlowData {
        val id = item.id
        val barcode = item.barcode
        // scopecardNumber is checked first, so when both values are null the error names the
        // scopecard number.
        val scopecardNumber = item.scopecardNumber ?: throw Exception("CF scopecardnumber can not be null for scopecard")
        val boxNumber = item.boxNumber
        val householdId = item.householdId ?: throw Exception("CF householdId can not be null for scopecards")
        val lastActionDate = item.lastActionDate

        return CFCardFlowData(
            id = id,
            barcode = barcode,
            scopecardNumber = scopecardNumber,
            boxNumber = boxNumber,
            householdId = householdId,
            lastActionTimeStamp = lastActionDate
        )
    }

    /**
     * Copies a JO item into PIN flow data. Both cardNumber and householdId must be non-null.
     * cardNumber is evaluated first, following the argument order.
     */
    fun toJoPinFlowData(item: JOItem): JOPinFlowData {
        return JOPinFlowData(
            id = item.itemId,
            barcode = item.barcode,
            cardNumber = item.cardNumber ?: throw Exception("JO cardNumber can not be null for bank cards"),
            boxNumber = item.boxNumber,
            householdId = item.householdId ?: throw Exception("JO householdId can not be null for bank cards"),
            lastActionTimeStamp = item.lastActionDate
        )
    }

    companion object {
        /**
         * Builds an ImageFrame from the raw bytes and the metadata in imageInfo.
         */
        fun toInputImage(buffer: ByteBuffer, imageInfo: zbnx): ImageFrame {
            // ByteBuffer.array() returns the whole backing array, ignoring position and limit. It
            // throws if the buffer has no accessible array, such as a direct or read-only buffer.
            val data = buffer.array()
            // Maps n as 1 to 4, 2 to 3 and 3 to 2. Any other value, including 0, becomes 1.
            val rotation = when (imageInfo.n) {
                1 -> 4
                2 -> 3
                3 -> 2
                else -> 1
            }

            val imageMetadata = c5_2(imageInfo.k, imageInfo.m)

            // The value o is multiplied by 1000 as a Long, so the product cannot overflow Int.
            return ImageFrame(
                data, 1000L * imageInfo.o,
                imageMetadata, rotation
            )
        }

        /**
         * Flattens a beneficiary and its household memberships into a TEBeneficiary. It throws
         * IllegalArgumentException if the beneficiary or any membership lacks a household name or
         * real household ID.
         */
        fun toHouseholdModel(various: BeneficiaryWithCards): TEBeneficiary = various.beneficiary.let {
            val beneficiaryId = it.id
            val firstName = it.firstName
            val lastName = it.lastName
            val isMainBeneficiary = it.isMainBeneficiary
            val fullName = it.name
            // householdName is checked before realHouseholdId, so that message wins when both are
            // missing.
            val householdName = it.householdName ?: throw IllegalArgumentException("Household Name can not be null")
            val realHouseholdId = it.realHouseholdId ?: throw IllegalArgumentException("Real Household ID can not be null")
            val householdId = it.householdId
            val idNumber = it.idNumber
            val idType = it.idType
            // Memberships keep their input order. An empty list gives an empty membership list,
            // and the first membership missing a value aborts the whole mapping.
            val householdMemberships = various.householdMemberships.map { membership ->
                TEHouseholdMembership(
                    householdId = membership.householdId,
                    householdName = membership.householdName ?: throw IllegalArgumentException("Household Name can not be null"),
                    realHouseholdId = membership.realHouseholdId ?: throw IllegalArgumentException("Real Household ID can not be null")
                )
            }

            TEBeneficiary(
                id = beneficiaryId,
                firstName = firstName,
                lastName = lastName,
                name = fullName,
                householdName = householdName,
                realHouseholdId = realHouseholdId,
                householdId = householdId,
                idNumber = idNumber,
                idType = idType,
                householdMemberships = householdMemberships,
                isMainBeneficiary = isMainBeneficiary
            )
        }

        /**
         * Copies a verification result into a VerificationResult2. firstName, lastName, status and
         * nationalId are always null because the source carries no such values.
         */
        fun mapToRecord(verification: EvriTraResultData): VerificationResult2 {
            // The source's id becomes eossrId, while databaseId is copied across unchanged.
            return VerificationResult2(
                databaseId = verification.databaseId,
                eossrId = verification.id,
                cycleId = verification.cycleId,
                verificationSiteId = verification.verificationSiteId,
                documentNumber = verification.document,
                cardNumber = verification.cardNumber,
                firstName = null,
                lastName = null,
                verificationType = verification.verificationType,
                result = verification.result,
                reason = verification.reason,
                date = verification.date,
                userId = verification.userId,
                status = null,
                reasonComment = verification.reasonComment,
                last4DigitsOfCardNumber = verification.last4DigitsOfCardNumber,
                cardType = verification.cardType,
                nationalId = null
            )
        }

        /**
         * Copies the beneficiary's fields one by one. Memberships, name and the full-name field
         * are not carried into Beneficiary2.
         */
        fun toDatabaseModel(model: TEBeneficiary): Beneficiary2 {
            return Beneficiary2(
                id = model.id,
                firstName = model.firstName,
                lastName = model.lastName,
                isMainBeneficiary = model.isMainBeneficiary,
                householdId = model.householdId,
                householdName = model.householdName,
                realHouseholdId = model.realHouseholdId,
                idNumber = model.idNumber,
                idType = model.idType,
                distributedItemId = model.distributedItemId
            )
        }

        /**
         * Converts a stored ItemEntity into a DistributionItem. boxTab and phase go through their
         * converters, and the subtype is matched constant by constant.
         */
        fun toItemEntity(item: ItemEntity): DistributionItem {
            return DistributionItem(
                id = item.id,
                boxTab = BoxTabConverter.toBoxTab(item.boxTab),
                barcode = item.barcode,
                scopecardNumber = item.scopecardNumber,
                boxNumber = item.boxNumber,
                caseNumber = item.caseNumber,
                subType = when (item.subType) {
                    // The when is used as an argument, so it must be exhaustive. Adding an
                    // ItemSubTypeEntity constant requires a branch here before the code compiles.
                    ItemSubTypeEntity.BANK_CARD -> ItemSubType.BANK_CARD
                    ItemSubTypeEntity.CARD -> ItemSubType.CARD
                    ItemSubTypeEntity.PIN -> ItemSubType.PIN
                    ItemSubTypeEntity.PLUXEE -> ItemSubType.PLUXEE
                    ItemSubTypeEntity.SCOPECARD -> ItemSubType.SCOPECARD
                    ItemSubTypeEntity.SCOPECARD_LIGHT -> ItemSubType.SCOPECARD_LIGHT
                    ItemSubTypeEntity.SIMCARD -> ItemSubType.SIMCARD
                    ItemSubTypeEntity.ECUADOR_BANK_CARD -> ItemSubType.ECUADOR_BANK_CARD
                    ItemSubTypeEntity.PRIROTRO -> ItemSubType.PRIROTRO
                    ItemSubTypeEntity.VOUCHER -> ItemSubType.VOUCHER
                },
                householdId = item.householdId,
                toOfficeId = item.toOfficeId,
                toUnitId = item.toUnitId,
                lastActionDate = item.lastActionDate,
                phase = ItemPhaseConverter.toItemPhase(item.phase)
            )
        }

        /**
         * Returns a new CopyOnWriteArrayList holding the same processors. Later changes to either
         * list do not affect the other, and a null input gives an empty list.
         */
        fun copyEventProcessors(eventProcessors: CopyOnWriteArrayList<io.sentry.internal.eventprocessor.a_2>?): CopyOnWriteArrayList<io.sentry.internal.eventprocessor.a_2?> {
            val eventProcessorsList: MutableList<io.sentry.internal.eventprocessor.a_2?> = ArrayList()
            // A null input skips the loop, so the result is an empty list rather than null.
            if (eventProcessors != null) {
                for (eventProcessor in eventProcessors) {
                    // Every entry is copied into the new list
                    eventProcessorsList.add(eventProcessor)
                }
            }
            // The entries are collected into an ArrayList first, so the copy-on-write array is
            // built only once.
            return CopyOnWriteArrayList(eventProcessorsList)
        }

        /**
         * Inflates a zlib stream into exactly size bytes. offset is the number of compressed bytes
         * to consume. It fails with IllegalStateException if the stream ends early, if the
         * consumed count does not equal offset, or if the inflater has not finished.
         */
        @Throws(IOException::class)
        fun inflateExact(input: FileInputStream, offset: Int, size: Int): ByteArray {
            // The inflater holds native memory, so the finally block calls end() whether this
            // returns or throws.
            val inflater = Inflater()
            try {
                val result = ByteArray(size)
                // Input is fed in chunks of up to 2048 bytes, and counter adds whole chunks. A
                // chunk that runs past offset leaves counter above it, and the later check rejects
                // that.
                val readBuffer = ByteArray(2048)
                var counter = 0
                var pos = 0
                // The loop also stops once the inflater reports the end of the stream or asks for
                // a preset dictionary. In those cases counter can be below offset, and the check
                // after the loop rejects that.
                while (!inflater.finished() && !inflater.needsDictionary() && counter < offset) {
                    val read = input.read(readBuffer)
                    check(read >= 0) { "Invalid zip data. Stream ended after \$totalBytesRead bytes. Expected $offset bytes" }
                    inflater.setInput(readBuffer, 0, read)
                    try {
                        // pos moves forward by the bytes actually produced. Passing size - pos
                        // keeps the output inside result, so data longer than size cannot overflow
                        // the array.
                        pos += inflater.inflate(result, pos, size - pos)
                        counter += read
                    } catch (e: DataFormatException) {
                        // Only the message of the DataFormatException is kept, and the original
                        // exception is not attached as the cause.
                        throw IllegalStateException(e.message)
                    }
                }
                // Both checks must pass. The compressed length must match exactly and the stream
                // must be complete before the buffer is returned.
                check(counter == offset) { "Didn't read enough bytes during decompression. expected=$offset actual=$counter" }
                check(inflater.finished()) { "Inflater did not finish" }
                return result
            } finally {
                inflater.end()
            }
        }

        /**
         * Reads exactly bufferSize bytes. read() may return fewer than requested, so the loop
         * repeats until the buffer is full.
         */
        @Throws(IOException::class)
        fun readFully(`is`: InputStream, bufferSize: Int): ByteArray {
            val buffer = ByteArray(bufferSize)
            var counter = 0
            // A bufferSize of 0 skips the loop and returns an empty array without touching the
            // stream.
            while (counter < bufferSize) {
                val read: Int = `is`.read(buffer, counter, bufferSize - counter)
                // A return of -1 means end of stream, and check turns it into an
                // IllegalStateException rather than an IOException.
                check(read >= 0) { "Not enough bytes to read: $bufferSize" }
                counter += read
            }
            return buffer
        }

        /**
         * Finds the nearest InjectorProvider and injects the fragment with it. Parent fragments
         * are tried first, nearest first, then the activity, then the application.
         */
        fun injectFragment(fragment: Fragment) {
            var target: InjectorProvider? = null
            var parentCandidate: Fragment? = fragment.parentFragment

            // The walk stops at the first matching ancestor, so an inner provider shadows any
            // outer one.
            while (parentCandidate != null) {
                when (parentCandidate) {
                    is InjectorProvider -> {
                        target = parentCandidate
                        break
                    }
                }
                parentCandidate = parentCandidate.parentFragment
            }

            // The host is consulted only when no parent fragment provides an injector.
            if (target == null) {
                val activity = fragment.activity
                when {
                    activity is InjectorProvider -> {
                        target = activity
                    }
                    // The !! throws NullPointerException if the fragment has no activity, for
                    // example when it is not attached. That happens before the application is
                    // checked.
                    activity!!.application is InjectorProvider -> {
                        target = activity.application as InjectorProvider
                    }
                    else -> {
                        throw IllegalArgumentException(
                            "No injector was found for " + fragment.javaClass.canonicalName
                        )
                    }
                }
            }

            // Logging costs a class-name lookup, so it runs only when debug logging is enabled for
            // this tag.
            if (Log.isLoggable("dagger.android.support", Log.DEBUG)) {
                Log.d(
                    "dagger.android.support",
                    "An injector for " + fragment.javaClass.canonicalName +
                        " was found in " + target.javaClass.canonicalName
                )
            }

            // target is non-null here because every path above either assigns it or throws.
            target.injector().inject(fragment)
        }

        /**
         * Reads byteCount bytes with readFully and combines them least significant byte first. For
         * example, the bytes 0x34, 0x12 give 0x1234.
         */
        @Throws(IOException::class)
        fun readLongLE(`is`: InputStream, byteCount: Int): Long {
            val buffer: ByteArray = readFully(`is`, byteCount)
            var result: Long = 0
            var i: Int = 0
            while (i < byteCount) {
                // The mask with 0xff stops a negative byte from sign-extending into the higher
                // bits. Without it, 0xFF would add -1 instead of 255.
                result += (buffer.get(i).toLong() and 0xffL) shl (8 * i)
                i += 1
            }
            return result
        }

        /**
         * Loads and initialises the named class, and returns null instead of throwing on any
         * failure. With a null logger, failures are returned as null without logging.
         */
        fun loadClassSafely(logger: ILogger?, className: String): Class<*>? {
            try {
                return Class.forName(className)
            } catch (e: ClassNotFoundException) {
                // A missing class is logged at INFO level and has no exception attached.
                logger?.h(SentryLevel.INFO, "Class not available: $className")
            } catch (e: UnsatisfiedLinkError) {
                logger?.log(SentryLevel.ERROR, "Failed to load (UnsatisfiedLinkError) $className", e)
            } catch (e: Throwable) {
                // Class.forName runs static initialisers, so errors raised by them arrive in this
                // catch as well.
                logger?.log(SentryLevel.ERROR, "Failed to initialize $className", e)
            }

            return null
        }

        /**
         * This is true only if the class both loads and initialises. An initialiser failure also
         * gives false.
         */
        fun isClassAvailable(logger: ILogger?, className: String): Boolean = loadClassSafely(logger, className) != null

        /**
         * A null options object means a null logger is passed, so the check runs without logging.
         */
        fun isClassAvailableFromOptions(options: SentryOptions?, className: String): Boolean = isClassAvailable(options?.logger, className)

        /**
         * A non-null ratio must lie in the closed range 0.0 to 1.0. For example, 0.0 and 1.0 give
         * true, while 1.5 and NaN give false. Only a null ratio falls back to defaultValue.
         */
        fun isRatioOrDefault(ratio: Double?, defaultValue: Boolean): Boolean = ratio?.let {
                !java.lang.Double.isNaN(it) && it >= 0.0 && it <= 1.0
            } ?: run {
                defaultValue
            }

        /**
         * Sizes the map so that minCapacity entries fit under the default 0.75 load factor without
         * a resize. For example, 12 gives 12 / 0.75 + 1 = 17.
         */
        fun <K, V> newLinkedHashMapWithCapacity(minCapacity: Int): LinkedHashMap<K, V> {
            // Capacities below 3 just add one, so 2 gives 3.
            var result: Int = minCapacity + 1
            if (minCapacity >= 3) {
                // Beyond this bound the division could overflow Int, so the capacity is capped at
                // Int.MAX_VALUE instead.
                result = if (minCapacity < 1073741824) {
                    (minCapacity / 0.75f + 1.0f).toInt()
                } else {
                    Int.MAX_VALUE
                }
            }

            return LinkedHashMap<K, V>(result)
        }

        /**
         * Unpacks two Longs that each hold two floats, high word first, as packFloats produces.
         * offset gives left and top, and size gives width and height, which are added to form
         * right and bottom.
         */
        fun rectFromPackedOffsets(offset: Long, size: Long): Bounds {
            // Shifting right by 32 then converting to Int keeps the high word as raw float bits,
            // and the mask keeps the low word.
            val left = Float.fromBits((offset shr 32).toInt())
            val top = Float.fromBits((offset and 0xFFFFFFFF).toInt())
            val right = left + Float.fromBits((size shr 32).toInt()) // Calculate the right edge using the size
            val bottom = top + Float.fromBits((size and 0xFFFFFFFF).toInt()) // Calculate the bottom edge using the size
            return Bounds(left, top, right, bottom)
        }

        // Stores the raw float bits in the low 32 bits, the type in the high bits
        fun packWithType(value: Float, type: Long): Long {
            // type must have zero low 32 bits, otherwise its bits mix with the float's bits
            // through the or.
            return type or (value.toRawBits().toLong() and 0xFFFFFFFFL)
        }

        /**
         * Converts the Int to Float first, so values above 2^24 in magnitude lose precision.
         */
        fun fromInt(value: Int): Long {
            return packWithType(value.toFloat(), 0x100000000L)
        }

        /**
         * Narrows the Double to Float, then packs it with the same type bits that fromInt uses.
         */
        fun fromDouble(value: Double): Long {
            return packWithType(value.toFloat(), 0x100000000L)
        }

        /**
         * Checks two packed values before an operation. Bits 32 to 39, selected by the mask
         * 0xff00000000, must be non-zero in both values, and their unit types must match. Failures
         * are passed to Checks.fail.
         */
        fun requireCompatibleTypes(firstTextUnit: Long, secondTextUnit: Long) {
            // A value whose type byte is zero counts as unspecified. fromInt and fromDouble set
            // this byte to 1.
            if ((firstTextUnit and 0xff00000000L) == 0L || (secondTextUnit and 0xff00000000L) == 0L) {
                Checks.fail("Cannot perform operation for Unspecified type.")
            }
            if (!UnitType.same(PackedUnit.unitType(firstTextUnit), PackedUnit.unitType(secondTextUnit))) {
                Checks.fail(
                    "Cannot perform operation for " + UnitType.describe(PackedUnit.unitType(firstTextUnit)) +
                        " and " + UnitType.describe(PackedUnit.unitType(secondTextUnit))
                )
            }
        }

        /**
         * Formats a radius packed as x in the high word and y in the low word. Equal values print
         * the circular form. NaN never equals itself, so a NaN radius always prints the elliptical
         * form.
         */
        fun cornerRadiusString(packedCornerRadius: Long): String {
            val x = Float.fromBits((packedCornerRadius shr 32).toInt())
            val y = Float.fromBits((packedCornerRadius and 0xFFFFFFFFL).toInt())
            return if (x == y) {
                "CornerRadius.circular(${x.toStringAsFixed()})"
            } else {
                "CornerRadius.elliptical(${x.toStringAsFixed()}, ${y.toStringAsFixed()})"
            }
        }

        /**
         * Returns the options unchanged when duration is already set. Otherwise it returns a copy
         * whose duration is computed by resolveValue.
         */
        fun fillDefaults(
            intervalOptions: ConverterManager
        ): ConverterManager {
            if (intervalOptions.duration != null) return intervalOptions

            // null is passed as the duration, so resolveValue always computes a value here.
            val duration = resolveValue(
                intervalOptions.instant,
                null,
                intervalOptions.partial
            )

            return intervalOptions.copy(
                duration = duration
            )
        }

        /**
         * Returns duration when it is given. Otherwise it starts from the value returned by
         * io.sentry.util.i_2.a().c() and adjusts that by partial and instant. If either partial or
         * instant is null, the value is returned unchanged.
         */
        fun resolveValue(
            instant: Boolean?,
            duration: Double?,
            partial: Double?
        ): Double {
            if (duration != null)
                return duration

            // This value is fetched only after the early return, so it is not requested when a
            // duration is present.
            val period = io.sentry.util.i_2.a().c()

            if (partial == null || instant == null)
                return period

            // For example, with period 10 and partial 0.25: instant gives 2.5, and non-instant
            // gives 0.75 × 10 + 0.25 = 7.75.
            if (instant) {
                return partial * period
            } else {
                return (1 - partial) * period + partial
            }
        }

        /**
         * Maps indices as follows: 0 to 14 become 1 to 15, 15 becomes 0, and 16 becomes 17.
         * Negative values and values above 16 become 0.
         */
        fun shiftOneBased(
            index: Int
        ) = when (index) {
            in 0..14 -> index + 1
            15 -> 0
            16 -> 17
            else -> 0
        }

        /**
         * Writes the low two bytes of value, least significant first. Higher bits are dropped, so
         * 0x12345 is written as 0x45, 0x23.
         */
        @Throws(IOException::class)
        fun writeShortLE(output: ByteArrayOutputStream, value: Int) = writeLongLE(output, value.toLong(), 2)

        /**
         * Writes numBytes bytes, least significant first, which is the counterpart of readLongLE.
         * For example, value 0x1234 with numBytes 2 is written as 0x34, 0x12.
         */
        @Throws(IOException::class)
        fun writeLongLE(output: ByteArrayOutputStream, value: Long, numBytes: Int) {
            val buf = ByteArray(numBytes)
            for (i in 0 until numBytes) {
                buf[i] = ((value shr (i * 8)) and 0xffL).toByte()
            }
            output.write(buf)
        }

        /**
         * Appends a value to the StringBuilder. The branches are tried in order, so a transformer,
         * if given, handles every value, including null.
         */
        @Throws(IOException::class)
        fun appendValue(
            sb: StringBuilder,
            value: Any?,
            transformer: ((Any?) -> CharSequence)?
        ) {
            when {
                // The transformer's result is appended as a CharSequence.
                transformer != null -> sb.append(transformer(value))
                value is CharSequence -> {
                    sb.append(value)
                }

                // Appending a null CharSequence writes the four characters "null".
                value == null -> {
                    sb.append(null as CharSequence?)
                }

                // The Char branch appends the character itself rather than a string built from it.
                value is Char -> {
                    sb.append(value)
                }

                else -> sb.append(value.toString())
            }
        }

        // Runs the action undispatched in the given context, restoring the thread context afterwards
        suspend fun <T, V> collectInContext(
            context: CoroutineContext,
            value: V,
            countOrElement: Any?,
            action: suspend (V) -> T
        ): T = suspendCoroutineUninterceptedOrReturn { frame ->
            val previousState = updateThreadContext(context, countOrElement)
            // The thread context is replaced only for the synchronous part of the action.
            try {
                // The result may be the suspension marker. It is returned as is, so the caller
                // suspends until the wrapped continuation resumes.
                action.startCoroutineUninterceptedOrReturn(value, kotlinx.coroutines.flow.internal.p_2(context, frame))
            } finally {
                // The finally block restores the previous state whether the action returns, throws
                // or suspends.
                restoreThreadContext(context, previousState)
            }
        }

        /**
         * Puts a's raw bits in the high 32 bits and b's in the low 32 bits. The mask stops b's
         * sign bit from filling the high word.
         */
        fun packFloats(a: Float, b: Float): Long {
            return (a.toRawBits().toLong() shl 32) or (b.toRawBits().toLong() and 0xFFFFFFFFL)
        }

        /**
         * Returns true unless the method is GET or HEAD.
         */
        fun hasRequestBody(method: String): Boolean {
            // The comparison is case-sensitive, so "get" or "head" returns true.
            return method != "GET" && method != "HEAD"
        }

        /**
         * Compresses the bytes with zlib at the fastest level and returns the compressed stream.
         */
        @Throws(IOException::class)
        fun compressDeflate(data: ByteArray): ByteArray {
            val deflater = Deflater(Deflater.BEST_SPEED)
            val deflated = ByteArrayOutputStream()
            try {
                // Closing the stream through use finishes the deflate and writes the trailer
                // before the bytes are read.
                DeflaterOutputStream(deflated, deflater).use { out -> out.write(data) }
            } finally {
                // The stream was given its own Deflater, so closing it does not release that
                // Deflater's native memory. end() is called here instead.
                deflater.end()
            }

            // The array is read after the stream is closed, so it includes the full trailer.
            return deflated.toByteArray()
        }

        /**
         * Builds a PublicKeyInfo for each supported key type, checked in the order shown. The
         * first matching type decides the encoding. An object matching none of them throws
         * IOException.
         */
        @Throws(IOException::class)
        fun encodeKeyInfo(keyInfo: BeneficiaryDocumentMapper): PublicKeyInfo {
            // The identifier comes from the key's parameters, and only keyData goes into the key
            // field.
            if (keyInfo is ParameterPublicKey) {
                val rsa = keyInfo
                val algorithmIdentifier = KeyIdentifiers.toAlgorithmId(rsa.parameters)
                return PublicKeyInfo(algorithmIdentifier, org.bouncycastle.util.a_2.a(rsa.keyData))
            }
            // The digest maps to an identifier that is carried inside DigestParameters.
            if (keyInfo is DigestPublicKey) {
                val ec = keyInfo
                val algorithmIdentifier = AlgorithmId(
                    KeyAlgorithms.DIGEST,
                    DigestParameters(KeyIdentifiers.toDigestId(ec.digest))
                )
                return PublicKeyInfo(algorithmIdentifier, org.bouncycastle.util.a_2.a(ec.keyData))
            }
            // The plain identifier carries no parameters.
            if (keyInfo is PlainPublicKey) {
                val gost = keyInfo
                val algorithmIdentifier = AlgorithmId(KeyAlgorithms.PLAIN)
                return PublicKeyInfo(algorithmIdentifier, org.bouncycastle.util.a_2.a(gost.keyData))
            }
            // This is the same layout as the multi-level branch below with levels = 1: a 4-byte
            // big-endian count of 1, then the key's encoding.
            if (keyInfo is TreePublicKey) {
                val gost = keyInfo

                // Single level prefix
                val out = ByteArrayOutputStream()
                // Each write(Int) stores only the low 8 bits, so these four calls give 00 00 00
                // 01.
                out.write(0x00)
                out.write(0x00)
                out.write(0x00)
                out.write(0x01)
                try {
                    out.write(gost.encoded)
                } catch (e: Exception) {
                    throw RuntimeException(e.message, e)
                }
                val publicKey = out.toByteArray()
                val algorithmIdentifier = AlgorithmId(TreeIdentifiers.TREE)
                return PublicKeyInfo(algorithmIdentifier, BitData(publicKey))
            }
            // Writes the level count as 4 bytes, most significant first, then the encoding of the
            // top key. For example, levels = 2 gives 00 00 00 02.
            if (keyInfo is MultiLevelPublicKey) {
                val gost = keyInfo

                // Big-endian level count prefix
                val out = ByteArrayOutputStream()
                // write(Int) keeps only the low 8 bits, so each shift picks out one byte of the
                // count.
                out.write(gost.levels ushr 24)
                out.write(gost.levels ushr 16)
                out.write(gost.levels ushr 8)
                out.write(gost.levels)
                val topKey = gost.topKey
                try {
                    out.write(topKey.encoded)
                } catch (e: Exception) {
                    throw RuntimeException(e.message, e)
                }
                val publicKey = out.toByteArray()
                val algorithmIdentifier = AlgorithmId(TreeIdentifiers.TREE)
                return PublicKeyInfo(algorithmIdentifier, BitData(publicKey))
            }
            // Either the full encoding or the two parts with parameters is encoded.
            if (keyInfo is PairPublicKey) {
                val mcSymmetric = keyInfo
                val encSymmetricPubKey = KeyBytes.copy(mcSymmetric.firstPart)
                val encEncapPubKey = KeyBytes.copy(mcSymmetric.secondPart)

                val fullPubKey = keyInfo.encoded
                // If the full encoding is longer than the two parts combined, it carries extra
                // data, so it is kept as a whole under the PAIR identifier. Otherwise the parts
                // are encoded with their parameters and digest.
                if ((fullPubKey.size > (encSymmetricPubKey.size + encEncapPubKey.size))) {
                    val algorithmIdentifier = AlgorithmId(PairIdentifiers.PAIR)
                    return PublicKeyInfo(algorithmIdentifier, BitData(fullPubKey))
                } else {
                    // The parameters are stored by their code, and the digest is mapped to a tree
                    // digest identifier.
                    val algorithmIdentifier = AlgorithmId(
                        KeyAlgorithms.PAIR,
                        PairParameters(mcSymmetric.parameters.code, KeyIdentifiers.toTreeDigestId(mcSymmetric.digest))
                    )
                    return PublicKeyInfo(algorithmIdentifier, PairKeyData(encSymmetricPubKey, encEncapPubKey))
                }
            }

            // This follows the same choice as the pair branch, but uses fullEncoding() and the
            // multi-pair identifiers.
            if (keyInfo is MultiPairPublicKey) {
                val mcAsymmetric = keyInfo
                val encEncapsulatedPublicKey = mcAsymmetric.secondPart
                val encSymmetricPubKey = mcAsymmetric.firstPart
                val encSymmetricPubKeyConverted = KeyBytes.copy(encSymmetricPubKey)
                val encEncapsulatedPublicKeyConverted = KeyBytes.copy(encEncapsulatedPublicKey)

                val fullPubKey = mcAsymmetric.fullEncoding()
                // If the full encoding is longer than the two copied parts combined, it is emitted
                // unchanged. Otherwise both parts are copied again into MultiPairKeyData.
                if ((fullPubKey.size > (encSymmetricPubKeyConverted.size + encEncapsulatedPublicKeyConverted.size))) {
                    val algorithmIdentifier = AlgorithmId(PairIdentifiers.MULTI_PAIR)
                    return PublicKeyInfo(algorithmIdentifier, BitData(fullPubKey))
                } else {
                    val settings = mcAsymmetric.parameters
                    val algorithmIdentifier = AlgorithmId(
                        KeyAlgorithms.MULTI_PAIR,
                        MultiPairParameters(
                            settings.primary, settings.secondary, KeyIdentifiers.toTreeDigestId(mcAsymmetric.digest)
                        )
                    )
                    return PublicKeyInfo(
                        algorithmIdentifier,
                        MultiPairKeyData(KeyBytes.copy(encSymmetricPubKey), KeyBytes.copy(encEncapsulatedPublicKey))
                    )
                }
            }

            // The three components and the mapped digest go into GroupKeyData, under an identifier
            // without parameters.
            if (keyInfo is GroupPublicKey) {
                val dhKey = keyInfo
                val m = GroupKeyData(
                    dhKey.firstComponent, dhKey.secondComponent, dhKey.thirdComponent,
                    KeyIdentifiers.toGroupId(dhKey.digest)
                )
                val algorithmIdentifier = AlgorithmId(KeyAlgorithms.GROUP)
                return PublicKeyInfo(algorithmIdentifier, m)
            }

            // This is reached only when keyInfo matches none of the types above.
            throw IOException("key parameters not recognized")
        }
    }
}
