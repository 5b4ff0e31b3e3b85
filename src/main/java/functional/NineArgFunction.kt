/*
 * Declares a single-method function interface whose invoke takes seven loosely typed parameters,
 * one of them a Compose Composer, and returns Any?.
 */
package functional

import androidx.compose.runtime.Composer

fun interface NineArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, R> : Function<R> {

  fun invoke(
    p1: Any?, p2: Boolean?, p3: Any?, p4: Any?, p5: Any?, p6: Composer, p7: Int?): Any?
}
