package pl.velvenix.wfppit.ui.countries.template.pridatia.cardverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.compose.wrappers.LabelValueRow
import app.injection2.ViewModelFactory
import app.ui.DisplayText
import app.ui.ListItem
import buttons.CancelButton
import buttons.ProceedButton
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import tecollectoridmissing.WelbeViaArgs
import theme.SpacingLocal

/**
 * The card check: the collector and how they were identified, then the household's card found
 * in its box and scanned; leaving asks first.
 */
class TECardVerificationScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<TECardVerificationViewModel>
    lateinit var viewModel: TECardVerificationViewModel

    private val navArgs: WelbeViaArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), TECardVerificationViewModel::class.java,
            findNavController(), container)
        viewModel.start(navArgs.flowData)
        return ComposeView(requireContext()).apply {
            setContent { Content(viewModel.data.observeAsState(viewModel.value).value) }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(state: TECardVerificationViewState) {
        val askToLeave = { viewModel.value = viewModel.value.copy(isExitFlowDialogVisible = true) }
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.selected_collector)) },
                    navigationIcon = { IconButton(onClick = askToLeave) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) } },
                )
            },
        ) { padding ->
            Column(Modifier.padding(padding).padding(SpacingLocal.current.x5).fillMaxSize()) {
                LabelValueRow(label = stringResource(R.string.name).uppercase(), value = state.personName)
                LabelValueRow(label = stringResource(R.string.household_information_label).uppercase(), value = state.householdDetails)
                LazyColumn(Modifier.weight(1f)) {
                    items(state.items) { ListItem(topText = it.topText, text = DisplayText.SimpleText(it.middleText), bottomText = it.bottomText) }
                }
                state.boxNumber?.let { LabelValueRow(label = stringResource(R.string.box_label).uppercase(), value = it) }
                Text(stringResource(R.string.find_card_and_scan_it))
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    CancelButton(text = stringResource(R.string.cancel_text), onClick = askToLeave)
                    ProceedButton(text = stringResource(R.string.scan_card), onClick = viewModel::onScanCardClicked)
                }
            }
        }
        if (state.isExitFlowDialogVisible) {
            AlertDialog(
                onDismissRequest = { viewModel.value = viewModel.value.copy(isExitFlowDialogVisible = false) },
                title = { Text(stringResource(R.string.distribute_leave_dialog_title)) },
                text = { Text(stringResource(R.string.distribute_leave_dialog_info)) },
                confirmButton = { TextButton(onClick = viewModel::onLeaveConfirmed) { Text(stringResource(R.string.confirm)) } },
                dismissButton = {
                    TextButton(onClick = { viewModel.value = viewModel.value.copy(isExitFlowDialogVisible = false) }) {
                        Text(stringResource(R.string.cancel_text))
                    }
                },
            )
        }
    }
}
