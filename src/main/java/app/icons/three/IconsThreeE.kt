@file:JvmName("IconThreeE")

package app.icons.three

import androidx.compose.ui.graphics.vector.c_2

var iconThreeE: c_2? = null
