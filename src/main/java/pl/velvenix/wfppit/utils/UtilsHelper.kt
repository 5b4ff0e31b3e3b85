/*
 * Gathers several interface callbacks in one class. variant selects which key format d parses: 1
 * means AES-GCM and any other value means ChaCha20Poly1305. In d, the type URL is checked, the
 * serialized format parsed, its version checked and the output prefix ordinal mapped to a variant
 * before the result is assembled. The companion holds static helpers for bit rotation, parcel
 * reading, string building and surface-configuration lists, all independent of variant.
 */
package pl.velvenix.wfppit.utils

import android.hardware.camera2.TotalCaptureResult
import android.os.Parcel
import android.os.Parcelable
import androidx.camera.core.impl.SurfaceConfig
import androidx.camera.core.impl.z1_2
import androidx.compose.runtime.s2_2
import app.dispatch2.TaggedHolder
import com.google.crypto.tink.config.internal.TinkFipsUtil
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPridaTiaFlowData

class UtilsHelper(val variant: Int) : x9.b_2.a_2,
    u.s_2.f_2.a_2, v2.c0_2, x9.p_2.a_2 {

    @Throws(GeneralSecurityException::class)
    override fun a(parameters: s2_2): Any {
        // The cast throws ClassCastException for any parameters that are not y9.h, before any
        // check runs.
        parameters as y9.h
        val hmac = z9.b_2()
        // hmac is built first, so its construction runs even when this check then throws.
        if (!TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO.c()) {
            throw GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.")
        }
        return hmac
    }

    override fun b(result: TotalCaptureResult): Boolean =
        u.s_2.b(result, false)

    @Throws(GeneralSecurityException::class)
    override fun d(keyData: x9.s_2): s2_2 {
        return when (variant) {
            1 -> {
                // require throws IllegalArgumentException, not GeneralSecurityException, so
                // callers catching only the latter will not see a wrong type URL.
                require(keyData.a == "type.googleapis.com/google.crypto.tink.AesGcmKey") {
                    "Wrong type URL in call to AesGcmParameters.parseParameters"
                }
                try {
                    val format = ca.l_2.F(
                        keyData.c, com.google.crypto.tink.shaded.protobuf.m_2.a()
                    )
                    if (format.D() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }

                    val defaultVariant: s9.o_2.a_2
                    // Key size is in bytes: 16, 24 or 32 pass, while 20 gives an
                    // InvalidAlgorithmParameterException, which is itself a
                    // GeneralSecurityException.
                    when (format.C().size()) {
                        16, 24, 32 -> {
                            defaultVariant = s9.o_2.a_2.d
                        }

                        else -> {
                            throw InvalidAlgorithmParameterException(
                                String.format(
                                    "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                                    format.C().size()
                                )
                            )
                        }
                    }

                    // In the mapping below, ordinal 1 gives b, 2 and 4 give c, 3 gives the
                    // size-checked default, and 0 or any other ordinal throws.
                    val tinkParams = s9.o_2(
                        format.C().size(), 12, 16,
                        // Picks the key variant from the output prefix type's ordinal
                        when (keyData.e.ordinal) {
                            1 -> {
                                s9.o_2.a_2.b
                            }

                            2, 4 -> {
                                s9.o_2.a_2.c
                            }

                            3 -> {
                                defaultVariant
                            }

                            else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + keyData.e.c())
                        }
                    )
                    // Wraps the value whose size was checked above, with the fixed tag 9.
                    val tagHolder =
                        TaggedHolder(9, ea.a_2.a(format.C().q()))

                    // The value of this run block, the result of this.a() after tinkParams,
                    // tagHolder and keyData.f are set, is what d returns for variant 1.
                    s9.m_2.a_2().run {
                        this.b = null
                        this.c = null
                        this.a = tinkParams
                        this.b = tagHolder
                        this.c = keyData.f
                        this.a()
                    }

                } catch (e: InvalidProtocolBufferException) {
                    // Parse failures become GeneralSecurityException; the original exception is
                    // not attached as the cause.
                    throw GeneralSecurityException("Parsing AesGcmKey failed")
                }
            }

            else -> {
                require(keyData.a == "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key") {
                    "Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters"
                }
                try {
                    val format = ca.r_2.F(
                        keyData.c, com.google.crypto.tink.shaded.protobuf.m_2.a()
                    )
                    // Unlike the AES-GCM branch, no key size check follows the version check.
                    if (format.D() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    // Picks the key variant from the output prefix type's ordinal
                    val keyVariant = when (keyData.e.ordinal) {
                        // Ordinal 3 maps straight to d here, since there is no size-dependent
                        // default; 0 or other ordinals throw.
                        1 -> {
                            s9.w_2.a_2.b
                        }

                        2, 4 -> {
                            s9.w_2.a_2.c
                        }

                        3 -> {
                            s9.w_2.a_2.d
                        }

                        else -> throw GeneralSecurityException(
                            "Unable to parse OutputPrefixType: " + keyData.e.c()
                        )
                    }
                    val tagHolder =
                        TaggedHolder(9, ea.a_2.a(format.C().q()))
                    // The value built by N0 from the variant, the tagged value and keyData.f is
                    // what d returns for other variants.
                    s9.u_2.N0(
                        keyVariant,
                        tagHolder,
                        keyData.f
                    )

                } catch (e: InvalidProtocolBufferException) {
                    throw GeneralSecurityException("Parsing ChaCha20Poly1305Key failed")
                }
            }
        }
    }


    override fun e(first: g2.c_2, second: g2.c_2): Boolean = first.g(second)

    companion object {

        @JvmStatic
        fun rotateLeft(first: Int, second: Int, third: Int, shift: Int, addend: Int): Int {
            // Int addition wraps on overflow, so the sum stays 32 bits.
            val sum = first + second + third
            // ushr binds looser than minus, so this is sum ushr (32 - shift). For example, sum
            // 0x80000001 with shift 1 gives 3 before addend is added, and shift 0 leaves sum
            // unchanged.
            return ((sum ushr 32 - shift) or (sum shl shift)) + addend
        }

        @JvmStatic
        fun addParcelable(
            creator: Parcelable.Creator<*>,
            parcel: Parcel,
            list: ArrayList<Any?>,
            index: Int,
            step: Int
        ): Int {
            // Reads one object from the parcel's current position and appends it, so calls must
            // follow the parcel's write order.
            list.add(creator.createFromParcel(parcel))
            return index + step
        }

        @JvmStatic
        fun formatFlowData(prefix: String, data: HTPridaTiaFlowData?, endstring: String?): String {
            val builder = StringBuilder()
            // StringBuilder.append writes a null data or endstring as the text "null", and data
            // appears through its toString.
            builder.append(prefix)
            builder.append(data)
            builder.append(endstring)

            return builder.toString()
        }

        @JvmStatic
        fun concat(part1: String, part2: String?, part3: String?, part4: String?, part5: String?): StringBuilder {
            val builder = StringBuilder()
            builder.append(part1)
            builder.append(part2)
            builder.append(part3)
            builder.append(part4)
            builder.append(part5)

            // Returns the builder rather than a String so callers can keep appending; a null part
            // appends "null".
            return builder
        }

        @JvmStatic
        fun addSurfaceConfigs(
            configType: SurfaceConfig.ConfigType,
            configSize: SurfaceConfig.ConfigSize,
            combination: z1_2,
            configType1: SurfaceConfig.ConfigType,
            configSize1: SurfaceConfig.ConfigSize
        ) {
            // Configurations are added in argument order, configType with configSize first.
            combination.a(SurfaceConfig.a(configType, configSize))
            combination.a(SurfaceConfig.a(configType1, configSize1))
        }

        @JvmStatic
        fun concatWithBoolean(builder: StringBuilder, input1: String?, input2: String?, boolean: Boolean, input3: String?) {
            // Booleans append as "true" or "false", so ("a", "b", true, "c") leaves "abtruec" in
            // the builder.
            builder.append(input1)
            builder.append(input2)
            builder.append(boolean)
            builder.append(input3)
        }

        @JvmStatic
        fun concatBooleans(builder: StringBuilder, boolean1: Boolean, input1: String?, boolean2: Boolean, input2: String?) {
            builder.append(boolean1)
            builder.append(input1)
            builder.append(boolean2)
            builder.append(input2)
        }
    }
}
