/*
 * Shows the distribution basket for the current point by inflating the layout into a nullable
 * binding that is valid only between onCreateView and onDestroyView. It copies the point name and
 * loading flag from the view model's observed data into the views, and gives the basket widget the
 * view model's items and a BasketScreenListener. Cancel, distribute, update-info and the system
 * back press are all forwarded to view model calls, so the screen keeps no state of its own beyond
 * the binding.
 */
package pl.velvenix.wfppit.ui.countries.ps.lns

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import databinding.PsLnsDistributionBasketScreenBinding
import pl.velvenix.wfppit.productiontest.R

class ZenleNixBasketScreen : BaseScreen() {

    var binding: PsLnsDistributionBasketScreenBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.ps_lns_distribution_basket_screen, container, false)
        binding = PsLnsDistributionBasketScreenBinding.bind(view)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel().data) { state ->
            binding!!.distributionPointName.text = state.distributionPointName
            binding!!.progressBar.isVisible = state.isLoading
        }

        binding!!.basketView.setBasketItems(viewModel().basketItems)
        binding!!.basketView.setBasketViewListener(BasketScreenListener(this))

        binding!!.cancelBtn.setOnClickListener {
            viewModel().onBackClick()
        }


        binding!!.distributeBtn.setOnClickListener {
            viewModel().onDistributeClick()
        }

        binding!!.updateInfoBtn.setOnClickListener {
            viewModel().onUpdateDataClick()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment is the lifecycle owner, so this callback handles back only while the
        // fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel().onBackClick()
        }
    }
}
