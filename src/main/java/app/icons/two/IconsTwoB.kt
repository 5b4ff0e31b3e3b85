/*
 * Holds one mutable ImageVector that stays null until assigned; Java code sees it on class
 * IconTwoB.
 */
@file:JvmName("IconTwoB")

package app.icons.two

import androidx.compose.ui.graphics.vector.ImageVector

var iconTwoB: ImageVector? = null
