package theme

import androidx.compose.ui.text.TextStyle

/**
 * Text style set read through ShapesLocal. Each entry is a TextStyle.
 */
data class WFPTextStyle(
    val titleSmall: TextStyle,
    val labelLarge: TextStyle,
    val labelMedium: TextStyle,
    val labelLargeBold: TextStyle,
    val bodySmall: TextStyle,
    val bodyMedium: TextStyle,
    val bodyExtraLarge: TextStyle,
    val confirmationBoxLabelBold: TextStyle,
    val actionMessageBoxLabel: TextStyle,
    val toolbar: TextStyle,
    val button: TextStyle,
    val buttonSmall: TextStyle,
    val genericBold: TextStyle,
    val titleLargeBold: TextStyle,
) {
    /** The set's local is reached through it under the name textStyle (the Template SIM card code check). */
    companion object
}
