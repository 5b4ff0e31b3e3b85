package pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.documentverification

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import documentverification.DocumentVerificationState

/**
 * The ID check's title (declared nowhere; written from the screen's call), with a way back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DocumentVerificationTopBar(state: DocumentVerificationState, onBackClick: () -> Unit) {
    TopAppBar(
        title = { Text(state.beneficiaryFullName) },
        navigationIcon = { IconButton(onClick = onBackClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) } },
    )
}
