/*
 * Entry screen of the pin distribution flow: it sets the title, renders the shared view model's
 * state and sends taps to scans or onward. A tap on the household row starts a beneficiary
 * identification scan with the document found under "HOUSEHOLD_ID", and the proceed button hands
 * off to viewModel.proceed. Because this screen overrides restartScanning, a back press here
 * closes the whole flow instead of going back one step.
 */
package pl.velvenix.wfppit.ui.countries.sy.scopecards.pinsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.DistributeScreenBinding
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.hideKeyboard
import pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.editnumber.ScreenClickListener
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

class SYPinsDistributionStartScreen : SYPinsDistributionBaseScreen() {

    var binding: DistributeScreenBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DistributeScreenBinding.inflate(inflater, container)
        return binding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Hides the keyboard on every resume, which includes coming back from a scan. Nothing
        // happens when the fragment has no activity.
        activity?.apply { hideKeyboard(this) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbarTitle.text = getString(R.string.distribute_pin)
        observe(viewModel.state, ScreenStateRenderer(this, 1))
        (binding!!.documentLayout as ConstraintLayout).setOnClickListener(ScreenClickListener(26, this))
        (binding!!.householdLayout as ConstraintLayout).setOnClickListener { viewModel.startScan(ScanType.BENEFICIARY_IDENTIFICATION_SCAN, documentHelper.findDocument("HOUSEHOLD_ID")) }
        (binding!!.proceedButton as Button).setOnClickListener { viewModel.proceed() }
    }

    /**
     * Called from the back-press callback registered in the base class.
     */
    override fun restartScanning() {
        viewModel.closeFlow()
    }
}
