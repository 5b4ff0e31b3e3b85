/*
 * Holds one mutable ImageVector that stays null until assigned; Java code sees it on class
 * IconThreeC.
 */
@file:JvmName("IconThreeC")

package app.icons.three

import androidx.compose.ui.graphics.vector.ImageVector

var iconThreeC: ImageVector? = null
