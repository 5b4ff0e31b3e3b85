/*
 * Lists the witnesses held in the shared view model's state and lets the user open one for
 * editing, add another, or move on to signing. onCreateView binds the layout's required views, and
 * onViewCreated sets up the toolbar, the adapter and the buttons. An observer pushes each new
 * witness list into the adapter, and back presses are routed through the view model's navigator.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.clicks.DocumentHelper
import listbinding.ConfirmationScreenBinding
import pl.velvenix.wfppit.productiontest.R
import app.beneficiary.ui.WitnessAdapter

class NESearchByWitnessesListScreen : NESearchByBaseScreen() {
    lateinit var documentHelper: DocumentHelper
    private var binding: ConfirmationScreenBinding? = null
    private var witnessesAdapter: WitnessAdapter? = null

    /**
     * Each required view is looked up in turn. ConfirmationScreenBinding is built only when every
     * one is present; otherwise the first missing ID's resource name is thrown in a
     * NullPointerException.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = inflater.inflate(R.layout.ne_witnesses_list_screen, container, false)
        // Id of the view that is checked last; reported if it is missing
        var missingId = R.id.dravoDorBtn
        val dravoDorBtn = ViewBindings.findChildViewById<TextView>(binding, R.id.dravoDorBtn)
        if (dravoDorBtn != null) {
            missingId = R.id.proceedBtn
            val proceedBtn = ViewBindings.findChildViewById<Button>(binding, R.id.proceedBtn)
            if (proceedBtn != null) {
                missingId = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById<Toolbar>(binding, R.id.toolbar)
                if (toolbar != null) {
                    missingId = R.id.witnessesListMessage
                    val witnessesListMessage = ViewBindings.findChildViewById<TextView>(binding, R.id.witnessesListMessage)
                    if (witnessesListMessage != null) {
                        missingId = R.id.witnessesRecyclerView
                        val witnessesRecyclerView =
                            ViewBindings.findChildViewById<RecyclerView>(binding, R.id.witnessesRecyclerView)
                        if (witnessesRecyclerView != null) {
                            val root = binding as ConstraintLayout
                            this.binding = ConfirmationScreenBinding(
                                root, dravoDorBtn, proceedBtn, toolbar,
                                witnessesListMessage, witnessesRecyclerView)
                            return root
                        }
                    }
                }
            }
        }
        val resourceName = binding.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Clears the binding and the adapter, which is attached to the destroyed RecyclerView, so
     * neither outlives the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        witnessesAdapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.toolbar.setupWithNavController(findNavController(), appBarConfiguration)
        // The navigation icon sends a back press through the dispatcher, so it reaches the
        // callback registered in onCreate.
        binding!!.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        // A tapped row passes its list position to goToEditWitness. The adapter's second callback
        // and dravoDorBtn both pass -1 instead of a position.
        witnessesAdapter = WitnessAdapter(1, documentHelper, { position, _ ->
            viewModel.goToEditWitness(position)
        }) {
            viewModel.goToEditWitness(-1)
        }.apply {
            binding!!.witnessesRecyclerView.adapter = this
        }
        binding!!.dravoDorBtn.setOnClickListener { viewModel.goToEditWitness(-1) }

        binding!!.proceedBtn.setOnClickListener {
            viewModel.goToSignScreen()
        }

        // Quantity 1 selects the plural form for a count of one.
        binding!!.witnessesListMessage.text =
                resources.getQuantityString(R.plurals.please_add_a_witness, 1)

        // Each state change submits that state's witnesses list, so changes made elsewhere appear
        // once the state is updated.
        observe(viewModel.stateLiveData) {
            witnessesAdapter?.submitList(it.witnesses)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dispatcher: OnBackPressedDispatcher = requireActivity().onBackPressedDispatcher
        // Tied to this fragment's lifecycle; back presses go through the view model's navigator
        // instead of the default behaviour.
        dispatcher.addCallback(this) {
            viewModel.navigator.navigateBack()
        }
    }
}
