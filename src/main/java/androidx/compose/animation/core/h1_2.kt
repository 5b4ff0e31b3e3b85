/*
 * Acts as a one-argument function whose behaviour is chosen by c: invoke casts arg to the type
 * that code expects, then converts it, tests it, applies a setting or returns Unit. A null or
 * wrongly typed arg throws at the cast. Code 6 and codes above 28 have no branch of their own, so
 * they reach the digit test and need a Char.
 */
package androidx.compose.animation.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.ui.semantics.SemanticsProperties
import kotlin.math.max
import pl.velvenix.wfppit.domain.model.Witness

class h1_2(
    val c:Int) :(Any?) -> Any?{
    override fun invoke(arg: Any?): Any? {
        return when(c){
            0 -> {
                (arg as () -> Any?)()
                Unit
            }
            1 -> (arg as k_2).a.toInt()
            // Packs a's raw float bits into the high 32 bits and b's into the low 32. The mask is
            // needed because toLong sign-extends: for b = -1f the bits 0xBF800000 become
            // 0xFFFFFFFFBF800000, which would overwrite a's half with ones.
            2->(arg as l_2).let {
                val l = it.a.toRawBits().toLong()
                val r = it.b.toRawBits().toLong()
                val k = (l shl 32) or (r and 0xffffffffL)
                f3.h(k)}
            3 -> (arg as l_2).let {
                val l = it.a.toRawBits().toLong()
                val r = it.b.toRawBits().toLong()
                val k = (l shl 32) or (r and 0xffffffffL)
                g2.b_2(k)}
            // Rounds each value and clamps negatives to 0 before packing, so a = 2.6 and b = -3
            // give 3 and 0, which packs to 0x0000000300000000.
            4 -> (arg as l_2).let {
                val l = max(Math.round(it.a), 0).toLong()
                val r = max(Math.round(it.b), 0).toLong()
                val k = (l shl 32) or (r and 0xffffffffL)
                f3.m_2(k)
            }
            5 -> {
                (arg as h2.b_2).F1()
                Unit
            }
            7 -> {
                (arg as androidx.compose.ui.layout.b1_2.a_2)
                Unit
            }
            // Returns null when c() is null. Otherwise it subtracts the low 32 bits of f, so s =
            // 10 with a low half of 4 gives f_2(0, 6).
            8 -> (arg as androidx.compose.foundation.text.selection.p0_2).let {
                val s = it.c()
                if (s != null) {
                    val r = it.f
                    androidx.compose.ui.text.input.f_2(0, s.toInt() - (r and 0xffffffffL).toInt())
                } else {
                    null
                }
            }
            // The original range is always kept. A second range over the same b and c is added
            // only if the style's a() has at least one of a to d set.
            9 -> (arg as v2.b_2.c_2<*>).let {
                val spanStyle = it.a
                if (spanStyle is v2.g_2) {
                    val styles = spanStyle.a()
                    if (styles != null
                        && (styles.a != null
                        || styles.b != null
                        || styles.c != null
                        || styles.d != null)
                    ) {
                        return arrayOf<v2.b_2.c_2<*>>(it ,
                            v2.b_2.c_2(
                                    it.b,
                                    it.c,
                                    spanStyle.a()?.a ?: v2.z_2()
                                )
                            ).asList()
                        }
                }
                arrayOf<v2.b_2.c_2<*>>(it).asList()
                }
            10 -> {
                (arg as Long)
                Unit
            }
            11 -> {
                (arg as androidx.compose.ui.text.input.l_2)
                Unit
            }
            12 -> {
                androidx.compose.ui.semantics.x_2.c(arg as androidx.compose.ui.semantics.a0_2, 0)
                Unit
            }
            // Sets a to 6000, then calls e with the values 90 to 360. Each value appears at two
            // times 1200 apart, and consecutive values are 300 apart. Only the first call gets
            // t1.q_2.b.
            13 -> {
                (arg as l0_2.b_2).apply {
                    a = 6000
                    e(90f, 300).b = t1.q_2.b
                    e(90f, 1500)
                    e(180f, 1800)
                    e(180f, 3000)
                    e(270f, 3300)
                    e(270f, 4500)
                    e(360f, 4800)
                    e(360f, 6000)
                }
                Unit
            }
            14 -> {
                (arg as androidx.compose.ui.semantics.a0_2).d( SemanticsProperties.l, true)
                Unit
            }
            15-> {
                (arg as v2.e0_2)
                Unit
            }
            16 -> (arg as androidx.compose.ui.text.font.s_2).let {  "'${it.c()}' ${it.b()}"  }
            17-> {
                (arg as () -> Any?)()
                Unit
            }
            // Goes one wrapper down: it returns the base context for a ContextWrapper and null for
            // any other Context. Case 19 returns the context only when it is an Activity.
            18 ->
                (arg as Context).let{
                    if (it is ContextWrapper) it.baseContext else null
                }
            19 -> (arg as Context).let {
                if (it is Activity) it else null
            }
            20 -> e2.f_2(arg as Map<*, *>)
            21 ->
                (arg as String).isEmpty()
            22 -> (arg as String).isEmpty()
            23 ->
                (arg as Witness).a
            24 ->
                (arg as String).isEmpty()
            25 ->
                (arg as String).isEmpty()
            26 ->
                (arg as String).let {
                    val a = "Document number changed: $it"
                    println(a)
                }

            27 -> {
                (arg as androidx.compose.ui.layout.b1_2.a_2)
                Unit
            }

            28 ->
                (arg as Char)=='-'
            else -> (arg as Char).let { c ->
                c in '0'..'9'
            }
        }
    }
    /**
     * The marker is ignored; this builds code 16, which gives c() in single quotes followed by
     * b().
     */
    constructor(marker: f3.e_2):this(16)
}
