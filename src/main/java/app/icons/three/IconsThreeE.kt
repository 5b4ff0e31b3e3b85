/*
 * Holds one mutable ImageVector that stays null until assigned; Java code sees it on class
 * IconThreeE.
 */
@file:JvmName("IconThreeE")

package app.icons.three

import androidx.compose.ui.graphics.vector.ImageVector

var iconThreeE: ImageVector? = null
