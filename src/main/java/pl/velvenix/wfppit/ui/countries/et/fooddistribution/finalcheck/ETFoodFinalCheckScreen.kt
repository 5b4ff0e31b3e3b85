/*
 * Shows the check from the shared view model's state: the collector's name, the basket lines, and
 * Confirm, which appears only once a transaction is found.
 */
package pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import pl.velvenix.wfppit.productiontest.R

/**
 * The final check's start: the household's QR code to scan, then who collected and the food handed
 * out, and Confirm.
 */
class ETFoodFinalCheckScreen : BaseScreen() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.et_food_final_check_screen, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val confirm = view.findViewById<View>(R.id.confirmBtn)
        observe(viewModel().state) { state ->
            val transaction = state.transaction
            view.findViewById<TextView>(R.id.distributionPointName).text =
                state.collector?.name.orEmpty()
            view.findViewById<TextView>(R.id.basketText).text =
                transaction?.allowances?.joinToString("\n") { "${it.name} ${it.amount.toBigDecimal().stripTrailingZeros().toPlainString()} ${it.unit}" }
            confirm.isVisible = transaction != null
        }
        view.findViewById<View>(R.id.scanCardLayout).setOnClickListener { getViewModel().navigator.navigate(R.id.showETFoodFinalCheckScannerScreen) }
        // Confirm passes 1 to the same listener class that close on the scanner uses with 0.
        confirm.setOnClickListener(ETFoodFinalCheckClickListener(this, 1))
    }
}
