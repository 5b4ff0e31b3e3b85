/*
 * Shows the closing confirmation of the food distribution flow. It sets fixed texts from string
 * resources and adds a done button. It also fills a confirmation item whose details are rebuilt
 * from each state the flow view model emits, combining the distribution start and end times with
 * the session's admin region. The done button and the registered back callback both call exit(),
 * so the user leaves the flow without stepping back into it.
 */
package pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import backpress.addBackCallback
import javax.inject.Inject
import layouts.ConfirmationScreenBinding
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource

class ETFoodDistributionConfirmationScreen : ETFoodDistributionBaseScreen() {
    private var binding: ConfirmationScreenBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ConfirmationScreenBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @Inject
    lateinit var session: AuthSessionSource

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.distributionCompleteText.text = getString(R.string.distribution_complete)
        binding!!.successText.text =
            getString(R.string.food_successfully_distributed)
        binding!!.confirmationItem.setTitle(
            getString(R.string.general_food_distribution)
        )

        binding!!.doneButton.setOnClickListener {
            exit()
        }

        // Each state builds the text "start date and time - end time, region". A missing start
        // time, end time or region leaves that part empty; for example, no end time gives
        // "startText - , region".
        observe(getFlowViewModel().state) { state ->
            val distributionDate =
                "${(state.distributionStartTime?.toZonedTime())?.formatToDayMonthShortYearTime() ?: ""} - ${state.distributionEndTime?.toZonedTime()?.formatToTime() ?: ""}, ${session.getSessionData().adminRegion?.displayName.orEmpty()}"

            binding!!.confirmationItem.setDetails(
                distributionDate,

                )
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back leaves the whole flow through exit() and does not return to the previous step.
        requireActivity().onBackPressedDispatcher.addBackCallback(this) {
            exit()
        }
    }
}
