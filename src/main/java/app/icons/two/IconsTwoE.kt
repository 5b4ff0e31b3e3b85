/*
 * Holds one mutable ImageVector that stays null until assigned; Java code sees it on class
 * IconTwoE.
 */
@file:JvmName("IconTwoE")

package app.icons.two

import androidx.compose.ui.graphics.vector.ImageVector

var iconTwoE: ImageVector? = null
