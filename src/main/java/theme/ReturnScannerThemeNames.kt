package theme

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/*
 * The theme under the names the lowered return scanners' content (cardsreturn ScannerContent) reads it: the screen's
 * paddings, its small and large gaps, the message's grey.
 */

val AppDimensions.screenTopPadding: Dp get() = horizontalPadding
val AppDimensions.screenPadding: Dp get() = horizontalPadding
val AppDimensions.smallSpacing: Dp get() = 8.dp
val AppDimensions.largeSpacing: Dp get() = bottomPadding
val AppDimensions.itemSpacing: Dp get() = 8.dp
val AppColors.secondaryText: Color get() = Color(0xFF5F6368)

/*
 * And as the cards scanners' lowered content (co CardsReturnScannerContent) reads it: a local by its key, the
 * column's top padding, the manual entry's bottom padding over the buttons and without them, the message's grey.
 */

val <T> CompositionLocal<T>.key: CompositionLocal<T> get() = this
val AppDimensions.scannerTopPadding: Dp get() = screenTopPadding
val AppDimensions.paddingAboveButtons: Dp get() = smallSpacing
val AppDimensions.paddingWithoutButtons: Dp get() = largeSpacing
val AppColors.statusText: Color get() = secondaryText
