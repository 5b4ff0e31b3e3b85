/*
 * Shows the no-card verification step. It takes the flow data from the navigation arguments, keeps
 * that data and the card number in its view model, and copies the state's card number into the
 * idNumber view. The send button is handed to NavigateToConfirmationClickListener, which reads the
 * public viewModel field. The view model is only created in onViewCreated, so nothing may read
 * viewModel before that.
 */
package pl.velvenix.wfppit.ui.countries.ne.verification.nocard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import app.injection2.ViewModelFactory
import javax.inject.Inject
import kotlin.random.Random
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.databinding.NeVerificationNoCardScreenBinding

class NEVerificationNoCardScreen : BaseFragment() {

    @Inject
    lateinit var vmFactory: ViewModelFactory<NEVerificationNoCardViewModel>
    private var _viewBinding: NeVerificationNoCardScreenBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    val viewBinding get() = _viewBinding!!
    lateinit var viewModel: NEVerificationNoCardViewModel
    private val navArgs by navArgs<NEVerificationNoCardScreenArgs>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = NeVerificationNoCardScreenBinding.inflate(inflater, container, false)
        _viewBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.toolbar.setupWithNavController(findNavController(), appBarConfiguration())

        viewModel = createViewModel(ViewModelProvider(this, vmFactory),
            NEVerificationNoCardViewModel::class.java,
            findNavController(),
            this.view
        )

        with(navArgs.neVerificationFlowData) {
            viewModel.verificationFlowData = this
            // Seeds the state's cardNumber from the flow data, so the observer below shows it on
            // the first render.
            viewModel.value = viewModel.value.copy(cardNumber = cardNumber)
        }

        observe(viewModel.data) { state: NEVerificationNoCardViewState ->
            viewBinding.idNumber.text = state.cardNumber
        }

        viewBinding.documentLayout.setOnClickListener {
            // Replaces the card number with a random value from 1 to 9999998, because nextInt
            // excludes its upper bound; verificationFlowData itself is left unchanged.
            viewModel.value =
                viewModel.value.copy(cardNumber = Random.nextInt(1, 9999999).toString())
        }

        viewBinding.sendResultBtn.setOnClickListener(NavigateToConfirmationClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _viewBinding = null
    }
}
