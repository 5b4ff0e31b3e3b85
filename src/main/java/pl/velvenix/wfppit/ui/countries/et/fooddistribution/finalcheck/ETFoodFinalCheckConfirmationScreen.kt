/*
 * Shows the closing screen of the final check flow with fixed title, message and summary texts and
 * a done button that leaves the flow. The view binding lives from onCreateView to onDestroyView,
 * and onViewCreated fills it in between. onCreate registers a back press handler that finishes the
 * whole activity, so pressing back cannot return to the earlier steps of the completed flow.
 */
package pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import backpress.handleBackPress
import javax.inject.Inject
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import views.ConfirmationScreenBinding

class ETFoodFinalCheckConfirmationScreen : BaseScreen() {
    private var binding: ConfirmationScreenBinding? = null

    @Inject
    lateinit var sessionHolder: AuthSessionSource

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ConfirmationScreenBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding!!) {
            titleText.text = getString(R.string.final_check_complete)
            messageText.text = getString(R.string.final_check_successfully_done)
            summaryItem.setTitle(getString(R.string.gfd_final_check))
            // Done leaves through the flow's navigation, while back, handled in onCreate, closes
            // the activity outright.
            doneButton.setOnClickListener { navigation.exitFlow() }
        }
        observe(viewModel().state) { _ -> }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val dispatcher = requireActivity().onBackPressedDispatcher
        handleBackPress(dispatcher, this) { _ ->
            requireActivity().finish()
        }
    }
}
