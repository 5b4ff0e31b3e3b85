/*
 * Lets the user start the card scan or restart scanning, while ScreenStateRenderer draws the rest
 * of the screen from the view model's state. The binding exists only between onCreateView and
 * onDestroyView. All listeners are attached in onViewCreated, after super.onViewCreated.
 */
package pl.velvenix.wfppit.ui.countries.sy.scopecards.pinsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.ui.binding.SyPinsDistributionScanCardScreenBinding
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

/**
 * Syria's PIN distribution, the card step: the collector and household read on the start screen, and
 * the household's scope card to read before its PIN.
 */
class SYPinsDistributionScanCardScreen : SYPinsDistributionBaseScreen() {

    var binding: SyPinsDistributionScanCardScreenBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SyPinsDistributionScanCardScreenBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbar.setupWithNavController(findNavController(), appBarConfiguration())
        binding!!.scanCardLayout.setOnClickListener { requestScan(ScanType.CARD_SCAN) }
        binding!!.dravoDorBtn.setOnClickListener { restartScanning() }
        // State rendering is registered last, so the toolbar and the click listeners are already
        // set when it is wired up.
        observe(viewModel.state, ScreenStateRenderer(this, 0))
    }
}
