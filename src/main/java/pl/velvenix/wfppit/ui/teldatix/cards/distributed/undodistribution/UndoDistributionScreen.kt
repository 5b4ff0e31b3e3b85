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
import androidx.navigation.fragment.navArgs

import com.google.android.gms.internal.mlkit_common.q_2
import com.google.android.gms.internal.mlkit_vision_barcode.Y2_2
import com.google.android.material.button.MaterialButton

import javax.inject.Inject

import org.slf4j.helpers.a_2

import pl.velvenix.wfppit.data.ViewModelBinder
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper

import factory.ViewModelFactoryProvider

/**
 * Shows the payment instrument and distribution tied to navArgs.barcode, and lets the user undo
 * that distribution or go back.
 */
internal class UndoDistributionScreen : BaseFragment() {
    @Inject lateinit var vmFactory: ViewModelFactoryProvider<UndoDistributionScreenViewModel>
    @Inject lateinit var documentHelper: DocumentHelper
    private val navArgs by navArgs<UndoDistributionArgs>()
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var binding: Y2_2? = null
    private lateinit var vm: UndoDistributionScreenViewModel

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = findNavController()
        vm = ViewModelBinder.bind(
            owner = ViewModelProvider(this, vmFactory),
            vmClass = UndoDistributionScreenViewModel::class.java,
            navController = navController,
            root = this.view
        ).apply {
            // Reloads the data for the barcode each time the view is created; results arrive later
            // through the observer below.
            refreshData(navArgs.barcode)
        }

        q_2.G(binding!!.d as Toolbar, findNavController(), appBarConfiguration)
        (binding!!.b as MaterialButton).setOnClickListener {
            // The result message and the return navigation happen in the view model, so nothing
            // follows the call here.
            vm.undoDistribution(navArgs.barcode)
        }

        (binding!!.f as MaterialButton).setOnClickListener {
            findNavController().navigateUp()
        }

        // Exactly one of c and e is visible: c when a payment instrument was found, e when none
        // was. The beneficiary view shows only for a non-blank paper id.
        observe(vm.stateLiveData) {
            (binding!!.c as TextView).isVisible = it.paymentInstrument != null
            (binding!!.e as TextView).isVisible = it.paymentInstrument == null

            (binding!!.a as BeneficiaryInfoView).isVisible = it.distribution?.paperId.isNullOrBlank().not()
            (binding!!.a as BeneficiaryInfoView).setBeneficiaryName(it.distribution?.beneficiaryName)
            // Gives a one-document list when the distribution has a paper id, and an empty list
            // when the distribution or its paper id is null.
            val documents = it.distribution?.paperId?.let { paperNumber ->

                listOf(
                    Document(
                        number = paperNumber,
                        docType = documentHelper.findDocumentType(paperNumber).label()
                    ).apply {
                        side = paperNumber
                    })
            }.orEmpty()
            (binding!!.a as BeneficiaryInfoView).setDocuments(
                documentHelper.findDocumentType(it.distribution?.distributionMethod?.number).label(),
                documents
            )

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558775, container, false)
        // Every required child must exist; the id last looked up names the missing one.
        var id = 2131361925
        val beneficiary = a_2.c<BeneficiaryInfoView>(view, 2131361925)
        if (beneficiary != null) {
            id = 2131361990
            val continueAnywayBtn = a_2.c<MaterialButton>(view, 2131361990)
            if (continueAnywayBtn != null) {
                id = 2131362013
                // This container must exist but is not kept in the binding.
                if (a_2.c<ConstraintLayout>(view, 2131362013) != null) {
                    id = 2131362206
                    val undoDistributionTitle = a_2.c<TextView>(view, 2131362206)
                    if (undoDistributionTitle != null) {
                        id = 2131363454
                        val toolbar = a_2.c<Toolbar>(view, 2131363454)
                        if (toolbar != null) {
                            id = 2131363478
                            val cannotBeUsed = a_2.c<TextView>(view, 2131363478)
                            if (cannotBeUsed != null) {
                                id = 2131363481
                                val cancelBtn = a_2.c<MaterialButton>(view, 2131363481)
                                if (cancelBtn != null) {
                                    // This cast holds only while the inflated root is a
                                    // ConstraintLayout.
                                    val root = view as ConstraintLayout
                                    binding = Y2_2(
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
        // id names the first lookup that returned null; later children are never checked.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
