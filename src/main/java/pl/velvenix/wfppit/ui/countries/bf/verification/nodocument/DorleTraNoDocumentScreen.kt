/*
 * Builds the no-document verification screen. onCreateView inflates the layout and checks that
 * every required child view exists. onViewCreated then wires the toolbar, the view model and the
 * buttons. The flow data arrives as a navigation argument and is stored on the view model, where
 * the click handlers read it. The document row and the add-comment button both open the
 * add-comment dialog. The send button goes through the view model instead. The binding exists only
 * between onCreateView and onDestroyView.
 */
package pl.velvenix.wfppit.ui.countries.bf.verification.nodocument

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.ui.binding.BfVerificationNoDocumentScreenBinding
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.button.MaterialButton

import app.injection2.ViewModelFactory

import pl.velvenix.wfppit.mvvm.createViewModel

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R

class DorleTraNoDocumentScreen : BaseFragment() {
    /**
     * Must be assigned before onViewCreated runs, because it is read there to build the view
     * model.
     */
    lateinit var vmFactory: ViewModelFactory<DorleTraNoDocumentViewModel>
    lateinit var viewModel: DorleTraNoDocumentViewModel
    /**
     * Lazily decoded from the fragment's arguments on first access. If the flow data is missing or
     * null, that first access throws.
     */
    private val navArgs: DorleTraNoDocumentScreenArgs by navArgs()

    var binding: BfVerificationNoDocumentScreenBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bf_verification_no_document_screen, container, false)
        // Id of the view currently being looked up, reported if it is missing
        var missingId = R.id.addCommentBtn
        // Each lookup leaves the run block at the first absent view, so missingId names that view.
        // If all views exist, return root exits onCreateView directly. For example, with no
        // documentLayout in the layout, missingId stays at R.id.documentLayout and the exception
        // names that resource.
        run {
            val addCommentBtn = ViewBindings.findChildViewById(view, R.id.addCommentBtn) as MaterialButton? ?: return@run
            missingId = R.id.documentLayout
            val documentLayout = ViewBindings.findChildViewById(view, R.id.documentLayout) as ConstraintLayout? ?: return@run
            missingId = R.id.householdNotFound
            // Checked for presence only and not kept in the binding.
            ViewBindings.findChildViewById(view, R.id.householdNotFound) as TextView? ?: return@run
            missingId = R.id.idNumber
            val idNumber = ViewBindings.findChildViewById(view, R.id.idNumber) as TextView? ?: return@run
            missingId = R.id.idTapToScanAgain
            ViewBindings.findChildViewById(view, R.id.idTapToScanAgain) as TextView? ?: return@run
            missingId = R.id.sendResultBtn
            val sendResultBtn = ViewBindings.findChildViewById(view, R.id.sendResultBtn) as MaterialButton? ?: return@run
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar? ?: return@run
            missingId = R.id.toolbarTitle
            ViewBindings.findChildViewById(view, R.id.toolbarTitle) as TextView? ?: return@run
            // The layout's root must be a ConstraintLayout, or this cast throws.
            val root = view as ConstraintLayout
            binding = BfVerificationNoDocumentScreenBinding(root, addCommentBtn, documentLayout, idNumber, sendResultBtn, toolbar)
            return root
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbar.setupWithNavController(findNavController(), appBarConfiguration())

        viewModel = createViewModel(ViewModelProvider(this, vmFactory), DorleTraNoDocumentViewModel::class.java,
                findNavController(), this.view)
        val flowData = navArgs.dorleTraFlowData
        // Set before any listener is attached, because the click handlers read this lateinit
        // property.
        viewModel.verificationFlowData = flowData
        // Keeps the current loading flag and seeds the state with the flow's document number.
        viewModel.value = DorleTraNoDocumentViewState(viewModel.value.isLoading, flowData.documentNumber)

        observe(viewModel.data) { binding!!.idNumber.text = it.personalId }

        binding!!.documentLayout.setOnClickListener {
            findNavController().navigate(DorleTraNoDocumentScreenDirections.OpenVerificationAddCommentDialog(viewModel.verificationFlowData))
        }
        binding!!.sendResultBtn.setOnClickListener(NavigateToConfirmationClickListener(this))
        binding!!.addCommentBtn.setOnClickListener {
            findNavController().navigate(DorleTraNoDocumentScreenDirections.OpenVerificationAddCommentDialog(viewModel.verificationFlowData))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, so any binding!! after this point
        // throws.
        binding = null
    }
}
