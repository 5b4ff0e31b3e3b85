@file:JvmName("IconTwoD")

package app.icons.two

import androidx.compose.ui.graphics.vector.c_2

var iconTwoD: c_2? = null
