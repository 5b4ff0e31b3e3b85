/*
 * Shows that a household number was not found and offers two ways on. The user can continue the
 * verification by the household's card, passing the same flow data forward, or go back to the
 * household scanner. The flow data comes in through the arguments and is kept on the view model,
 * which both buttons read. NoHouseholdDestinations builds the forward step with the same argument
 * key.
 */
package pl.velvenix.wfppit.ui.countries.ne.verification.nohousehold

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ne.verification.NEVerificationFlowData
import pl.velvenix.wfppit.ui.countries.ne.verification.interactor.SendVerificationResultInteractor

/**
 * A household number the site has no record of: the household is verified by its scope card
 * instead, or its number scanned again.
 */
class NEVerificationNoHouseholdScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<NENoHouseholdViewModel>

    lateinit var viewModel: NENoHouseholdViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ne_verification_no_household_screen, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), NENoHouseholdViewModel::class.java, findNavController(), view)
        // Must be set before any button reads it; a missing argument throws here.
        viewModel.verificationFlowData = requireArguments().getParcelable("neVerificationFlowData")!!
        view.findViewById<Toolbar>(R.id.toolbar).setupWithNavController(findNavController(), appBarConfiguration())
        view.findViewById<TextView>(R.id.message).text =
            getString(R.string.ne_household_not_found, viewModel.verificationFlowData.scannedHouseholdNumber)
        view.findViewById<View>(R.id.verifyByCardBtn).setOnClickListener {
            viewModel.navigator.navigate(NoHouseholdDestinations.OpenVerificationFlow(viewModel.verificationFlowData))
        }
        view.findViewById<View>(R.id.scanAgainBtn).setOnClickListener {
            // Pops to the scanner without removing it; the scanner's onResume then switches
            // scanning back on.
            viewModel.navigator.popBackStack(R.id.neVerificationHouseholdScannerScreen, false)
        }
    }
}

/**
 * The household not found and what was scanned for it.
 */
class NENoHouseholdViewModel(val interactor: SendVerificationResultInteractor) : BaseViewModel() {
    /**
     * Assigned by the screen in onViewCreated; reading it earlier throws.
     */
    lateinit var verificationFlowData: NEVerificationFlowData
}

object NoHouseholdDestinations {
    /**
     * The verification by the household's scope card, with what was scanned so far.
     */
    class OpenVerificationFlow(verificationFlowData: NEVerificationFlowData) : androidx.navigation.NavDirections {
        /**
         * The arguments put the flow data under neVerificationFlowData, the same key the
         * confirmation and no-household screens read with getParcelable.
         */
        override val actionId = R.id.openVerificationFlow
        override val arguments = Bundle().apply { putParcelable("neVerificationFlowData", verificationFlowData) }
    }
}
