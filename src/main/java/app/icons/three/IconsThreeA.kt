/*
 * Holds one mutable ImageVector that stays null until assigned; Java code sees it on class
 * IconThreeA.
 */
@file:JvmName("IconThreeA")

package app.icons.three

import androidx.compose.ui.graphics.vector.ImageVector

var iconThreeA: ImageVector? = null
