/*
 * Lets the user set a beneficiary's ID document type and number inside the card distribution flow.
 * onCreateView binds the layout's views one by one, and onViewCreated wires the toolbar, spinner
 * and buttons. It prefills values from modifyIdScreenRegistry, or from the shared view model's
 * beneficiary when the registry has none. Saving writes the edited values to the registry, and
 * submitModifiedId then copies them into the view model's state.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.viewbinding.ViewBindings
import binding.CollectorInfoBinding
import binding.ModifyIdBinding
import app.clicks.DocumentHelper
import registry.ModifyIdScreenRegistry
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView

class NESearchByModifyIdScreen : NESearchByBaseScreen() {
    lateinit var documentHelper: DocumentHelper

    lateinit var modifyIdScreenRegistry: ModifyIdScreenRegistry

    /**
     * Non-null only between onCreateView and onDestroyView; the listeners use !! on it within that
     * window.
     */
    var binding: ModifyIdBinding? = null

    /**
     * mode from these navigation arguments picks the toolbar title in onViewCreated.
     */
    private val args by navArgs<ModifyIdArgs>()

    /**
     * Looks up each required child in a fixed order and builds ModifyIdBinding only when all are
     * found. The first missing one ends the chain, and its resource name goes into the thrown
     * exception. documentNumberLabel and documentTypeLabel are checked but not kept.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = inflater.inflate(R.layout.ne_modify_id_screen, container, false)
        // Id of the view that is checked last; reported if it is missing
        var missingId = R.id.beneficiaryInfo
        val modifyIdBeneficiaryInfo = ViewBindings.findChildViewById<BeneficiaryInfoView>(binding, R.id.beneficiaryInfo)
        if (modifyIdBeneficiaryInfo != null) {
            missingId = R.id.cancelBtn
            val modifyIdCancelBtn = ViewBindings.findChildViewById<Button>(binding, R.id.cancelBtn)
            if (modifyIdCancelBtn != null) {
                missingId = R.id.collectorInfo
                val collectorInfoView = ViewBindings.findChildViewById<View>(binding, R.id.collectorInfo)
                if (collectorInfoView != null) {
                    // collectorInfo is wrapped in its own CollectorInfoBinding, which later code
                    // reaches through collectorInfo.root.
                    val modifyIdCollectorInfo = CollectorInfoBinding.bind(collectorInfoView)
                    missingId = R.id.documentNumberEditText
                    val modifyIdDocumentNumberEditText =
                        ViewBindings.findChildViewById<EditText>(binding, R.id.documentNumberEditText)
                    if (modifyIdDocumentNumberEditText != null) {
                        missingId = R.id.documentNumberLabel
                        if (ViewBindings.findChildViewById<TextView>(binding, R.id.documentNumberLabel) != null) {
                            missingId = R.id.documentTypeLabel
                            if (ViewBindings.findChildViewById<TextView>(binding, R.id.documentTypeLabel) != null) {
                                missingId = R.id.documentTypeSpinner
                                val modifyIdDocumentTypeSpinner =
                                    ViewBindings.findChildViewById<Spinner>(binding, R.id.documentTypeSpinner)
                                if (modifyIdDocumentTypeSpinner != null) {
                                    missingId = R.id.saveBtn
                                    val modifyIdSaveBtn = ViewBindings.findChildViewById<Button>(binding, R.id.saveBtn)
                                    if (modifyIdSaveBtn != null) {
                                        missingId = R.id.toolbar
                                        val modifyIdToolbar = ViewBindings.findChildViewById<Toolbar>(binding, R.id.toolbar)
                                        if (modifyIdToolbar != null) {
                                            missingId = R.id.toolbarTitle
                                            val modifyIdToolbarTitle =
                                                ViewBindings.findChildViewById<TextView>(binding, R.id.toolbarTitle)
                                            if (modifyIdToolbarTitle != null) {
                                                // The cast assumes the layout's root is a
                                                // ConstraintLayout; any other root type throws
                                                // ClassCastException here.
                                                val root = binding as ConstraintLayout
                                                this.binding = ModifyIdBinding(
                                                    root, modifyIdBeneficiaryInfo, modifyIdCancelBtn, modifyIdCollectorInfo,
                                                    modifyIdDocumentNumberEditText, modifyIdDocumentTypeSpinner, modifyIdSaveBtn,
                                                    modifyIdToolbar, modifyIdToolbarTitle)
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
        val resourceName = binding.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbar.setupWithNavController(findNavController(), appBarConfiguration)
        // The navigation icon sends a back press through the dispatcher, so it reaches the
        // callback registered in onCreate.
        binding!!.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // getDocumentOrder and getDocumentTitle below pass the same false flag when mapping
        // between spinner positions and document values.
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, documentHelper.getDocumentNames(false))
        binding!!.documentTypeSpinner.adapter = adapter
        // Ordinal 0 gives the add-ID title and 1 gives the edit-ID title; any other ordinal throws
        // NoWhenBranchMatchedException.
        binding!!.toolbarTitle.text = when (args.mode.ordinal) {
            0 -> getString(R.string.add_id)
            1 -> getString(R.string.edit_id)
            else -> throw NoWhenBranchMatchedException()
        }
        // The collector details are part of the layout but are always hidden on this screen.
        binding!!.collectorInfo.root.visibility = View.GONE
        binding!!.cancelBtn.setOnClickListener {
            viewModel.navigator.navigateBack()
        }
        binding!!.saveBtn.setOnClickListener {
            // Stores the title for the selected spinner position and the typed number in the
            // registry first, so submitModifiedId reads the values the user just entered.
            modifyIdScreenRegistry.personalDocument.set(documentHelper.getDocumentTitle(binding!!.documentTypeSpinner.selectedItemPosition, false))
            modifyIdScreenRegistry.idNumber.set(binding!!.documentNumberEditText.text.toString())
            submitModifiedId()
        }

        // Prefill only the values the user has not modified yet
        if (!modifyIdScreenRegistry.personalDocument.isValid) {
            // If state has no beneficiary, or its idType is null, the field is prefilled with an
            // empty string.
            modifyIdScreenRegistry.personalDocument.set(viewModel.currentState.beneficiary?.idType ?: "")
        }
        if (!modifyIdScreenRegistry.idNumber.isValid) {
            modifyIdScreenRegistry.idNumber.set(viewModel.currentState.beneficiary?.idNumber ?: "")
        }

        // The spinner and text field are filled from the registry, not from the beneficiary, so
        // earlier edits kept there survive a view recreation.
        binding!!.documentTypeSpinner.setSelection(documentHelper.getDocumentOrder(modifyIdScreenRegistry.personalDocument.value, false))
        binding!!.documentNumberEditText.setText(modifyIdScreenRegistry.idNumber.value)

        observe(viewModel.stateLiveData) { state ->
            binding!!.beneficiaryInfo.setBeneficiary(state.beneficiary)
        }
    }

    /**
     * Navigates back first, then posts one new state. In it the message is cleared, the
     * beneficiary is copied with the registry's ID type and number, and the document's number is
     * set to the same ID number. A null beneficiary or document stays null.
     */
    fun submitModifiedId() {
        viewModel.navigator.navigateBack()
        val vm = viewModel
        val newIdType = modifyIdScreenRegistry.personalDocument.value
        val newIdValue = modifyIdScreenRegistry.idNumber.value
        val clearedState = vm.currentState.withMessage(null)
        val beneficiary = vm.currentState.beneficiary
        val newState = clearedState.withBeneficiary(
            beneficiary?.copy(idType = newIdType, idNumber = newIdValue))
        // apply changes the document object taken from the current state in place, and that same
        // object goes into the new state.
        val document = vm.currentState.document?.apply {
            // orEmpty turns a null registry value into an empty string for the document number,
            // while the beneficiary copy above keeps the value as it is.
            number = newIdValue.orEmpty()
        }
        vm.updateState(newState.withDocument(document))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dispatcher: OnBackPressedDispatcher = requireActivity().onBackPressedDispatcher
        // The callback is tied to this fragment's lifecycle and replaces the default back action
        // with the view model's navigator.
        dispatcher.addCallback(this) {
            viewModel.navigator.navigateBack()
        }
    }
}
