/*
 * Loads the instrument and distribution state for the barcode in the "piNumber" argument and lets
 * the user undo the distribution or leave. onCreateView builds the binding. onViewCreated creates
 * the view model, starts refreshData at once, and wires the toolbar and the two buttons. It then
 * renders every emission of vm.data by toggling view visibility. Undo and refresh both read the
 * barcode from the arguments, not from view state.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.distributed.undodistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.viewbinding.ViewBindings
import app.clicks.DocumentHelper
import app.injection2.ViewModelFactory
import app.ui.binding.UndoDistributionScreenBinding

import com.google.android.material.button.MaterialButton

import javax.inject.Inject

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView

/**
 * Shows the payment instrument and distribution tied to the barcode it is opened with (piNumber, as
 * TeldaTixDirections.cancelDistributionScreen hands it), and lets the user undo that distribution
 * or go back.
 */
internal class UndoDistributionScreen : BaseFragment() {
    @Inject lateinit var vmFactory: ViewModelFactory<UndoDistributionScreenViewModel>
    @Inject lateinit var documentHelper: DocumentHelper
    /**
     * Read again on every access. requireArguments throws IllegalStateException when there is no
     * arguments bundle, and a missing "piNumber" entry fails the !! with NullPointerException.
     */
    private val barcode: String get() = requireArguments().getString("piNumber")!!
    /**
     * Set in onCreateView and cleared in onDestroyView, so observers and listeners may use it only
     * while the view exists.
     */
    var binding: UndoDistributionScreenBinding? = null
    private lateinit var vm: UndoDistributionScreenViewModel

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = findNavController()
        vm = createViewModel(
            ViewModelProvider(this, vmFactory),
            UndoDistributionScreenViewModel::class.java,
            navController,
            this.view
        ).apply {
            // The load starts as soon as the view model exists. Its result reaches the UI only
            // through the vm.data observer registered below.
            refreshData(barcode)
        }

        // The toolbar takes its title and up button from the current navigation destination.
        binding!!.toolbar.setupWithNavController(findNavController(), appBarConfiguration())
        binding!!.continueAnywayBtn.setOnClickListener {
            // undoDistribution shows a success or failure message and then navigates back, so this
            // screen closes either way.
            vm.undoDistribution(barcode)
        }

        binding!!.cancelBtn.setOnClickListener {
            // Leaves without touching the distribution.
            findNavController().navigateUp()
        }

        // Exactly one of the title and the cannot-be-used note is visible: the title when a
        // payment instrument was found, the note when none was. The beneficiary view shows only for
        // a non-blank paper id.
        observe(vm.data) {
            binding!!.undoDistributionTitle.isVisible = it.paymentInstrument != null
            binding!!.cannotBeUsed.isVisible = it.paymentInstrument == null
            // The continue button follows the same condition as the title, so an undo cannot be
            // started when no payment instrument was found.
            binding!!.continueAnywayBtn.isVisible = it.paymentInstrument != null

            // Examples: a paper id of "  " is blank, so the view is hidden. A null distribution
            // gives a null paper id, which also hides it.
            binding!!.beneficiary.isVisible = it.distribution?.paperId.isNullOrBlank().not()
            binding!!.beneficiary.setBeneficiaryName(it.distribution?.beneficiaryName)
            // One document when the distribution has a paper id, none otherwise.
            binding!!.beneficiary.setDocument(it.distribution?.paperId, documentHelper.findDocument("PERSONAL_ID").label)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view.
        val view = inflater.inflate(R.layout.undo_distribution_screen, container, false)
        // Every required child must exist; the id last looked up names the missing one.
        var id = R.id.beneficiary
        val beneficiary = ViewBindings.findChildViewById<BeneficiaryInfoView>(view, R.id.beneficiary)
        if (beneficiary != null) {
            id = R.id.continueAnywayBtn
            val continueAnywayBtn = ViewBindings.findChildViewById<MaterialButton>(view, R.id.continueAnywayBtn)
            if (continueAnywayBtn != null) {
                id = R.id.undoDistributionContainer
                // The container is only checked for presence; the binding does not keep it.
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.undoDistributionContainer) != null) {
                    id = R.id.undoDistributionTitle
                    val undoDistributionTitle = ViewBindings.findChildViewById<TextView>(view, R.id.undoDistributionTitle)
                    if (undoDistributionTitle != null) {
                        id = R.id.toolbar
                        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                        if (toolbar != null) {
                            id = R.id.cannotBeUsed
                            val cannotBeUsed = ViewBindings.findChildViewById<TextView>(view, R.id.cannotBeUsed)
                            if (cannotBeUsed != null) {
                                id = R.id.cancelBtn
                                val cancelBtn = ViewBindings.findChildViewById<MaterialButton>(view, R.id.cancelBtn)
                                if (cancelBtn != null) {
                                    // The layout's root must be a ConstraintLayout, otherwise this
                                    // cast throws ClassCastException.
                                    val root = view as ConstraintLayout
                                    binding = UndoDistributionScreenBinding(
                                        root,
                                        beneficiary,
                                        continueAnywayBtn,
                                        undoDistributionTitle,
                                        toolbar,
                                        cannotBeUsed,
                                        cancelBtn
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if only cancelBtn is missing, id holds R.id.cancelBtn, and that resource
        // name appears in the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
