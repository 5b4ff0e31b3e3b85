/*
 * Start screen of the sim card distribution search. Each time its view is created, it wipes the
 * flow state left in the shared view model, reloads suggestions and feeds them to an auto-complete
 * name field. The data observer rebuilds the suggestion lists in place, and picking a suggestion
 * starts the search through handleSearchClick. Only the name field can be shown, and only when the
 * configured flow enables search by beneficiary name.
 */
package pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import bindings.SearchByScreenBinding
import navigation.getApiScope
import search.SearchWalletVoucherAdapter
import androidx.navigation.ui.NavigationUI

class MLSimcardsSearchByScreen: MLSimcardsBaseScreen( ) {

    private var binding: SearchByScreenBinding? = null

    /**
     * These lists are cleared and refilled but never reassigned, so the instances handed to the
     * adapter stay the ones it was given.
     */
    val recentSearch = ArrayList<String>()
    private val currentSearch = ArrayList<String>()
    val nameSuggestions = ArrayList<String>()
    private val idSuggestions = ArrayList<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SearchByScreenBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!
        NavigationUI.setupWithNavController(b.toolbar, getApiScope(), appBarConfiguration())

        b.toolbar.setNavigationOnClickListener { parentActivity.onBackPressed() }

        // clear previous state
        distributeSharedVm.apply {
            // Runs on every view creation, including a return from a later step, so nothing chosen
            // earlier in the flow survives.
            setValue(currentScreenData
                    .copy(memberOfHouseHold = null)
                    .copy(collectorId = null)
                    .copy(witnesPersonalDocument = null)
                    .copy(searchFields = null)
                    .copy(hhWealthRank = null)
                    .copy(searchFinished = false)
                    .copy(completed = null)
                    .resetRegistrationFields()
                    .copy(nextStepInstruction = translations.getMessage("SEARCH_BY_FIELDS"))
                    .copy(completed = null)
                    .resetWealthRanks()
                    .resetFingerprints()
                    .copy(suggestions = listOf())
                    .copy(partnersList = listOf())
                    .copy(selectedPartner = null)
                    .resetWitnesses()
                    .resetVerification()
                    .copy(beneficiary = null)
                    .copy(lastDistributionDate = null))
        }
        // the site's beneficiaries offered again to the search
        distributeSharedVm.refreshSuggestions()

        observe(distributeSharedVm.data) {
            recentSearch.clear()
            currentSearch.clear()

            nameSuggestions.clear()
            idSuggestions.clear()
            // The name and id lists are filled in step, so index i in both describes the same
            // suggestion; a null name or id becomes an empty string.
            it.suggestions.forEach { search ->
                nameSuggestions.add(search.name ?: "")
                idSuggestions.add(search.personalDocumentIdNumber ?: "")
            }
        }

        val adapter = SearchWalletVoucherAdapter(
            requireContext(),
            nameSuggestions,
            idSuggestions,
            currentSearch,
            configuration.getConfigType().flow.searchDisplayType,
        )
        b.enterNameEditText.setAdapter(adapter)
        b.enterNameEditText.setOnItemClickListener { parent, _, position, _ ->
            if (position >= recentSearch.size)
                handleSearchClick(distributeSharedVm, nameSuggestions[position - recentSearch.size])
            else
                b.enterNameEditText.setText(adapter.getItem(position) as String?, false)
        }
        val enterNameView = b.enterNameEditText
        // On focus the whole field is requested on screen, so its parent scrolls it into view.
        enterNameView.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) enterNameView.requestRectangleOnScreen(Rect(0, 0, enterNameView.width, enterNameView.height))
        }

        val searchFields = configuration.getConfigType().flow.searchFields

        // A null name setting counts as off; the phone and household groups are always hidden
        // here.
        b.nameGroup.visibility = if (searchFields.byBeneficiaryName?.yesNo == true) View.VISIBLE else View.GONE
        b.phoneNumberGroup.visibility = View.GONE
        b.householdIdGroup.visibility = View.GONE
    }
}
