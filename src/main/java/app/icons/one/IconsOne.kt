/*
 * Holds one mutable ImageVector that stays null until assigned; Java code sees it on class
 * IconOne.
 */
@file:JvmName("IconOne")

package app.icons.one

import androidx.compose.ui.graphics.vector.ImageVector

var iconOne: ImageVector? = null
