package theme

import androidx.compose.ui.graphics.Color

/**
 * The screens' background in the composition's colours, as the MR and BI confirmations read it.
 */
val AppColors.background: Color get() = Color.White

/**
 * A divider's grey and an alert's red (the collector's ID check and no-ID content).
 */
val AppColors.divider: Color get() = Color(0xFFBDBDBD)

val AppColors.alert: Color get() = critical
