@file:JvmName("IconThreeA")

package app.icons.three

import androidx.compose.ui.graphics.vector.c_2

var iconThreeA: c_2? = null
