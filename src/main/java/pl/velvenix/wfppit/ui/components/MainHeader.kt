/*
 * Defines a top bar whose title slot takes any composable the caller passes, and whose back arrow
 * appears only when the MainHeaderDefaults passed in asks for it.
 */
package pl.velvenix.wfppit.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import pl.velvenix.wfppit.productiontest.R

/**
 * What a screen's main header shows beside its title: the way back, and what it does.
 */
data class MainHeaderDefaults(val shouldShowBackButton: Boolean = false, val onBackButtonClick: () -> Unit = {})

/**
 * With the defaults, no back button shows and its click handler does nothing, so a screen passes
 * state only to enable going back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainHeader(state: MainHeaderDefaults, title: @Composable () -> Unit) {
    TopAppBar(title = title, navigationIcon = {
        if (state.shouldShowBackButton) IconButton(onClick = state.onBackButtonClick) {
            // The arrow's accessibility label reuses the cancel text rather than a separate back
            // string.
            Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.cancel_text))
        }
    })
}
