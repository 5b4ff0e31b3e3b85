@file:JvmName("IconThreeD")

package app.icons.three

import androidx.compose.ui.graphics.vector.c_2

var iconThreeD: c_2? = null
