/*
 * Reacts to text edits on several distribution screens, with screenType choosing which screen
 * class screen is cast to and what the edit does. Codes 0 and 4 enable a confirm button only for
 * non-blank text that also matches the configured beneficiaryId regex. Codes 1, 2, 3 and 7 and
 * every unmatched code enable an OK button for any non-blank text. Codes 5 and 6 write the text
 * into view model state instead of changing a button. All of this happens in afterTextChanged,
 * because the other two TextWatcher callbacks do nothing.
 */
package app.clicks

import android.text.Editable
import android.text.TextWatcher
import app.validation.StringExtension
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsDistributionScannerScreen
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.MLSimcardsDistributionScannerScreen
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByScannerScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.BeneficiaryIdentificationScreen as NGBeneficiaryIdentificationScreen
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionNewBeneficiaryScreen
import pl.velvenix.wfppit.ui.countries.ps.lns.ZenleNixAddCollectorScreen
import pl.velvenix.wfppit.ui.countries.td.fooddistribution.GarsaTixDistributionScannerScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.BeneficiaryIdentificationScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.scanner.DistributeScannerScreen

/**
 * screen must be of the class that the screenType branch casts to, or afterTextChanged throws
 * ClassCastException. The binding!! calls also require the screen's view to exist when text
 * changes.
 */
class ScreenTextWatcher(val screen: BaseFragment, val screenType: Int) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        //no-op
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        //no-op
    }

    /**
     * Runs after every edit, so button state follows each keystroke, paste or programmatic
     * setText.
     */
    override fun afterTextChanged(editable: Editable?) {
        when (screenType) {
            // Codes 0 and 4 cast to the same class, because NGBeneficiaryIdentificationScreen is
            // an import alias of BeneficiaryIdentificationScreen. The null and blank checks
            // short-circuit before the regex is checked, so "   " disables confirmBtn without
            // calling StringExtension.matchesRegex.
            0 -> {
                val _screen = screen as BeneficiaryIdentificationScreen
                (_screen.binding!!.confirmBtn as MaterialButton).isEnabled = editable != null && !editable.isBlank() && StringExtension.matchesRegex(editable.toString(), _screen.configuration.configuration.verification.beneficiaryId.regex)
            }
            4 -> {
                val _screen = screen as NGBeneficiaryIdentificationScreen
                (_screen.binding!!.confirmBtn as MaterialButton).isEnabled = editable != null && !editable.isBlank() && StringExtension.matchesRegex(editable.toString(), _screen.configuration.configuration.verification.beneficiaryId.regex)
            }
            1 -> {
                // Only non-blank text is needed here: "AB12" enables okButton, while "" or "  "
                // disables it.
                val _screen = screen as MLScopecardsDistributionScannerScreen
                _screen.binding!!.okButton.isEnabled = editable != null && !editable.isBlank()
            }
            2 -> {
                val _screen = screen as MLSimcardsDistributionScannerScreen
                _screen.binding!!.okButton.isEnabled = editable != null && !editable.isBlank()
            }
            3 -> {
                // Same rule as code 1, but this screen's button is named okBtn.
                val _screen = screen as NESearchByScannerScreen
                _screen.binding!!.okBtn.isEnabled = editable != null && !editable.isBlank()
            }
            7 -> {
                val _screen = screen as GarsaTixDistributionScannerScreen
                _screen.binding!!.okButton.isEnabled = editable != null && !editable.isBlank()
            }
            5 -> {
                // The text replaces beneficiaryId on a copy of the pending new beneficiary, and
                // currentState() is read again when building the new state. When the state holds
                // no new beneficiary, the edit changes nothing.
                val _screen = screen as PSFoodDistributionNewBeneficiaryScreen
                val vm = _screen.disbursementTeldaTixVM
                val text = editable.toString()
                val newBeneficiary = vm.currentState().newBeneficiary
                if (newBeneficiary != null) {
                    vm.setState(vm.currentState().withNewBeneficiary(newBeneficiary.copy(beneficiaryId = text)))
                }
            }
            6 -> {
                val _screen = screen as ZenleNixAddCollectorScreen
                // Unlike code 5, the new state is assigned through vm.value rather than setState.
                val vm = _screen.viewModel()
                val text = editable.toString()
                val newBeneficiary = vm.currentState().outOfTheListNewBeneficiary
                if (newBeneficiary != null) {
                    // Same flow as code 5, but the text goes into the collector's ID.
                    vm.value = vm.currentState().withOutOfTheListNewBeneficiary(newBeneficiary.copy(headOfHouseholdOrAlternatesID = text))
                }
            }
            else -> {
                // Every screenType outside 0 to 7 lands here and must come with a
                // DistributeScannerScreen.
                val _screen = screen as DistributeScannerScreen
                _screen.binding!!.okButton.isEnabled = editable != null && !editable.isBlank()
            }
        }
    }

    private fun beforeBeneficiaryIdentificationTextChanged(start: Int, count: Int, after: Int, text: CharSequence?) {
        //no-op
    }

    private fun onBeneficiaryIdentificationTextChanged(start: Int, count: Int, after: Int, text: CharSequence?) {
        //no-op
    }

    private fun beforeMLScopecardsTextChanged(start: Int, count: Int, after: Int, text: CharSequence?) {
        //no-op
    }

    private fun onMLScopecardsTextChanged(start: Int, count: Int, after: Int, text: CharSequence?) {
        //no-op
    }

    private fun beforeMLSimcardsTextChanged(start: Int, count: Int, after: Int, text: CharSequence?) {
        //no-op
    }

    private fun onMLSimcardsTextChanged(start: Int, count: Int, after: Int, text: CharSequence?) {
        //no-op
    }

    private fun beforeNESearchByTextChanged(start: Int, count: Int, after: Int, text: CharSequence?) {
        //no-op
    }

    private fun onNESearchByTextChanged(start: Int, count: Int, after: Int, text: CharSequence?) {
        //no-op
    }

    private fun beforeNGBeneficiaryIdentificationTextChanged(start: Int, count: Int, after: Int, text: CharSequence?) {
        //no-op
    }

    private fun onNGBeneficiaryIdentificationTextChanged(start: Int, count: Int, after: Int, text: CharSequence?) {
        //no-op
    }

    private fun beforePSFoodDistributionTextChanged(start: Int, count: Int, after: Int, text: CharSequence?) {
        //no-op
    }

    private fun onPSFoodDistributionTextChanged(start: Int, count: Int, after: Int, text: CharSequence?) {
        //no-op
    }

    private fun beforePSLNSCollectorTextChanged(start: Int, count: Int, after: Int, text: CharSequence?) {
        //no-op
    }

    private fun onPSLNSCollectorTextChanged(start: Int, count: Int, after: Int, text: CharSequence?) {
        //no-op
    }

    private fun beforeGarsaTixDistributionTextChanged(start: Int, count: Int, after: Int, text: CharSequence?) {
        //no-op
    }

    private fun onGarsaTixDistributionTextChanged(start: Int, count: Int, after: Int, text: CharSequence?) {
        //no-op
    }

    private fun beforeDistributeScannerTextChanged(start: Int, count: Int, after: Int, text: CharSequence?) {
        //no-op
    }

    private fun onDistributeScannerTextChanged(start: Int, count: Int, after: Int, text: CharSequence?) {
        //no-op
    }
}
