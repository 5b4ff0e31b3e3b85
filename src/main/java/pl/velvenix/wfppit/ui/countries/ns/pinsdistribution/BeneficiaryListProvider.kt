/*
 * Builds an empty adapter, binds it to the PIN step's beneficiary spinner and returns it for the
 * caller to fill. The spinner position is passed straight to selectBeneficiary, so the adapter's
 * items must keep the order of the state's beneficiaries list.
 */
package pl.velvenix.wfppit.ui.countries.ns.pinsdistribution

import android.R
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner

/**
 * The household's members on the PIN step's spinner; the one picked collects.
 */
class BeneficiaryListProvider(private val screen: NSPinsDistributionScanPinScreen) : () -> ArrayAdapter<String> {
    override fun invoke(): ArrayAdapter<String> {
        val adapter = ArrayAdapter<String>(screen.requireContext(), R.layout.simple_spinner_dropdown_item)
        // requireView throws if this is called before the view exists or after it is destroyed.
        screen.requireView().findViewById<Spinner>(pl.velvenix.wfppit.productiontest.R.id.selectBeneficiarySpinner).apply {
            this.adapter = adapter
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) =
                    screen.flowViewModel.selectBeneficiary(position)

                // A cleared selection leaves the current beneficiary as it was.
                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }
        }
        return adapter
    }
}
