@file:JvmName("IconTwoB")

package app.icons.two

import androidx.compose.ui.graphics.vector.c_2

var iconTwoB: c_2? = null
