/*
 * Gathers stateless helpers and one service factory. The companion covers radio group selection, a
 * runtime permission check that also consults app ops, conversions between stored beneficiary rows
 * and two beneficiary models, a feature flag lookup, soft keyboard control, fragment result
 * delivery, Compose string lookup, serializer lookup, small SQL helpers, and a Poly1305 tag built
 * on two little-endian integer helpers. The instance holds only kind, which decides what create
 * builds. It also logs module install failures, masks text and turns an Item into card flow data.
 * The only shared state touched is p_2.c, which create initialises lazily under a class lock.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package pl.velvenix.wfppit.session

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi

import android.app.AppOpsManager
import android.content.Context
import android.content.res.Resources
import android.database.SQLException
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.compose.runtime.s2_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

import com.google.android.gms.internal.mlkit_common.i_2
import com.google.android.gms.internal.mlkit_common.m_2
import com.google.android.gms.internal.mlkit_common.o_2
import com.google.android.gms.internal.mlkit_common.p_2

import hc.StringPrefix
import hc.TextUtilsKt

import io.sentry.android.core.k0_2

import java.lang.reflect.Type
import java.text.NumberFormat
import java.util.Arrays
import java.util.Locale

import app.distribution.model2.BeneficiaryEntity
import app.distribution.model2.BeneficiaryWithCards
import app.cm.CMBeneficiary
import app.cm.CMHouseholdMembership
import app.distribution.model3.Beneficiary2
import app.distribution.model3.HouseholdMembership2
import ui.Item

import kotlin.jvm.kotlin
import kotlin.math.min
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException

import pl.velvenix.codified.enums.CodifiedEnum
import pl.velvenix.domain.common.types.Country
import pl.velvenix.wfppit.domain.model.User
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.ui.countries.ss.pridatia.SSCardFlowData
import pl.velvenix.wfppit.ui.countries.ss.pridatia.documentscanner.ScreenCallbackDispatcher
import pl.velvenix.wfppit.utils.FeatureFlags

import app.dispatch2.FailureListener
import eb.CharUtils
import fa.ServiceFactory
import fa.ServiceProvider
import app.enums.CodifiedEnumLookup
import qc.SerializerLookup
import r3.ContextHelper
import ra.ModuleInstaller
import sa.ModuleRegistry
import t4.ActivityHost
import t4.ResultLifecycleObserver
import sqlite.SqlDatabase
import interop.SharedContext
import codec.SerializerMessages
import androidx.compose.runtime.Composer

/**
 * kind is fixed at construction, and create returns a ModuleRegistry when it is 7 and a
 * ModuleInstaller for any other value.
 */
class SessionUtils(@JvmField val kind: Int) : ServiceFactory, FailureListener {

