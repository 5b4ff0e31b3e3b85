@file:JvmName("IconThreeG")

package app.icons.three

import androidx.compose.ui.graphics.vector.c_2

var iconThreeG: c_2? = null
