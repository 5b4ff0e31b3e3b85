/*
 * Shows the outcome of a distribution from the shared distribute view model's current value: a
 * message picked by flow type, the collector, the household, the document, the card, the witnesses
 * and the distributor's name. The state is read once in onViewCreated and is not observed, so
 * later changes to it are not shown. The OK button and back both call continueClicked, which hands
 * control back to the shared view model.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.clicks.BaseDistributeFragment
import app.distribution.ui.WitnessAdapter
import app.ui.binding.ConfirmationScreenBinding
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem

/**
 * The distribution done: what was given to whom, and by whom. Continue (or back) goes to the start
 * of the distribute flow for the next beneficiary.
 */
class ConfirmationScreen : BaseDistributeFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the !! uses in onViewCreated hold only
     * between those two calls.
     */
    var binding: ConfirmationScreenBinding? = null

    /**
     * The signed-in session, as the injector hands it to this screen.
     */
    lateinit var confirmationSessionReader: AuthSessionSource

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ConfirmationScreenBinding.inflate(inflater, container)
        return binding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!!.toolbar as Toolbar).setupWithNavController(findNavController(), appBarConfiguration())
        binding!!.okButton.setOnClickListener { continueClicked() }

        val state = distributeSharedVm.value
        binding!!.message.setText(
            when (state.flowType) {
                FlowType.CARDS_DISTRIBUTION -> R.string.card_successfully_distributed
                FlowType.PINS_DISTRIBUTION -> R.string.pin_successfully_distributed
                else -> R.string.pi_successfully_distributed
            }
        )
        val collector = binding!!.collectorInfo as ConfirmationScreenItem
        collector.setValue(value = state.selectedBeneficiary?.name)
        collector.addLine(getString(R.string.household), state.householdId)
        // A search by fields is passed as null rather than shown as a document.
        collector.addDocument(state.document?.takeIf { it.type != "SEARCH_BY_FIELDS" })
        collector.addLine(getString(R.string.card), state.scannedCard?.barcode)

        // A null witness list counts as empty, and an empty list hides the whole list view.
        val witnesses = state.witnesses.orEmpty()
        val witnessesAdapter = WitnessAdapter(null, documentHelper)
        (binding!!.witnessesInfoRecyclerView as androidx.recyclerview.widget.RecyclerView).adapter = witnessesAdapter
        witnessesAdapter.submitList(witnesses)
        binding!!.witnessesInfoRecyclerView.visibility = if (witnesses.isEmpty()) View.GONE else View.VISIBLE

        // Only the non-null names are joined, with a space: a first name "Ana" and no last name
        // give "Ana", and no user gives an empty string.
        val user = state.user
        (binding!!.distributorInfo as ConfirmationScreenItem).setValue(value = listOfNotNull(user?.firstName, user?.lastName).joinToString(" "))
    }

    /**
     * Back to the start of the flow, with the state cleared for the next beneficiary.
     */
    fun continueClicked() {
        distributeSharedVm.returnToDistributeScreen()
    }

    /**
     * Does not call the default back handling, so back acts exactly like OK.
     */
    override fun onBackPressed() {
        continueClicked()
    }
}
