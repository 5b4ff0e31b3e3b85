/*
 * Two actions over the scanner state. The first maps the collected items, opens the return flow
 * with them and then resets the state. The second moves the selected conflicting item into the
 * list.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner

import pl.velvenix.wfppit.FlowDestinations
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.ReturnFlowData

val ReturnScannerScreen.handleAction: () -> Unit
    get() =
        {
            val itemMapper = viewModel.distributionItemMapper
            val result = viewModel.value.items.map { itemMapper.map(it) }
            viewModel.navigator.navigate(FlowDestinations.ShowReturnFlowAction(ReturnFlowData(ArrayList(result))))
            viewModel.value = ReturnScannerState()
        }
val ReturnScannerScreen.addAction: () -> Unit
    get() =
        {
            viewModel.value.selectedItem?.let { config ->
                viewModel.value =
                    viewModel.value.copy(
                        selectedItem = null,
                        items = viewModel.value.items + config,
                    )
            }
        }
