/*
 * Shows the outcome of a Niger household verification from the flow data passed in the arguments,
 * and returns to the verification's starting screen when the user finishes. The fragment reads the
 * status and numbers once, in onViewCreated. Its view model holds only the navigation step, so the
 * finish button and the system back press both end in the same popBackStack call.
 */
package pl.velvenix.wfppit.ui.countries.ne.verification.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType
import pl.velvenix.wfppit.ui.countries.ne.verification.NEVerificationFlowData

/**
 * The verification done: successful or not, with the household and card; finish (or back) starts
 * the next one.
 */
class NEVerificationConfirmationScreen : BaseFragment() {

    lateinit var vmFactory: ViewModelFactory<NEVerificationConfirmationViewModel>

    lateinit var viewModel: NEVerificationConfirmationViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ne_verification_confirmation_screen, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = createViewModel(ViewModelProvider(this, vmFactory), NEVerificationConfirmationViewModel::class.java,
            findNavController(), view)
        // The arguments must carry flow data under this key; without it the !! throws and the
        // screen cannot open.
        val flowData = requireArguments().getParcelable<NEVerificationFlowData>("neVerificationFlowData")!!
        view.findViewById<Toolbar>(R.id.toolbar).setupWithNavController(findNavController(), appBarConfiguration())
        // Only SUCCESSFUL picks the success text; any other status, null included, shows the
        // unsuccessful one.
        view.findViewById<TextView>(R.id.message).setText(
            if (flowData.verificationStatus == VerificationStatusType.SUCCESSFUL) R.string.ne_verification_successful
            else R.string.ne_verification_unsuccessful)
        // Looked-up numbers win over scanned ones for the household, scanned ones win for the
        // card, and nulls are dropped. Household H1 with only cardNumber C9 gives H1 and C9 on two
        // lines; no numbers at all give empty text.
        view.findViewById<TextView>(R.id.details).text =
            listOfNotNull(flowData.householdNumber ?: flowData.scannedHouseholdNumber, flowData.scannedCardNumber ?: flowData.cardNumber)
                .joinToString("\n")
        view.findViewById<View>(R.id.finishBtn).setOnClickListener { viewModel.finish() }
        // Back is taken over for as long as the view lives, so it runs finish instead of simply
        // popping this screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { viewModel.finish() }
    }
}

/**
 * Holds no state of its own; finish pops back to the starting screen without removing it (not
 * inclusive), so that screen is the one shown next.
 */
class NEVerificationConfirmationViewModel : BaseViewModel() {
    /**
     * Back to the start of the verification, for the next household.
     */
    fun finish() = navigator.popBackStack(R.id.neScopecardVerificationStartingScreen, false)
}
