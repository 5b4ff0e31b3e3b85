package pl.velvenix.wfppit.ui.countries.lb.pridatia.dravodor

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import buttons.ProceedButton
import dravodor.LBDravoDorViewState
import pl.velvenix.wfppit.productiontest.R
import theme.SpacingLocal
import androidx.compose.material3.TopAppBar as MaterialTopAppBar

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LBDravoDorScreen.TopAppBar() {
    MaterialTopAppBar(
        title = { Text(stringResource(R.string.witnesses)) },
        navigationIcon = {
            IconButton(onClick = { viewModel.navigator.navigateBack() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
    )
}

/**
 * A form section a witness, then Save.
 */
@Composable
fun LBDravoDorScreen.ScreenContent(paddingValues: PaddingValues, uiState: LBDravoDorViewState) {
    val sections = uiState.witnessFormSections
    LazyColumn(Modifier.padding(paddingValues).padding(horizontal = SpacingLocal.current.x4)) {
        items(sections.size, contentType = LBDravoDorScreen.ItemIndexCallback(sections)) {
            LBDravoDorScreen.ItemRowRenderer(sections).invoke(this, it)
        }
        item {
            ProceedButton(Modifier.fillMaxWidth().padding(vertical = SpacingLocal.current.x4), stringResource(R.string.save),
                uiState.isConfirmButtonEnabled) { viewModel.onSave() }
        }
    }
}
