/*
 * Ends a distribution with a fixed completion title and success message taken from string
 * resources, and fills the item summary from the view model's observed data. The OK button and the
 * system back press both call tryCheckCurrentRegistration, so leaving through either one goes
 * through the view model instead of popping the back stack.
 */
package pl.velvenix.wfppit.ui.countries.ps.lns

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import databinding.PsLnsDistributionConfirmationScreenBinding
import pl.velvenix.wfppit.productiontest.R

class ZenleNixConfirmationScreen : BaseScreen() {

    var binding: PsLnsDistributionConfirmationScreenBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.ps_lns_distribution_confirmation_screen, container, false)
        binding = PsLnsDistributionConfirmationScreenBinding.bind(view)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbarTitle.text = getString(R.string.distribution_complete)
        binding!!.message.text = getString(R.string.food_successfully_distributed)
        binding!!.distributionInfo.setTitle(getString(R.string.food_distribution))

        binding!!.okBtn.setOnClickListener {
            viewModel().tryCheckCurrentRegistration()
        }

        observe(viewModel().data) { state ->
            binding!!.distributionItemsInfo.setValue(state.distributionItems)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tied to this fragment's lifecycle, so the back handling is dropped along with the
        // fragment and does not reach later screens.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel().tryCheckCurrentRegistration()
        }
    }
}
