package pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.welbevia

import androidx.core.os.bundleOf
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.TESimcardsLorraTraOperationType

/**
 * The collector-without-ID screen's clicks: [index] 0 opens the witness form, 1 goes back to the
 * search, 2 opens the form that adds the collector's ID.
 */
class TESimcardsWelbeViaCallbacks(private val screen: TESimcardsWelbeViaScreen, private val index: Int) : () -> Unit {
    override fun invoke() {
        val viewModel = screen.viewModel
        val flowData = bundleOf("templateSimcardsTeldaTixData" to viewModel.teldaTixData)
        when (index) {
            0 -> viewModel.navigator.navigate(R.id.showDravoDorScreen, flowData)
            1 -> viewModel.navigator.navigateUp()
            else -> viewModel.navigator.navigate(R.id.showLorraTraScreen,
                flowData.apply { putSerializable("operationType", TESimcardsLorraTraOperationType.ADD) })
        }
    }
}
