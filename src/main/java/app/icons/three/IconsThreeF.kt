@file:JvmName("IconThreeF")

package app.icons.three

import androidx.compose.ui.graphics.vector.c_2

var iconThreeF: c_2? = null
