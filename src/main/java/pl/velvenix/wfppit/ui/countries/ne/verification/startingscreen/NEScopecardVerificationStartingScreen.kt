/*
 * Opens Niger's scope card verification. It shows the distribution site's name when one is known
 * and starts the household scanner from its button. The view model reads the site name once, when
 * it is created, and the screen applies that name each time its view is built.
 */
package pl.velvenix.wfppit.ui.countries.ne.verification.startingscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.injection2.ViewModelFactory
import app.navigation.NavigationEvent
import pl.velvenix.wfppit.domain.interactors.distributionsite.DistributionSiteNameProvider
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView

/**
 * The start of Niger's scope card verification: the verification site, and the household scanned.
 */
class NEScopecardVerificationStartingScreen : BaseFragment() {

    lateinit var vmFactory: ViewModelFactory<NEScopecardVerificationStartingScreenViewModel>

    lateinit var viewModel: NEScopecardVerificationStartingScreenViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ne_scopecard_verification_starting_screen, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = createViewModel(ViewModelProvider(this, vmFactory), NEScopecardVerificationStartingScreenViewModel::class.java,
            findNavController(), view)
        view.findViewById<Toolbar>(R.id.toolbar).setupWithNavController(findNavController(), appBarConfiguration())
        // A site without a name keeps the view hidden.
        viewModel.siteName?.let {
            view.findViewById<KeyValueInfoView>(R.id.verificationSiteNameView).apply {
                // The label comes from a string resource; the value is the provider's name as it
                // was returned.
                setLabelAndValue(R.string.verification_site_label, it)
                visibility = View.VISIBLE
            }
        }
        view.findViewById<View>(R.id.startBtn).setOnClickListener {
            // Navigates by action id alone, because no flow data exists yet at this point.
            viewModel.navigator.navigate(NavigationEvent(R.id.openVerificationHouseholdScannerScreen))
        }
    }
}

/**
 * The name of the site the user verifies at.
 */
class NEScopecardVerificationStartingScreenViewModel(distributionSiteNameProvider: DistributionSiteNameProvider) : BaseViewModel() {
    /**
     * Read once when the view model is built, so a site name that changes later is not picked up
     * while this view model lives.
     */
    val siteName: String? = distributionSiteNameProvider()
}
