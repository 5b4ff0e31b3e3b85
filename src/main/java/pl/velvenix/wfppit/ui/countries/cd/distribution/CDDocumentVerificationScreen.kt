/*
 * Lets the operator check the chosen beneficiary before a distribution. It shows the beneficiary's
 * name, their ID document and their first household, and offers scanning the ID or reporting it
 * missing. Tapping the beneficiary or household row opens the beneficiary chooser. The view is
 * redrawn from each state the view model emits. onNavigateBack resets that shared state according
 * to the destination reached.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.navigation.NavigationEvent
import app.ui.binding.CdDocumentVerificationScreenBinding
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import androidx.navigation.fragment.NavHostFragment

class CDDocumentVerificationScreen : CDDistributeBaseScreen() {

    var binding: CdDocumentVerificationScreenBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        binding = CdDocumentVerificationScreenBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbar.setupWithNavController(findNavController(), appBarConfiguration())

        // This listener replaces the one set by setupWithNavController, so the up arrow acts like
        // the system back button.
        binding!!.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding!!.beneficiaryLayout.setOnClickListener {
            NavHostFragment.findNavController(this).navigate(
                R.id.cdChooseBeneficiaryScreen
            )
        }
        // The household row opens the same chooser as the beneficiary row.
        binding!!.householdLayout.setOnClickListener {
            NavHostFragment.findNavController(this).navigate(
                R.id.cdChooseBeneficiaryScreen
            )
        }

        // The chosen beneficiary's ID is scanned to check it against the one on record; without a
        // document they go on as a collector without ID.
        binding!!.scanIdBtn.setOnClickListener {
            distributionViewModel.startScan(ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN, documentHelper.findDocument("PERSONAL_ID"))
        }
        binding!!.noDocumentBtn.setOnClickListener {
            distributionViewModel.navigator.navigate(NavigationEvent(R.id.showCDBeneficiaryDocumentMissingScreen))
        }
        observe(distributionViewModel.state) { state ->
            val beneficiary = state.beneficiary
            binding!!.beneficiaryInfo.setBeneficiaryName(beneficiary?.name)
            // The list has at most one entry, built only when idNumber is present. Its label comes
            // from the document matching idType, or is null when idType is null or no document is
            // found for it.
            binding!!.beneficiaryInfo.setDocuments(*listOfNotNull(beneficiary?.idNumber?.let {
                BeneficiaryInfoView.BeneficiaryInfoDocument(it, beneficiary.idType?.let(documentHelper::findDocument)?.label)
            }).toTypedArray())
            // Only the first household membership is shown, and the text is empty when there is
            // none.
            binding!!.householdName.text = beneficiary?.householdMemberships?.firstOrNull()?.householdName
        }
    }
    
    override fun onNavigateBack() {
        super.onNavigateBack()
        // super.onNavigateBack runs first. The destination then reported as current decides the
        // reset: the distribute grid gets the same state and registry clearing that screen
        // applies, and the chooser has choose mode turned off.
        when (findNavController().currentDestination?.id) {
            R.id.cdDistributeScreen -> {
                distributionViewModel.setState(ScannerState.emptyState())
                distributionViewModel.registry?.clear()
            }
            R.id.cdChooseBeneficiaryScreen -> distributionViewModel.setChooseMode(false)
        }
    }

}
