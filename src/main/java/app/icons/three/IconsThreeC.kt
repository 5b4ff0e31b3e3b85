@file:JvmName("IconThreeC")

package app.icons.three

import androidx.compose.ui.graphics.vector.c_2

var iconThreeC: c_2? = null
