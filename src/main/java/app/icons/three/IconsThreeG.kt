/*
 * Holds one mutable ImageVector that stays null until assigned; Java code sees it on class
 * IconThreeG.
 */
@file:JvmName("IconThreeG")

package app.icons.three

import androidx.compose.ui.graphics.vector.ImageVector

var iconThreeG: ImageVector? = null
