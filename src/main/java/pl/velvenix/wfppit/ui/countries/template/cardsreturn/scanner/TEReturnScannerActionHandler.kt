/*
 * Accepts the item held in conflict by clearing it from the state and appending it to the list of
 * items to return.
 */
package pl.velvenix.wfppit.ui.countries.template.cardsreturn.scanner

class TEReturnScannerActionHandler(val screen: TEReturnScannerScreen) : () -> Unit {
  override fun invoke() {
    val vm = screen.viewModel
    vm.value.conflictedItem?.let { item ->
      vm.value = vm.value.copy(conflictedItem = null, itemsToReturnList = vm.value.itemsToReturnList + item)
    }
  }
}
