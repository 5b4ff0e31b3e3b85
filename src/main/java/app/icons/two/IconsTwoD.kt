/*
 * Holds one mutable ImageVector that stays null until assigned; Java code sees it on class
 * IconTwoD.
 */
@file:JvmName("IconTwoD")

package app.icons.two

import androidx.compose.ui.graphics.vector.ImageVector

var iconTwoD: ImageVector? = null
