package pl.velvenix.design.theme

import androidx.compose.ui.graphics.Color

/** The colour of a focused search field's border and icon. */
val OrangeText = Color(0xFFE05A00)

/** The colour of an unfocused or disabled search field's icon, hint and text. */
val TealDisabled = Color(0xFF5F8A8B)
