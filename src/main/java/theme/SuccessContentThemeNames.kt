package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/*
 * The theme under the names the lowered Haitian card success reads it: the colour and spacing locals,
 * and its steps (the icon's bottom gap 8 dp; its item gap and button row inset are the duplicate-ID content's, ContentThemeNames);
 * Jordan's PIN case number scanner's message colour and top gap (the other scanners' white and 24 steps); the
 * Republic of Congo PIN household scanner's and PIN matched's.
 */

object ColorLocals {
    val localColors = ColorsLocal
}

object DimensionLocals {
    val localDimensions = SpacingLocal
}

val WFPSpacing.iconBottomPadding: Dp get() = x2
val WFPColors.scanMessage: Color get() = white
val WFPSpacing.topOffset: Dp get() = x24
val WFPSpacing.spacing6: Dp get() = x6
val WFPColors.messageText: Color get() = white
/** A theme local under the name the lowered Republic of Congo PIN contents read it (the local itself). */
val <T> ProvidableCompositionLocal<T>.local: ProvidableCompositionLocal<T> get() = this
/** The locals and the scanner's top gap under the names Lebanon's lowered household scanner case reads them. */
val <T> ProvidableCompositionLocal<T>.LocalSpacing: ProvidableCompositionLocal<T> get() = this
val <T> ProvidableCompositionLocal<T>.LocalTypography: ProvidableCompositionLocal<T> get() = this
val <T> ProvidableCompositionLocal<T>.LocalColors: ProvidableCompositionLocal<T> get() = this
val WFPSpacing.scannerTopOffset: Dp get() = x24
