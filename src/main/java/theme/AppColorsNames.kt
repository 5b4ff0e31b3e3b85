package theme

import androidx.compose.ui.graphics.Color

/**
 * The screens' background in the composition's colours, as the MR and BI confirmations read it.
 */
val AppColors.background: Color get() = Color.White
