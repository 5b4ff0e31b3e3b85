/*
 * Shows a read-only summary after a card has been distributed in Niger's flow. The
 * PridaTiaViewModel comes from the back stack entry of the flow graph, so it is the same instance
 * the card step filled. Its state is read once, when the view is created, and is not observed. OK
 * and the system back button both call finish, which pops back to the verification method screen.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.RecyclerView
import app.clicks.DocumentHelper
import app.distribution.ui.WitnessAdapter
import app.injection2.ViewModelFactory
import distribution.documents.PridaTiaViewModel
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem

/**
 * Niger's card handed out: who collected it (with their ID when no witness stood in), the card, the
 * witnesses and the distributor, from the selection the card step left in the flow's PridaTiaViewModel;
 * OK (or back) goes to the verification method for the next beneficiary.
 */
class NEPridaTiaConfirmationScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<PridaTiaViewModel>
    lateinit var documentHelper: DocumentHelper
    lateinit var sessionReader: AuthSessionSource

    lateinit var viewModel: PridaTiaViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.confirmation_screen, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getBackStackEntry throws IllegalArgumentException when the flow graph is not on the back
        // stack, so this screen must be reached from inside that graph.
        val store = findNavController().getBackStackEntry(R.id.ne_cards_distribution_flow_navigation).viewModelStore
        viewModel = createViewModel(ViewModelProvider(store, viewModelFactory), PridaTiaViewModel::class.java, findNavController(), view)
        view.findViewById<Toolbar>(R.id.toolbar).setupWithNavController(findNavController(), appBarConfiguration())
        view.findViewById<TextView>(R.id.message).setText(R.string.ne_card_distributed)
        // This is a snapshot: changes to the view model after this point do not update the screen.
        val state = viewModel.value
        val witnesses = state.witnesses.orEmpty()
        val beneficiary = state.selectedBeneficiary
        view.findViewById<ConfirmationScreenItem>(R.id.collectorInfo).apply {
            setTitle(beneficiary?.name)
            // The ID line appears only when there are no witnesses and the beneficiary has an
            // idType. With one or more witnesses, the witness list is shown instead. The non-null
            // idType also proves beneficiary is non-null, which lets beneficiary.idType be read
            // below.
            if (witnesses.isEmpty() && beneficiary?.idType != null) {
                addLine(documentHelper.getDocumentByKey(beneficiary.idType).label, beneficiary.idNumber)
            }
            // The card line is added whichever way the branch above went. A missing card gives a
            // null value.
            addLine(getString(R.string.scopecard_number), state.selectedCard?.scopecardNumber)
        }
        val user = getCurrentUser(sessionReader)
        // The title is built as first name, a space, then last name. With no current user the
        // title is null.
        view.findViewById<ConfirmationScreenItem>(R.id.distributorInfo).setTitle(user?.let { it.firstName + " " + it.lastName })
        view.findViewById<RecyclerView>(R.id.witnessesInfoRecyclerView).apply {
            // The list is hidden when it is empty, but the adapter is still set and given that
            // empty list.
            isVisible = witnesses.isNotEmpty()
            adapter = WitnessAdapter(null, documentHelper).also { it.submitList(witnesses) }
        }
        view.findViewById<View>(R.id.okBtn).setOnClickListener { finish() }
        // Tied to viewLifecycleOwner, so the callback is removed along with the view. While this
        // screen shows, back does the same as OK.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { finish() }
    }

    /**
     * Pops down to the verification method screen with inclusive set to false. That screen
     * therefore stays on the stack and is shown for the next beneficiary.
     */
    private fun finish() = viewModel.navigator.popBackStack(R.id.nePridaTiaVerifyMethodScreen, false)
}
