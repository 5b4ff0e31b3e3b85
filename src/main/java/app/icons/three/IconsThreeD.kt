/*
 * Holds one mutable ImageVector that stays null until assigned; Java code sees it on class
 * IconThreeD.
 */
@file:JvmName("IconThreeD")

package app.icons.three

import androidx.compose.ui.graphics.vector.ImageVector

var iconThreeD: ImageVector? = null
