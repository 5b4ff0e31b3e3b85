package theme

/*
 * The composition's dimensions under the other names their callers use (AppDimensions,
 * LocalAppDimensions).
 */

typealias AppDimens = AppDimensions

val LocalAppDimens = LocalAppDimensions
