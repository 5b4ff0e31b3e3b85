/*
 * Turns a Tink key serialization into an s2_2, for AES-EAX when kind is 19 and for AES-GCM-SIV
 * with any other kind. It first checks the type URL, key version, key size, the IV size (EAX only)
 * and the output prefix type, then combines the parameters, the key bytes and serialization.f in a
 * builder. The companion adds static helpers unrelated to that parsing: most join strings and
 * values in a fixed order, and others update maps, a BottomNavigationView, Compose content or a
 * message displayer.
 */
package app.support

import androidx.camera.core.impl.SurfaceConfig
import androidx.camera.core.impl.z1_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.s2_2
import androidx.fragment.app.Fragment
import app.di.ApiComponent
import app.dispatch2.TaggedHolder
import app.injection.SimcardsScreenInjector
import app.model.CodeEntry
import app.ui.components.SectionTitle
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.google.crypto.tink.proto.OutputPrefixType
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import io.sentry.hints.m_2
import org.joda.time.DateTime
import pl.velvenix.wfppit.mvvm.MessageDisplayer
import pl.velvenix.wfppit.session.SessionUtils
import pl.velvenix.wfppit.ui.countries.cf.pridatia.CFPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.CGPinsTeldaTixData
import pl.velvenix.wfppit.ui.countries.gt.pridatia.GTPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.pe.pridatia.PEPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.zw.pridatia.ZWPridaTiaFlowData
import pl.velvenix.wfppit.utils.formatIsoDateTime
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.Locale
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * kind is fixed at construction and picks the branch of d on every call; only 19 is matched
 * explicitly.
 */
