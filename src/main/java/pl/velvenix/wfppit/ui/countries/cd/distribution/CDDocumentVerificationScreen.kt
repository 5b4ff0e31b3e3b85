package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.internal.mlkit_vision_barcode.th_2
import com.google.android.material.datepicker.b_2
import navigation.ApiComponent
import pl.velvenix.wfppit.productiontest.R

class CDDocumentVerificationScreen : CDDistributeBaseScreen() {

    var binding: b_2? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        binding = b_2.a(inflater, container)
        return (binding!!.a as ConstraintLayout)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        th_2.t(binding!!.f as Toolbar, ApiComponent.findNavController(this), appBarConfiguration())

        (binding!!.f as Toolbar).setNavigationOnClickListener {
            // The toolbar's back icon goes through the back dispatcher, so it is handled the same
            // way as a system back press.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        (binding!!.c as ConstraintLayout).setOnClickListener {
            ApiComponent.findNavController(this).navigate(
                R.id.cdChooseBeneficiaryScreen
            )
        }
        (binding!!.g as ConstraintLayout).setOnClickListener {
            ApiComponent.findNavController(this).navigate(
                R.id.cdChooseBeneficiaryScreen
            )
        }

        createLiveDataObserver(distributionViewModel.state) {

        }
    }
    
    /**
     * The destination of the current entry is checked after the base back handling. Returning to
     * the grid clears state as that screen's own setup does; returning to beneficiary selection
     * turns choose mode off.
     */
    override fun onNavigateBack() {
        super.onNavigateBack()
        when (ApiComponent.findNavController(this).navigationState.currentEntry()?.destination?.id) {
            R.id.cdDistributeScreen -> {
                distributionViewModel.setState(ScannerState.emptyState())
                distributionViewModel.registry?.reset()
            }
            R.id.cdChooseBeneficiaryScreen -> distributionViewModel.setChooseMode(false)
        }
    }

}
