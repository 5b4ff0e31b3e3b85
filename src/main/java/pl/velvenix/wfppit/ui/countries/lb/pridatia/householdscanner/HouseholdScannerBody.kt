/*
 * Lays out the household scanner. The top content, invoked first, sits above the camera, followed
 * by the last code read and a button to type a number by hand. The camera preview goes to a
 * ScreenEffectHandler of kind HANDLE_CONFIGURE, and typed numbers go to CodeInsertedHandler.
 * ErrorDialog shows an error until it is dismissed, and either way of closing it passes an empty
 * string to onErrorChanged.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.householdscanner

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import composeutils.Lowered
import pl.velvenix.wfppit.mvvm.MessageDisplayer
import pl.velvenix.wfppit.productiontest.R
import scannerui.CameraScannerView
import scannerui.EnterNumberManuallyButton
import theme.SpacingLocal

/**
 * The flash buttons above the camera's picture, the code read, and the household's number typed by
 * hand.
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun LBHouseholdScannerScreen.Body(modifier: Modifier, topContent: Function2<*, *, *>) {
    Column(modifier) {
        // The content passed in as topContent is cast to a composable with no scope and invoked
        // here.
        Lowered.composable(topContent as (Composer, Int) -> Unit)()
        Box(Modifier.weight(1f).fillMaxWidth()) {
            CameraScannerView(requireContext(), viewLifecycleOwner, ScreenEffectHandler(this@Body, ScreenEffectHandler.Kind.HANDLE_CONFIGURE))
        }
        // The label is read from the view model's current value and is left out while it is null.
        viewModel.value.scannedCodeLabel?.let { Text(it, Modifier.padding(SpacingLocal.current.x4)) }
        EnterNumberManuallyButton(Modifier.fillMaxWidth().padding(SpacingLocal.current.x4), null,
            stringResource(R.string.enter_number_manually), CodeInsertedHandler(this@Body))
    }
}

/**
 * The error told, until it is dismissed.
 */
@Composable
fun ErrorDialog(errorString: String, onErrorChanged: (String) -> Unit, messageDisplayer: MessageDisplayer, state: LBHouseholdScannerViewState) {
    // An empty string means no dialog, so passing "" from either button or dismissal hides it.
    if (errorString.isNotEmpty()) {
        AlertDialog(
            onDismissRequest = { onErrorChanged("") },
            confirmButton = { TextButton({ onErrorChanged("") }) { Text(stringResource(R.string.ok_btn)) } },
            text = { Text(errorString) },
        )
    }
}