class TinkParametersParser(
    private val kind: Int,
) : TextInputLayout.f_2,
    x9.b_2.a_2 {
    /**
     * Checks run in a fixed order, so the first failure decides the exception: a wrong type URL
     * gives IllegalArgumentException, and every later failure is a GeneralSecurityException or its
     * subclass InvalidAlgorithmParameterException.
     */
    @Throws(GeneralSecurityException::class)
    override fun d(
        serialization: x9.s_2,
    ): s2_2 {
        when (kind) {
            19 -> {
                // The whole type URL must match exactly, so the GCM-SIV key's URL is rejected here
                // before any bytes are read.
                if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
                    throw IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters")
                }
                // Only InvalidProtocolBufferException from reading serialization.c is rewrapped;
                // the version and size exceptions thrown inside this try pass through unchanged.
                try {
                    val aesEaxKey: ca.i_2 =
                        ca.i_2.H(serialization.c, com.google.crypto.tink.shaded.protobuf.m_2.a())
                    if (aesEaxKey.F() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    var variant: s9.k_2.a_2 = s9.k_2.a_2.d
                    val size: Int = aesEaxKey.D().size()
                    // A 24-byte key passes here but would be rejected by the GCM-SIV branch, which
                    // allows only 16 or 32.
                    if (size != 16 && size != 24 && size != 32) {
                        throw InvalidAlgorithmParameterException(
                            String.format(
                                "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                                size,
                            ),
                        )
                    }
                    val ivSize: Int = aesEaxKey.E().C()
                    // Key and IV sizes are checked independently, so any of the three key sizes
                    // pairs with either IV size, six combinations in all.
                    if (ivSize != 12 && ivSize != 16) {
                        throw GeneralSecurityException(
                            String.format(
                                "Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes",
                                ivSize,
                            ),
                        )
                    }
                    val outputPrefixType: OutputPrefixType = serialization.e
                    // Ordinal 3 keeps the default variant; any other unknown ordinal is rejected.
                    when (outputPrefixType.ordinal) {
                        1 -> variant = s9.k_2.a_2.b
                        // Ordinals 2 and 4 lead to the same variant, so those two prefix types
                        // yield equal parameters.
                        2, 4 -> variant = s9.k_2.a_2.c
                        3 -> {}
                        else -> throw GeneralSecurityException(
                            "Unable to parse OutputPrefixType: " + outputPrefixType.c(),
                        )
                    }
                    val aesEaxParameters = s9.k_2(size, ivSize, 16, variant)
                    val builder = s9.h.a_2()
                    builder.b = null
                    builder.c = null
                    builder.a = aesEaxParameters
                    // The bytes come from D(), the same value whose size was checked above, and
                    // reach the builder wrapped in a TaggedHolder.
                    val keyBytes: ByteArray = aesEaxKey.D().q()
                    builder.b = TaggedHolder(9, ea.a_2.a(keyBytes))
                    // serialization.f goes to the builder as is, and builder.a() runs only once a,
                    // b and c are all set.
                    builder.c = serialization.f
                    return builder.a()
                } catch (exception: InvalidProtocolBufferException) {
                    throw GeneralSecurityException("Parsing AesEaxcKey failed")
                }
            }
            else -> {
                // Every kind other than 19, including 0 and negative values, lands in this branch.
                if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
                    throw IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters")
                }
                try {
                    val aesGcmSivKey: ca.n_2 =
                        ca.n_2.F(serialization.c, com.google.crypto.tink.shaded.protobuf.m_2.a())
                    if (aesGcmSivKey.D() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    // Unlike the EAX branch, no IV size is read here, so the version, key size and
                    // prefix type are the only checks.
                    var variant: s9.s_2.a_2 = s9.s_2.a_2.d
                    val size: Int = aesGcmSivKey.C().size()
                    // Example: 16 or 32 bytes pass, while 24 bytes throws
                    // InvalidAlgorithmParameterException even though the EAX branch accepts that
                    // size.
                    if (size != 16 && size != 32) {
                        throw InvalidAlgorithmParameterException(
                            String.format(
                                "Invalid key size %d; only 16-byte and 32-byte AES keys are supported",
                                size,
                            ),
                        )
                    }
                    val outputPrefixType: OutputPrefixType = serialization.e
                    // Ordinal 3 keeps the default variant; any other unknown ordinal is rejected.
                    when (outputPrefixType.ordinal) {
                        1 -> variant = s9.s_2.a_2.b
                        2, 4 -> variant = s9.s_2.a_2.c
                        3 -> {}
                        else -> throw GeneralSecurityException(
                            "Unable to parse OutputPrefixType: " + outputPrefixType.c(),
                        )
                    }
                    val aesGcmSivParameters = s9.s_2(size, variant)
                    val builder = s9.q_2.a_2()
                    builder.b = null
                    builder.c = null
                    builder.a = aesGcmSivParameters
                    // The bytes come from C(), the value whose size was checked, and are wrapped
                    // the same way as in the EAX branch.
                    val keyBytes: ByteArray = aesGcmSivKey.C().q()
                    builder.b = TaggedHolder(9, ea.a_2.a(keyBytes))
                    builder.c = serialization.f
                    return builder.a()
                } catch (exception: InvalidProtocolBufferException) {
                    throw GeneralSecurityException("Parsing AesGcmSivKey failed")
                }
            }
        }
    }

    companion object {
        /**
         * Trimming happens after the join, so only the outer ends lose whitespace: " x", "y", "z "
         * gives "xyz", while "a ", " b", "" keeps the inner gap as "a  b".
         */
        @JvmStatic
        fun concatTrimmed(
            a: String,
            b: String,
            c: String,
        ): String = (a + b + c).trim()

        /**
         * Hands c the SurfaceConfig made from a and b, appends e to d, and returns a newly
         * constructed z1_2 rather than c or e.
         */
        @JvmStatic
        fun addSurfaceConfig(
            a: SurfaceConfig.ConfigType,
            b: SurfaceConfig.ConfigSize,
            c: z1_2,
            d: ArrayList<z1_2>,
            e: z1_2,
        ): z1_2 {
            c.a(SurfaceConfig.a(a, b))
            d.add(e)
            return z1_2()
        }

        /**
         * Emits SectionTitle with the localized text for a, read through b, and only then returns
         * b.J(e), so the title is composed before that value is read.
         */
        @JvmStatic
        fun composeSessionContent(
            a: Int,
            b: l_2,
            c: l_2,
            d: Int,
            e: ProvidableCompositionLocal<*>,
        ): Any? {
            SectionTitle(SessionUtils.getLocalizedString(a, b), c, d)
            return b.J(e)
        }

        /**
         * DateTime() takes the current instant in the default time zone, so each call gives a
         * fresh timestamp.
         */
        @JvmStatic
        fun formatNow(): String = DateTime().formatIsoDateTime()

        /**
         * Injects into c a SimcardsScreenInjector built from a and b, then returns the localized
         * text for d read through e; the returned string does not depend on a or b.
         */
        @JvmStatic
        fun composeFormattedValue(
            a: Float,
            b: Boolean,
            c: Composer,
            d: Int,
            e: Composer,
        ): String {
            ApiComponent.inject(c, SimcardsScreenInjector(a, b))
            return SessionUtils.getLocalizedString(d, e)
        }

        /**
         * Example: "id=", 7, ";" gives "id=7;".
         */
        @JvmStatic
        fun concatWithInt(
            a: String,
            b: Int,
            c: String,
        ): String = StringBuilder(a).append(b).append(c).toString()

        @JvmStatic
        fun concatWithFragment(
            a: String,
            b: Fragment,
            c: String,
        ): String = StringBuilder(a).append(b).append(c).toString()

        @JvmStatic
        fun concatThree(
            a: String,
            b: String,
            c: String,
        ): String = StringBuilder(a).append(b).append(c).toString()

        /**
         * Appends to the caller's builder d, so text it already holds stays in front and d keeps
         * the additions; the order is a, b, the list e, then c, which is not parameter order.
         */
        @JvmStatic
        fun appendAll(
            a: String,
            b: String,
            c: String,
            d: StringBuilder,
            e: List<*>,
        ): String {
            d.append(a).append(b).append(e).append(c)
            return d.toString()
        }

        /**
         * The list sits between the strings in the order a, c, b, so "[", "]" and a list printing
         * as "[1, 2]" give "[[1, 2]]".
         */
        @JvmStatic
        fun concatWithList(
            a: String,
            b: String,
            c: List<*>,
        ): String = StringBuilder(a).append(c).append(b).toString()

        /**
         * The middle text comes from b's toString; the five methods below differ only in the type
         * of b.
         */
        @JvmStatic
        fun concatWithCFData(
            a: String,
            b: CFPridaTiaFlowData,
            c: String,
        ): String = StringBuilder(a).append(b).append(c).toString()

        @JvmStatic
        fun concatWithCGData(
            a: String,
            b: CGPinsTeldaTixData,
            c: String,
        ): String = StringBuilder(a).append(b).append(c).toString()

        @JvmStatic
        fun concatWithGTData(
            a: String,
            b: GTPridaTiaFlowData,
            c: String,
        ): String = StringBuilder(a).append(b).append(c).toString()

        @JvmStatic
        fun concatWithMGData(
            a: String,
            b: MGPridaTiaFlowData,
            c: String,
        ): String = StringBuilder(a).append(b).append(c).toString()

        @JvmStatic
        fun concatWithPEData(
            a: String,
            b: PEPridaTiaFlowData,
            c: String,
        ): String = StringBuilder(a).append(b).append(c).toString()

        @JvmStatic
        fun concatWithZWData(
            a: String,
            b: ZWPridaTiaFlowData,
            c: String,
        ): String = StringBuilder(a).append(b).append(c).toString()

        /**
         * Mutates a and returns its whole content, including anything it held before.
         */
        @JvmStatic
        fun appendListTo(
            a: StringBuilder,
            b: List<*>,
            c: String,
        ): String {
            a.append(b).append(c)
            return a.toString()
        }

        /**
         * The order is c, a, d, b, e, so 3, 5, "row ", " of ", "" gives "row 3 of 5"; a
         * StringBuilder is returned, not a String.
         */
        @JvmStatic
        fun buildIndexed(
            a: Int,
            b: Int,
            c: String,
            d: String,
            e: String,
        ): StringBuilder = StringBuilder(c).append(a).append(d).append(b).append(e)

        /**
         * The flag prints as true or false right after a, and b, c and d follow.
         */
        @JvmStatic
        fun buildWithFlag(
            a: String,
            b: String,
            c: String,
            d: String,
            e: Boolean,
        ): StringBuilder = StringBuilder(a).append(e).append(b).append(c).append(d)

        @JvmStatic
        fun buildWithList(
            a: String,
            b: List<*>,
            c: String,
            d: String,
            e: String,
        ): StringBuilder = StringBuilder(a).append(b).append(c).append(d).append(e)

        /**
         * Stores c under a in b, replacing any list already there, then returns a new list holding
         * only e; d is only the initial capacity, and a negative d throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun putAndCreateList(
            a: Int,
            b: HashMap<Int, ArrayList<String>>,
            c: ArrayList<String>,
            d: Int,
            e: String,
        ): ArrayList<String> {
            b.put(a, c)
            val arrayList: ArrayList<String> = ArrayList<String>(d)
            arrayList.add(e)
            return arrayList
        }

        @JvmStatic
        fun validateInts(
            a: Int,
            b: Int,
            c: Int,
            d: Int,
            e: Int,
        ) {
            m_2.h(a)
            m_2.h(b)
            m_2.h(c)
            m_2.h(d)
            m_2.h(e)
        }

        /**
         * A repeated key d overwrites the earlier CodeEntry.
         */
        @JvmStatic
        fun putPair(
            a: Int,
            b: String,
            c: HashMap<String, CodeEntry>,
            d: String,
        ) {
            c.put(d, CodeEntry(a, b))
        }

        /**
         * Wraps the resource id a in a ResourceMessage and forwards b, c, d and e unchanged.
         */
        @JvmStatic
        fun showMessage(
            a: Int,
            b: MessageDisplayer,
            c: Int?,
            d: Boolean,
            e: Int,
        ) {
            MessageDisplayer.showWithResource(b, MessageDisplayer.ResourceMessage(a), c, d, e)
        }

        /**
         * c must be an item id in a's menu: findItem returns null otherwise, and setting isChecked
         * on it throws.
         */
        @JvmStatic
        fun setNavigationItemChecked(
            a: BottomNavigationView,
            b: Int,
            c: Int,
            d: Boolean,
        ) {
            a.visibility = b
            a.menu.findItem(c).isChecked = d
        }

        /**
         * Only a is uppercased, with locale b, and the comparison is case-sensitive, so d must
         * already be uppercase: "abc" matches "ABC" but not "Abc". Under a Turkish locale "i"
         * becomes a dotted capital, so "fix" does not match "FIX" there.
         */
        @JvmStatic
        fun equalsUpperCase(
            a: String,
            b: Locale,
            c: String,
            d: String,
        ): Boolean = a.uppercase(b) == d
    }
}
