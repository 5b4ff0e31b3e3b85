package theme

/*
 * The composition's dimensions under the other name the first commit gives them (AppDimensions,
 * LocalAppDimensions).
 */

typealias AppDimens = AppDimensions

val LocalAppDimens = LocalAppDimensions
