/*
 * Declares a factory whose a() returns an AndroidEdgeEffectOverscrollEffect.
 */
package androidx.compose.foundation

interface b1_2 {
    fun a(): AndroidEdgeEffectOverscrollEffect
}
