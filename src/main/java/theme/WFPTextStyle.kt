package theme

import v2.TextStyleHolder

/**
 * Text style set read through ShapesLocal. Each entry is a TextStyleHolder, not a plain TextStyle.
 */
data class WFPTextStyle(
    val titleSmall: TextStyleHolder,
    val labelLarge: TextStyleHolder,
    val labelMedium: TextStyleHolder,
    val labelLargeBold: TextStyleHolder,
    val bodySmall: TextStyleHolder,
    val bodyMedium: TextStyleHolder,
    val bodyExtraLarge: TextStyleHolder,
    val confirmationBoxLabelBold: TextStyleHolder,
    val actionMessageBoxLabel: TextStyleHolder,
    val toolbar: TextStyleHolder,
    val button: TextStyleHolder,
    val buttonSmall: TextStyleHolder,
    val genericBold: TextStyleHolder,
    val titleLargeBold: TextStyleHolder,
)
