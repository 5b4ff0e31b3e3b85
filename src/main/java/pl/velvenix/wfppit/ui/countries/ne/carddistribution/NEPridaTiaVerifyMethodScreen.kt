/*
 * Offers Niger's three ways to find a beneficiary: by name, by household card scan and by personal
 * ID. Each button navigates through the navigator of the viewModel that NESearchByBaseScreen
 * provides. Only the household scan passes an argument, a document looked up through
 * documentHelper.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.clicks.DocumentHelper
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByBaseScreen
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByDestinations

/**
 * The start of Niger's card distribution: how the beneficiary is found.
 */
class NEPridaTiaVerifyMethodScreen : NESearchByBaseScreen() {

    /**
     * Not injected here. It has to be set before the household button is first clicked, since the
     * click reads it.
     */
    lateinit var documentHelper: DocumentHelper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ne_prida_tia_verify_method_screen, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(R.id.toolbar).setupWithNavController(findNavController(), appBarConfiguration())
        view.findViewById<View>(R.id.searchByNameBtn).setOnClickListener {
            // ActionOnlyNavDirections carries just the action id, with no arguments.
            viewModel.navigator.navigate(ActionOnlyNavDirections(R.id.showSearchByBeneficiaryNameScreen))
        }
        view.findViewById<View>(R.id.scanHouseholdBtn).setOnClickListener {
            // The scanner is given the document found under the key HOUSEHOLD_NAME. findDocument
            // runs again on each click, not once per view.
            viewModel.navigator.navigate(NESearchByDestinations.ShowSearchByScannerScreen(documentHelper.findDocument("HOUSEHOLD_NAME")))
        }
        view.findViewById<View>(R.id.personalIdBtn).setOnClickListener {
            // Like the name search, this passes only the action id to the personal ID scanner.
            viewModel.navigator.navigate(ActionOnlyNavDirections(R.id.showPersonalIdVerifyScanner))
        }
    }
}
