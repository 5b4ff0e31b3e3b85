package theme

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import composeutils.Lowered

/**
 * The theme as the comment dialogs' lowered Java content reads it (under another naming: AppColors,
 * AppSpacing, AppTypography, AppSizes): Java cannot call the getters Kotlin mangles for Color and Dp,
 * so a colour comes as its bits and a size as its dp.
 */
object LoweredTheme {
    private fun colors(composer: Composer) = Lowered.call(composer) { ColorsLocal.current }
    private fun spacing(composer: Composer) = Lowered.call(composer) { SpacingLocal.current }
    private fun styles(composer: Composer) = Lowered.call(composer) { ShapesLocal.current }
    private fun bits(color: Color) = color.value.toLong()

    @JvmStatic fun white(composer: Composer) = bits(colors(composer).white)
    @JvmStatic fun divider(composer: Composer) = bits(colors(composer).neutral90)
    @JvmStatic fun border(composer: Composer) = bits(colors(composer).neutral70)
    @JvmStatic fun hint(composer: Composer) = bits(colors(composer).neutral50)
    @JvmStatic fun transparent(composer: Composer) = bits(colors(composer).transparent)
    @JvmStatic fun contentPadding(composer: Composer) = spacing(composer).x4.value
    @JvmStatic fun itemSpacing(composer: Composer) = spacing(composer).x2.value
    @JvmStatic fun title(composer: Composer): TextStyle = styles(composer).titleLargeBold
    @JvmStatic fun body(composer: Composer): TextStyle = styles(composer).bodyMedium
    @JvmStatic fun caption(composer: Composer): TextStyle = styles(composer).bodySmall
    @JvmStatic fun toolbar(composer: Composer): TextStyle = styles(composer).toolbar
    @JvmStatic fun spacing3(composer: Composer) = spacing(composer).spacing3.value
}

/** AppSizes of the lowered content: the theme's sizes, in dp. */
object AppSizes {
    @JvmField val cornerRadius = WFPSizes.cornerRadius.value
    @JvmField val dividerThickness = Dimens.dividerThickness.value
    @JvmField val inputMinHeight = Dimens.inputHeight.value
    @JvmField val borderWidth = Dimens.inputBorderWidth.value
}