    companion object {

        @JvmStatic
        fun getCheckedIndex(group: RadioGroup): Int {
            // checkedRadioButtonId is -1 when nothing is checked, so the lookup finds no view and
            // indexOfChild answers -1. Callers therefore get -1 both for no selection and for a
            // checked view that is not a direct child.
            val radioButton = group.findViewById<RadioButton>(group.checkedRadioButtonId)
            return group.indexOfChild(radioButton)
        }

        @JvmStatic
        fun checkFirstRadio(group: RadioGroup) {
            // An empty group is left alone. When the first child is not a RadioButton, nothing is
            // checked and no later child is tried.
            if (group.childCount > 0) {
                val firstChild = group.getChildAt(0)
                    ?: throw IndexOutOfBoundsException("Index: 0, Size: " + group.childCount)
                val firstRadioButton = firstChild as? RadioButton
                firstRadioButton?.isChecked = true
            }
        }

        /** Returns 0 when granted, -1 when the permission is denied and -2 when the app op is denied. */
        @JvmStatic
        fun checkPermission(context: Context, permission: String): Int {
            val myPid = Process.myPid()
            val myUid = Process.myUid()
            var packageName: String? = context.packageName
            // -1 is PackageManager.PERMISSION_DENIED, so any other result moves on to the app op
            // check. A permission with no app op, where permissionToOp gives null, returns 0
            // straight away.
            if (context.checkPermission(permission, myPid, myUid) != -1) {
                val op = AppOpsManager.permissionToOp(permission)
                if (op != null) {
                    // Without a package name from the context, the first package registered for
                    // this uid is used, and a uid with no packages gives -1.
                    if (packageName == null) {
                        val packagesForUid = context.packageManager.getPackagesForUid(myUid)
                        if (packagesForUid == null || packagesForUid.size <= 0) {
                            return -1
                        }
                        packageName = packagesForUid[0]
                    }
                    val mode: Int
                    // This branch applies only while packageName is still the context's own. A
                    // package name found through the uid takes the noteProxyOpNoThrow path below.
                    if (Process.myUid() == myUid && context.packageName == packageName) {
                        // From API 29 the op is first checked for the Binder calling uid under
                        // packageName and, only if that gives 0, checked again for this uid under
                        // the op package name from ContextHelper. A missing AppOpsManager counts
                        // as mode 1, which ends as -2.
                        if (Build.VERSION.SDK_INT >= 29) {
                            val appOpsManager = context.getSystemService(AppOpsManager::class.java)
                            val callingUid = Binder.getCallingUid()
                            var result = if (appOpsManager == null) {
                                1
                            } else {
                                appOpsManager.checkOpNoThrow(op, callingUid, packageName)
                            }
                            if (result == 0) {
                                val opPackageName = ContextHelper.getOpPackageName(context)
                                result = appOpsManager?.checkOpNoThrow(op, myUid, opPackageName) ?: 1
                            }
                            mode = result
                        } else {
                            mode = context.getSystemService(AppOpsManager::class.java)!!
                                .noteProxyOpNoThrow(op, packageName)
                        }
                    } else {
                        mode = context.getSystemService(AppOpsManager::class.java)!!
                            .noteProxyOpNoThrow(op, packageName)
                    }
                    // 0 is AppOpsManager.MODE_ALLOWED, so every other mode, ignored or errored
                    // alike, becomes -2.
                    if (mode != 0) {
                        return -2
                    }
                }
                return 0
            }
            return -1
        }

        @JvmStatic
        fun mapHousehold(entity: BeneficiaryWithCards): CMBeneficiary {
            // Copies the beneficiary and each of its household memberships in list order. A null
            // householdName or realHouseholdId, on the beneficiary or on any membership, throws
            // IllegalArgumentException and no result is built. fullName is not passed to
            // CMBeneficiary.
            return CMBeneficiary(
                beneficiaryId = entity.beneficiary.id,
                firstName = entity.beneficiary.firstName,
                lastName = entity.beneficiary.lastName,
                isMainBeneficiary = entity.beneficiary.isMainBeneficiary,
                householdId = entity.beneficiary.householdId,
                householdName = entity.beneficiary.householdName ?: throw IllegalArgumentException("Household Name can not be null"),
                realHouseholdId = entity.beneficiary.realHouseholdId ?: throw IllegalArgumentException("Real Household ID can not be null"),
                idNumber = entity.beneficiary.idNumber,
                idType = entity.beneficiary.idType,
                householdMembership = entity.householdMemberships.map { membership ->
                    CMHouseholdMembership(
                        householdId = membership.householdId,
                        householdName = membership.householdName ?: throw IllegalArgumentException("Household Name can not be null"),
                        realHouseholdId = membership.realHouseholdId ?: throw IllegalArgumentException("Real Household ID can not be null")
                    )
                }
            )
        }

        @JvmStatic
        fun toHouseholdModel(entity: BeneficiaryWithCards): Beneficiary2 {
            // Applies the same null checks and membership order as mapHousehold, but this model
            // also takes fullName and calls the identifier id.
            return Beneficiary2(
                id = entity.beneficiary.id,
                firstName = entity.beneficiary.firstName,
                lastName = entity.beneficiary.lastName,
                householdId = entity.beneficiary.householdId,
                householdName = entity.beneficiary.householdName ?: throw IllegalArgumentException("Household Name can not be null"),
                realHouseholdId = entity.beneficiary.realHouseholdId ?: throw IllegalArgumentException("Real Household ID can not be null"),
                idNumber = entity.beneficiary.idNumber,
                idType = entity.beneficiary.idType,
                fullName = entity.beneficiary.fullName,
                householdMembership = entity.householdMemberships.map { membership ->
                    HouseholdMembership2(
                        householdId = membership.householdId,
                        householdName = membership.householdName ?: throw IllegalArgumentException("Household Name can not be null"),
                        realHouseholdId = membership.realHouseholdId ?: throw IllegalArgumentException("Real Household ID can not be null")
                    )
                },
                isMainBeneficiary = entity.beneficiary.isMainBeneficiary
            )
        }

        @JvmStatic
        fun CMBeneficiary.toHouseholdEntity(): BeneficiaryEntity {
            // Only the beneficiary's own fields are copied, because householdMembership is not
            // passed to BeneficiaryEntity. A CMBeneficiary turned back into an entity therefore
            // carries no memberships.
            return BeneficiaryEntity(
                id = beneficiaryId,
                firstName = firstName,
                lastName = lastName,
                isMainBeneficiary = isMainBeneficiary,
                householdId = householdId,
                householdName = householdName,
                realHouseholdId = realHouseholdId,
                idNumber = idNumber,
                idType = idType
            )
        }

        @JvmStatic
        fun containsOcrFlag(list: MutableList<CodifiedEnum<FeatureFlags, String>>): Boolean {
            // An empty list answers false at once. Otherwise the search ends with true at the
            // first element whose b() is the very same DISTRIBUTION_OCR instance, compared by
            // reference with ===.
            if (list.isEmpty()) {
                return false
            }
            val featureFlag = FeatureFlags.DISTRIBUTION_OCR
            for (flag in list) {
                if (flag.b() === featureFlag) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun showKeyboard(activityHost: ActivityHost) {
            // With no focused view, a new unattached View built on the host stands in, so there is
            // always a context to fetch the input method service from. Flag 1 is
            // InputMethodManager.SHOW_IMPLICIT.
            val view = activityHost.currentFocus ?: View(activityHost)
            val iMM = view.context.getSystemService("input_method") as InputMethodManager?
            iMM?.showSoftInput(view, 1)
        }

        @JvmStatic
        fun hideKeyboard(activityHost: ActivityHost) {
            // Uses the same fallback view as showKeyboard, and hides using that view's window
            // token with no flags.
            val view = activityHost.currentFocus ?: View(activityHost)
            val iMM = view.context.getSystemService("input_method") as InputMethodManager?
            iMM?.hideSoftInputFromWindow(view.windowToken, 0)
        }

        @JvmStatic
        fun Fragment.setFragmentResult(str: String, bundle: Bundle) {
            // The bundle is delivered at once only when an entry is stored under str in n and its
            // a.b() state compares at or above STARTED. In every other case the bundle is kept in
            // m under str, overwriting any bundle already kept there.
            val manager = k()
            val resultListener = manager.n[str]
            if (resultListener != null) {
                val state = Lifecycle.State.STARTED
                if (resultListener.a.b().compareTo(state) >= 0) {
                    resultListener.b.a(str, bundle)
                } else {
                    manager.m[str] = bundle
                }
            } else {
                manager.m[str] = bundle
            }
            if (FragmentManager.L(2)) {
                Log.v("FragmentManager", "Setting fragment result with key $str and result $bundle")
            }
        }

        @JvmStatic
        fun BaseFragment.setFragmentResultListener(str: String, function2: Function2<String, Bundle, Unit>) {
            val manager = k()
            val listener = ScreenCallbackDispatcher(13, function2)
            val lifecycleOwner = this.a0
            // When lifecycleOwner.d is DESTROYED the call returns before anything is stored or
            // observed.
            if (lifecycleOwner.d == Lifecycle.State.DESTROYED) {
                return
            }
            val observer = ResultLifecycleObserver(manager, str, listener, lifecycleOwner)
            // Registering the same key again replaces the stored entry, and the replaced entry's c
            // is passed to its a.c. Only after that is the new observer handed to
            // lifecycleOwner.a, at the end.
            val previous = manager.n.put(str, FragmentManager.k_2(lifecycleOwner, listener, observer))
            if (previous != null) {
                previous.a.c(previous.c)
            }
            if (FragmentManager.L(2)) {
                Log.v(
                    "FragmentManager",
                    "Setting FragmentResultListener with key $str lifecycleOwner $lifecycleOwner and listener $listener"
                )
            }
            lifecycleOwner.a(observer)
        }

        @JvmStatic
        fun getFormattedString(i: Int, vararg objArr: Any?, composer: Composer): String {
            // All three Compose helpers obtain Resources by consuming the composition local c
            // through the composer and casting it, then resolve the id. Here the format arguments
            // are spread into getString in order.
            val resources = composer.consume(AndroidCompositionLocals_androidKt.c) as Resources
            return resources.getString(i, *objArr)
        }

        @JvmStatic
        fun getLocalizedString(i: Int, composer: Composer): String {
            val resources = composer.consume(AndroidCompositionLocals_androidKt.c) as Resources
            return resources.getString(i)
        }

        @JvmStatic
        fun getQuantityString2(i: Int, i2: Int, composer: Composer): String {
            val resources = composer.consume(AndroidCompositionLocals_androidKt.c) as Resources
            // getQuantityString chooses the plural form for quantity i2 but receives no format
            // arguments, so any placeholder in the chosen string is returned as written.
            return resources.getQuantityString(i, i2)
        }

        @JvmStatic
        fun serializerFor(module: s2_2, type: Type): KSerializer<Any> {
            // A null lookup result is turned into a SerializationException whose message
            // SerializerMessages builds from the raw class of type, so callers never receive null.
            val serializer = SerializerLookup.serializerOrNull(module, type, true)
            if (serializer == null) {
                val rawClass = SerializerLookup.rawClass(type)
                throw SerializationException(SerializerMessages.notRegisteredMessage(rawClass.kotlin))
            }
            return serializer
        }

        /**
         * This always throws. For example, code 5 with message "busy" gives "Error code: 5,
         * message: busy", and a null message leaves just "Error code: 5".
         */
        @JvmStatic
        fun throwSqlError(errorCode: Int, message: String?) {
            val builder = StringBuilder()
            builder.append("Error code: $errorCode")
            if (message != null) {
                builder.append(", message: $message")
            }
            throw SQLException(builder.toString())
        }

        @JvmStatic
        fun executeSql(db: SqlDatabase, sql: String) {
            // use closes the prepared statement even when step throws. The statement is stepped a
            // single time and nothing it produces is read.
            db.prepare(sql).use { statement ->
                statement.step()
            }
        }

        @JvmStatic
        fun readUnsignedInt(offset: Int, bytes: ByteArray): Long {
            // Reads four bytes at offset, least significant first. Masking each byte with 0xff
            // stops sign extension, and the final 0xffffffffL mask removes the sign the Int picks
            // up when the top byte is 0x80 or more. For example, bytes 01 00 00 80 give
            // 0x80000001, which is 2147483649 rather than a negative number. offset + 3 must lie
            // inside bytes.
            val low = (bytes[offset].toInt() and 0xff) or
                ((bytes[offset + 1].toInt() and 0xff) shl 8) or
                ((bytes[offset + 2].toInt() and 0xff) shl 16)
            return (((bytes[offset + 3].toInt() and 0xff) shl 24) or low).toLong() and 0xffffffffL
        }

        @JvmStatic
        fun writeLittleEndianInt(offset: Int, value: Long, bytes: ByteArray) {
            // Writes the low 32 bits of value least significant byte first, so 0x01020304 becomes
            // 04 03 02 01. Higher bits are dropped, and offset + 3 must lie inside bytes.
            var remaining = value
            var index = 0
            while (index < 4) {
                bytes[offset + index] = (remaining and 0xffL).toByte()
                index++
                remaining = remaining shr 8
            }
        }

        /** Poly1305 one-time authenticator over [data] with a 32-byte [key], using 26-bit limbs. */
        @JvmStatic
        fun poly1305Mac(key: ByteArray, data: ByteArray): ByteArray {
            if (key.size != 32) {
                throw IllegalArgumentException("The key length in bytes must be 32.")
            }
            // Clamped r
            val r0 = readUnsignedInt(0, key) and 0x3ffffffL
            // r is split into five 26-bit limbs read at byte offsets 0, 3, 6, 9 and 12 with shifts
            // 0, 2, 4, 6 and 8. The masks keep each limb under 2^26 and also clear the bits that
            // Poly1305 clamping requires.
            val r1 = (readUnsignedInt(3, key) shr 2) and 0x3ffff03L
            val r2 = (readUnsignedInt(6, key) shr 4) and 0x3ffc0ffL
            val r3 = (readUnsignedInt(9, key) shr 6) and 0x3f03fffL
            val r4 = (readUnsignedInt(12, key) shr 8) and 0xfffffL

            // Because 2^130 is congruent to 5 modulo 2^130 - 5, any product that spills past limb
            // 4 wraps back multiplied by 5, and s1 to s4 hold those premultiplied limbs.
            val s1 = r1 * 5L
            val s2 = r2 * 5L
            val s3 = r3 * 5L
            val s4 = r4 * 5L
            // The extra 17th byte lets a full 16-byte chunk carry its appended 1 in block[16].
            val block = ByteArray(17)
            var h0 = 0L
            var h1 = 0L
            var h2 = 0L
            var h3 = 0L
            var h4 = 0L
            var offset = 0

            // An empty data array runs no blocks and leaves h at 0, so the final selection keeps 0
            // and the tag equals key bytes 16 to 31.
            while (offset < data.size) {
                var blockLength = min(16, data.size - offset)

                System.arraycopy(data, offset, block, 0, blockLength)
                // A 1 byte is placed right after the chunk. For a full chunk it lands in block[16]
                // and adds 2^128 through the h4 line. For a 5-byte chunk, block[5] is 1, bytes 6
                // to 16 are zeroed and block[16] stays 0, so bytes left over from the previous
                // chunk never leak in.
                block[blockLength] = 1

                if (blockLength != 16) {
                    blockLength++
                    Arrays.fill(block, blockLength, 17, 0.toByte())
                }

                // The chunk plus its appended byte is added into h as five 26-bit limbs, and the
                // h4 term places block[16] at bit 24 of limb 4, which is bit 128 overall.
                h0 += readUnsignedInt(0, block) and 0x3ffffffL
                h1 += (readUnsignedInt(3, block) shr 2) and 0x3ffffffL
                h2 += (readUnsignedInt(6, block) shr 4) and 0x3ffffffL
                h3 += (readUnsignedInt(9, block) shr 6) and 0x3ffffffL
                h4 += ((readUnsignedInt(12, block) shr 8) and 0x3ffffffL) or (block[16].toInt() shl 24).toLong()

                // h *= r (mod 2^130 - 5)
                val d0 = h4 * s1 + (h3 * s2 + (h2 * s3 + (h1 * s4 + h0 * r0)))
                // Each dk sums the products that land on limb k, with r limbs above it replaced by
                // their times-5 forms, and adds the carry above 26 bits from the previous dk.
                val d1 = h4 * s2 + (h3 * s3 + (h2 * s4 + (h1 * r0 + h0 * r1))) + (d0 shr 26)
                val d2 = h4 * s3 + (h3 * s4 + (h2 * r0 + (h1 * r1 + h0 * r2))) + (d1 shr 26)
                val d3 = h4 * s4 + (h3 * r0 + (h2 * r1 + (h1 * r2 + h0 * r3))) + (d2 shr 26)
                val d4 = h4 * r0 + (h3 * r1 + (h2 * r2 + (h1 * r3 + h0 * r4))) + (d3 shr 26)
                h4 = d4 and 0x3ffffffL
                // The carry out of limb 4 stands for multiples of 2^130, so it is multiplied by 5
                // and folded into limb 0. Its own overflow then goes to h1, which may end slightly
                // above 26 bits until the next round or the final carry.
                val carry = (d4 shr 26) * 5L + (d0 and 0x3ffffffL)
                // offset advances by 16 even after a short final chunk, which ends the loop.
                offset += 16
                h2 = d2 and 0x3ffffffL
                h3 = d3 and 0x3ffffffL
                h0 = carry and 0x3ffffffL
                h1 = (d1 and 0x3ffffffL) + (carry shr 26)
            }

            // Fully carry h
            var carry = h2 + (h1 shr 26)
            // The chain runs from h1 through h4 and then folds limb 4's overflow times 5 back into
            // h0 and h1, bringing h to its fully carried form before comparison with p.
            h2 = carry and 0x3ffffffL
            carry = h3 + (carry shr 26)
            h3 = carry and 0x3ffffffL
            carry = h4 + (carry shr 26)
            h4 = carry and 0x3ffffffL
            carry = (carry shr 26) * 5L + h0
            h0 = carry and 0x3ffffffL
            h1 = (h1 and 0x3ffffffL) + (carry shr 26)

            // g = h + -p; keep h when g is negative
            val g0 = h0 + 5L
            val g1 = h1 + (g0 shr 26)
            val g2 = h2 + (g1 shr 26)
            val g3 = h3 + (g2 shr 26)
            // 67108864 is 2^26, so subtracting it at limb 4 removes 2^130 and makes g equal to h +
            // 5 - 2^130. g4 shr 63 spreads the sign bit, so keepH is all ones when h is still
            // below 2^130 - 5 and 0 otherwise, with keepG its complement. The choice is made with
            // masks rather than a branch.
            val g4 = h4 + (g3 shr 26) - 67108864L
            val keepH = g4 shr 63
            val keepG = keepH.inv()
            // h0 and h4 are not reassigned here. Their selected values are masked in directly
            // where f0 and f3 are formed.
            h1 = (h1 and keepH) or (g1 and 0x3ffffffL and keepG)
            h2 = (h2 and keepH) or (g2 and 0x3ffffffL and keepG)
            h3 = (h3 and keepH) or (g3 and 0x3ffffffL and keepG)

            // tag = h + s
            val f0 = readUnsignedInt(16, key) +
                (((h0 and keepH) or (g0 and 0x3ffffffL and keepG) or (h1 shl 26)) and 0xffffffffL)
            // With f0 above, the five 26-bit limbs are repacked into four 32-bit words, with limb
            // 1 at bit 26, limb 2 at bit 52 and so on. The key's bytes 16 to 31 are added word by
            // word, and each word passes its carry above bit 32 to the next. The carry out of f3
            // is dropped, so the tag is (h + s) mod 2^128.
            val f1 = readUnsignedInt(20, key) + (((h1 shr 6) or (h2 shl 20)) and 0xffffffffL) + (f0 shr 32)
            val f2 = readUnsignedInt(24, key) + (((h2 shr 12) or (h3 shl 14)) and 0xffffffffL) + (f1 shr 32)
            val f3 = (readUnsignedInt(28, key) +
                (((h3 shr 18) or (((h4 and keepH) or (g4 and keepG)) shl 8)) and 0xffffffffL) +
                (f2 shr 32)) and 0xffffffffL
            val tag = ByteArray(16)

            // Each word is written least significant byte first, so tag bytes 0 to 3 come from f0.
            // The masks keep only the low 32 bits, whose overflow the next word already took as
            // carry.
            writeLittleEndianInt(0, f0 and 0xffffffffL, tag)
            writeLittleEndianInt(4, f1 and 0xffffffffL, tag)
            writeLittleEndianInt(8, f2 and 0xffffffffL, tag)
            writeLittleEndianInt(12, f3, tag)

            return tag
        }
    }

    /**
     * The constructor arguments are positional, so their order (id, barcode, scopecardNumber,
     * boxNumber, householdId, lastActionDate) must keep matching SSCardFlowData's parameter order.
     */
    fun Item.toCardFlowData(): SSCardFlowData {
        val cardFlowData = SSCardFlowData(
            id,
            barcode,
            scopecardNumber,
            boxNumber,
            householdId,
            lastActionDate
        )
        return cardFlowData
    }

    override fun onFailure(e: Exception) {
        // The failure is passed to k0_2.d under the tag OptionalModuleUtils with the exception
        // attached. It is neither rethrown nor retried here.
        k0_2.d("OptionalModuleUtils", "Failed to request modules install request", e)
    }

    fun maskAllButLastFour(input: String): String {
        // Characters that CharUtils.isWhitespace accepts are dropped first, so the target length
        // passed to padStart counts only the kept characters. The last four kept characters are
        // then padded with '*' up to that length.
        val builder = StringBuilder()
        for (character in input) {
            if (!CharUtils.isWhitespace(character)) {
                builder.append(character)
            }
        }
        val plainText = builder.toString()
        return StringPrefix.padStart(TextUtilsKt.takeLast(4, plainText), plainText.length, '*')
    }

    override fun create(provider: ServiceProvider): Any {
        when (kind) {
            7 -> {
                // For kind 7, the registry is built from the set of ModuleRegistry.Entry values
                // the provider returns, with no lock taken.
                val set = provider.getSet(ModuleRegistry.Entry::class.java)
                return ModuleRegistry(set)
            }
            else -> {
                provider.get(SharedContext::class.java)
                val lock = p_2::class.java
                // p_2.c is created only by the first call that finds it null, while holding the
                // p_2 class lock, and later calls reuse it. The inner synchronized takes the same
                // lock again, which the JVM permits for the thread that already owns it.
                synchronized(lock) {
                    val presentFlags = (1 or 2).toByte()
                    if (presentFlags.toInt() != 3) {
                        val builder = StringBuilder()
                        if ((presentFlags.toInt() and 1) == 0) {
                            builder.append(" enableFirelog")
                        }
                        if ((presentFlags.toInt() and 2) == 0) {
                            builder.append(" firelogEventType")
                        }
                        throw IllegalStateException("Missing required properties:" + builder.toString())
                    }
                    val options = i_2()
                    synchronized(lock) {
                        if (p_2.c == null) {
                            p_2.c = o_2(6)
                        }
                        // The value from p_2.c.z(options) is cast to m_2, so a result of any other
                        // type throws ClassCastException before an installer is returned.
                        p_2.c.z(options) as m_2
                    }
                }
                // Each call on this path returns a new ModuleInstaller, and nothing built inside
                // the locked block is handed to it.
                return ModuleInstaller()
            }
        }
    }
}
