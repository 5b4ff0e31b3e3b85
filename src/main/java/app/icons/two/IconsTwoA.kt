@file:JvmName("IconTwoA")

package app.icons.two

import androidx.compose.ui.graphics.vector.c_2

/**
 * Starts null until assigned; Java reaches it through IconTwoA.
 */
var iconTwoA: c_2? = null
