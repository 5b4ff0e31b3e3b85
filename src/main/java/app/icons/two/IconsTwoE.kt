@file:JvmName("IconTwoE")

package app.icons.two

import androidx.compose.ui.graphics.vector.c_2

var iconTwoE: c_2? = null
