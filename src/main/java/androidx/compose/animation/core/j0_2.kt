@file:JvmName("j0_2")

package androidx.compose.animation.core
import androidx.compose.runtime.Composer

/**
 * Remembers an animation of [transition] from [initialValue] to [targetValue], keeps its spec
 * up to date and removes it from the transition when it leaves the composition.
 */
fun a(
    transition: InfiniteTransition,
    initialValue: Float,
    targetValue: Float,
    animationSpec: e0_2<*>,
    composer: Composer,
    changed: Int,
    defaults: Int
): InfiniteTransition.a_2<*, *> {
    // Slots are read in a fixed order: animation, then update lambda, then effect. Every call must
    // consume the same slots in the same order.
    var remembered = composer.rememberedValue()
    val empty = Composer.Empty
    if (remembered === empty) {
        remembered = transition.a_2(initialValue, targetValue, animationSpec)
        composer.updateRememberedValue(remembered)
    }
    val animation = remembered as InfiniteTransition.a_2<*, *>
    // The update lambda is rebuilt only when animationSpec, initialValue or targetValue reports a
    // change or the slot is still empty.
    val specChanged = composer.changedInstance(animationSpec)
    val initialChanged = composer.changed(initialValue)
    val targetChanged = composer.changed(targetValue)
    var update = composer.rememberedValue()
    if (specChanged || initialChanged || targetChanged || update === empty) {
        update = h0_2(initialValue, animation, targetValue, animationSpec)
        composer.updateRememberedValue(update)
    }
    composer.recordSideEffect(update as () -> Unit)
    val transitionChanged = composer.changedInstance(transition)
    var effect = composer.rememberedValue()
    // The effect is recreated when transition changes, so its release targets the current
    // transition.
    if (transitionChanged || effect === empty) {
        effect = c1_2(transition, 1, animation)
        composer.updateRememberedValue(effect)
    }
    androidx.compose.runtime.k0_2.b(
        animation,
        effect as (androidx.compose.runtime.h0_2) -> androidx.compose.runtime.g0_2,
        composer
    )
    return animation
}

/**
 * Remembers an [InfiniteTransition] and runs it.
 */
fun b(changed: Int, composer: Composer): InfiniteTransition {
    var remembered = composer.rememberedValue()
    if (remembered === Composer.Empty) {
        remembered = InfiniteTransition()
        composer.updateRememberedValue(remembered)
    }
    val infiniteTransition = remembered as InfiniteTransition
    // Runs the transition on every call, not only when it is first created.
    infiniteTransition.a(0, composer)
    return infiniteTransition
}
