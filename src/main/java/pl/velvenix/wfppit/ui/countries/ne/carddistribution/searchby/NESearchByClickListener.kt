/*
 * Handles button clicks on the three NE search-by screens. The actionId picks both the branch and
 * the screen type that target is cast to. Action 0 hands the selected beneficiary, card and
 * witnesses to the shared view model and starts distribution. Action 1 builds an updated witness
 * list from the form fields and navigates to the witness list. Any other value switches to
 * document-scan verification and opens the scanner with the PERSONAL_ID document. If the actionId
 * does not match the target's type, the cast throws a ClassCastException.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

import android.view.View
import android.widget.EditText
import androidx.navigation.ActionOnlyNavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.utils.UseCaseException

class NESearchByClickListener(private val target: NESearchByBaseScreen, private val actionId: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                val screen = target as NESearchByBeneficiaryScreen
                val state = screen.state
                // requireNotNull throws IllegalArgumentException with this message when either
                // state or its beneficiary is null. Once this check passes, state is smart-cast to
                // non-null for the card check on the next line.
                val beneficiary = requireNotNull(state?.beneficiary) { "Beneficiary can not be null" }
                val card = requireNotNull(state.card) { "Card can not be null" }
                screen.cardDistributionSharedVM.setSelection(beneficiary, card, state.witnesses)
                screen.viewModel.onDistribute()
            }

            1 -> {
                val screen = target as NESearchByDravoDorScreen
                val viewModel = screen.viewModel
                val documentHelper = screen.documentHelper
                val selectedItemPosition = screen.binding!!.documentTypeSpinner.selectedItemPosition
                val documentTitle = documentHelper.getDocumentTitle(selectedItemPosition, true)
                val documentNumber = (screen.binding!!.documentNumberInput as EditText).text.toString()
                val witnessFirstName = (screen.binding!!.firstNameInput as EditText).text.toString()
                val witnessLastName = screen.binding!!.lastNameInput.text.toString()
                val itemToEditPosition = screen.navArgs.value.itemToEditPosition
                try {
                    // The current witnesses, the document title and the form values are passed
                    // along with itemToEditPosition from the nav args; the result replaces the
                    // witness list in the state.
                    val witnesses = viewModel.witnessListBuilder.k(
                        viewModel.value.witnesses,
                        documentTitle,
                        witnessFirstName,
                        witnessLastName,
                        documentNumber,
                        itemToEditPosition,
                    )
                    viewModel.set(viewModel.value.withWitnesses(witnesses))
                    viewModel.navigation.navigate(ActionOnlyNavDirections(R.id.showWitnessesListScreen))
                } catch (e: UseCaseException) {
                    viewModel.messages.showError(e.messageRes)
                    viewModel.witnessErrorEvent.call()
                }
            }

            else -> {
                val screen = target as NESearchByCollectorScreen
                val documentHelper = screen.documentHelper
                val document = documentHelper.findDocument("PERSONAL_ID")
                val viewModel = screen.viewModel
                viewModel.set(viewModel.value.withScanType(ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN))
                viewModel.navigation.navigate(NESearchByDestinations.ShowSearchByScannerScreen(document))
            }
        }
    }
}
