/*
 * Holds one mutable ImageVector that stays null until assigned; Java code sees it on class
 * IconTwoA.
 */
@file:JvmName("IconTwoA")

package app.icons.two

import androidx.compose.ui.graphics.vector.ImageVector

var iconTwoA: ImageVector? = null
