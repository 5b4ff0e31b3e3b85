/*
 * Shows a form for adding a witness or editing an existing one, with first name, last name,
 * document number and a document type picker. onCreateView builds the binding only when every
 * required view is found. onViewCreated fills the picker from documentHelper and, in edit mode,
 * pre-fills the fields from the witness whose document number equals the beneficiaryId navigation
 * argument. Both add and edit end in dravoDorInternal, which passes the form values to dravoDor
 * and then pops this screen. Cancel and the toolbar's navigation button both go through the
 * activity's back handling.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import searchflow.AddWitnessScreenArgs
import backpress.BackPressCallbacks
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import databinding.NeAddWitnessScreenBinding
import app.clicks.DocumentHelper
import androidx.navigation.NavArgsLazy as ArgumentsLazy
import navhost.FragmentNavigation
import pl.velvenix.wfppit.productiontest.R
import androidx.navigation.ui.NavigationUI

class NESearchByDravoDorScreen : NESearchByBaseScreen() {

    private var _binding: NeAddWitnessScreenBinding? = null

    /**
     * Usable only while the view exists; reading it after onDestroyView throws because _binding
     * has been cleared.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dispatcher = requireActivity().onBackPressedDispatcher
        // Back press pops this screen from the navigation back stack.
        BackPressCallbacks.register(dispatcher, this) {
            FragmentNavigation.navController(this@NESearchByDravoDorScreen).popBackStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.ne_add_witness_screen, container, false)
        // Binds the views one by one; the first one missing is reported
        var missingId = R.id.addBtn
        val addBtn = ViewBindings.findChildViewById<MaterialButton>(view, R.id.addBtn)
        if (addBtn != null) {
            missingId = R.id.cancelBtn
            val cancelBtn = ViewBindings.findChildViewById<MaterialButton>(view, R.id.cancelBtn)
            if (cancelBtn != null) {
                // The label views are only checked for presence and are not kept in the binding.
                missingId = R.id.collectorsIdLabel
                if (ViewBindings.findChildViewById<TextView>(view, R.id.collectorsIdLabel) != null) {
                    missingId = R.id.documentNumberEditText
                    val documentNumberEditText = ViewBindings.findChildViewById<EditText>(view, R.id.documentNumberEditText)
                    if (documentNumberEditText != null) {
                        missingId = R.id.documentTypeLabel
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.documentTypeLabel) != null) {
                            missingId = R.id.documentTypeSpinner
                            val documentTypeSpinner = ViewBindings.findChildViewById<Spinner>(view, R.id.documentTypeSpinner)
                            if (documentTypeSpinner != null) {
                                missingId = R.id.lastNameLabel
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.lastNameLabel) != null) {
                                    missingId = R.id.nameLabel
                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.nameLabel) != null) {
                                        missingId = R.id.toolbar
                                        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                                        if (toolbar != null) {
                                            missingId = R.id.toolbarTitle
                                            val toolbarTitle = ViewBindings.findChildViewById<TextView>(view, R.id.toolbarTitle)
                                            if (toolbarTitle != null) {
                                                missingId = R.id.witnessLastNameEditText
                                                val witnessLastNameEditText =
                                                    ViewBindings.findChildViewById<EditText>(view, R.id.witnessLastNameEditText)
                                                if (witnessLastNameEditText != null) {
                                                    missingId = R.id.witnessNameEditText
                                                    val witnessNameEditText =
                                                        ViewBindings.findChildViewById<EditText>(view, R.id.witnessNameEditText)
                                                    if (witnessNameEditText != null) {
                                                        // The layout root must be a ConstraintLayout, or
                                                        // this cast fails.
                                                        val root = view as ConstraintLayout
                                                        _binding = NeAddWitnessScreenBinding(
                                                            root,
                                                            addBtn,
                                                            cancelBtn,
                                                            documentNumberEditText,
                                                            documentTypeSpinner,
                                                            toolbar,
                                                            toolbarTitle,
                                                            witnessLastNameEditText,
                                                            witnessNameEditText
                                                        )
                                                        return root
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when a lookup returned null; missingId names the first view that could not be
        // found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Links the toolbar to the navigation controller, and the next line sends its navigation
        // clicks to the activity's back handling.
        NavigationUI.setupWithNavController(binding.toolbar, FragmentNavigation.navController(this), toolbarConfiguration())
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        // The picker's entries come from documentHelper.getDocumentNames(true), so their order
        // must match the positions returned by getDocumentOrder(…, true) below.
        val documentsAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            documentHelper.getDocumentNames(true)
        )
        binding.documentTypeSpinner.adapter = documentsAdapter
        if (isEditMode) {
            // Edit mode is decided once, from whether the beneficiaryId argument is present.
            val witnesses = viewModel.currentState().witnesses

            // The beneficiaryId argument is matched against witness document numbers. If no
            // witness or more than one matches, or the list is null, witness is null and the
            // fields below are filled from null values.
            val witness = witnesses?.singleOrNull { it.documentNumber == navArgs.value.beneficiaryId }
            // The stored document type is turned into a picker position by the same helper and
            // flag that built the picker list.
            binding.documentTypeSpinner.setSelection(documentHelper.getDocumentOrder(witness?.documentType, true))
            binding.documentNumberEditText.setText(witness?.documentNumber)
            binding.witnessNameEditText.setText(witness?.firstName)
            binding.witnessLastNameEditText.setText(witness?.lastName)
            // In edit mode the same button is relabelled and still calls dravoDorInternal.
            binding.addBtn.text = getString(R.string.edit)
            binding.toolbarTitle.text = getString(R.string.edit_witness)
        }

        // Cancel saves nothing and hands control to the activity's back handling.
        binding.cancelBtn.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.addBtn.setOnClickListener {
            dravoDorInternal()
        }
    }

    /**
     * Reads the current text of each field and the picker's selected name at the moment of the
     * click, then calls dravoDor with them.
     */
    private fun dravoDorInternal() {
        dravoDor(
            firstName = binding.witnessNameEditText.text.toString(),
            lastName = binding.witnessLastNameEditText.text.toString(),
            documentNumber = binding.documentNumberEditText.text.toString(),
            documentType = binding.documentTypeSpinner.selectedItem as String
        )

        // Leaves the form straight after dravoDor returns, in both add and edit mode.
        FragmentNavigation.navController(this).popBackStack()
    }

    /**
     * Lazy, so navArgs is first read when onViewCreated checks edit mode, after the arguments are
     * attached.
     */
    private val isEditMode: Boolean by lazy { navArgs.value.beneficiaryId != null }

    /**
     * Parses the fragment arguments into AddWitnessScreenArgs on first access and throws
     * IllegalStateException if the fragment has no arguments.
     */
    val navArgs = ArgumentsLazy(AddWitnessScreenArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * Must be assigned before onViewCreated runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var documentHelper: DocumentHelper
}
