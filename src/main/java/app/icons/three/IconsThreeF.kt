/*
 * Holds one mutable ImageVector that stays null until assigned; Java code sees it on class
 * IconThreeF.
 */
@file:JvmName("IconThreeF")

package app.icons.three

import androidx.compose.ui.graphics.vector.ImageVector

var iconThreeF: ImageVector? = null
