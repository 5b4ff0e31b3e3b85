/*
 * A single text watcher serves eleven branches, where kind selects both the screen and the cast.
 * Only afterTextChanged does any work. Most kinds enable a confirm button only while the text is
 * non-blank, some hand off to the screen's own button-state method, two copy the text into a new
 * beneficiary held in flow state, and the last runs a date-of-birth match. A kind paired with the
 * wrong screen throws ClassCastException.
 */
package pl.velvenix.wfppit.ui.countries.cg.verification

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckScannerScreen
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionScannerScreen
import pl.velvenix.wfppit.ui.countries.jo.verification.scanner.JODocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsDistributeScannerScreen
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionByPersonalIdScreen
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionNewBeneficiaryScreen
import pl.velvenix.wfppit.ui.countries.ps.lns.ZenleNixAddCollectorScreen
import pl.velvenix.wfppit.ui.countries.ps.lns.ZenleNixByPersonalIdScreen
import pl.velvenix.wfppit.ui.countries.sy.scopecards.pinsdistribution.SYPinsDistributionScannerScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.checkbeneficiary.CheckBeneficiaryScreen

class CGVerificationTextWatcher(val screen: BaseFragment, val kind: Int) :
    TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * beforeTextChanged and onTextChanged are empty; every reaction runs here, after the Editable
     * already holds the new text.
     */
    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> with(screen as CGScannerScreen) {
                // isNullOrBlank treats null, empty and whitespace-only text alike, so e.g. three
                // spaces keep the button disabled.
                binding!!.primaryButton.isEnabled = !s.isNullOrBlank()
            }

            1 -> with(screen as ETFoodFinalCheckScannerScreen) {
                // This screen's button is looked up by id in its view rather than through a
                // binding.
                requireView().findViewById<MaterialButton>(R.id.getCardButton).isEnabled = !s.isNullOrBlank()
            }

            2 -> with(screen as ETRationDistributionScannerScreen) {
                binding!!.primaryButton.isEnabled = !s.isNullOrBlank()
            }

            3 -> with(screen as JODocumentScannerScreen) {
                binding!!.okBtn.isEnabled = !s.isNullOrBlank()
            }

            4 -> with(screen as MZScopecardsDistributeScannerScreen) {
                binding!!.okButton.isEnabled = !s.isNullOrBlank()
            }

            5 -> with(screen as PSFoodDistributionByPersonalIdScreen) {
                // Hands the button state to the screen's own method instead of testing s here.
                updateSubmitButtonState()
            }

            6 -> with(screen as PSFoodDistributionNewBeneficiaryScreen) {
                val name = s.toString()
                val beneficiary = disbursementTeldaTixVM.value.newBeneficiary
                // Edits are dropped while state holds no new beneficiary; otherwise only its name
                // is replaced.
                if (beneficiary != null) {
                    disbursementTeldaTixVM.value = disbursementTeldaTixVM.value.withNewBeneficiary(
                        beneficiary.copy(
                            name = name
                        )
                    )
                }
            }

            7 -> with(screen as ZenleNixAddCollectorScreen) {
                val phone = s.toString()
                val beneficiary = flowViewModel.value.outOfTheListNewBeneficiary
                // Same pattern for the collector's phone, which is also passed to
                // withNumberOfChildrenToShow.
                if (beneficiary != null) {
                    flowViewModel.value = flowViewModel.value
                        .withOutOfTheListNewBeneficiary(
                            beneficiary.copy(phone = phone)
                        ).withNumberOfChildrenToShow(phone)
                }
            }

            8 -> with(screen as ZenleNixByPersonalIdScreen) {
                // Hands the OK button state to the screen's own method.
                updateOkBtnState()
            }

            9 -> with(screen as SYPinsDistributionScannerScreen) {
                binding!!.okButton.isEnabled = !s.isNullOrBlank()
            }

            else -> with(screen as CheckBeneficiaryScreen) {
                // The check runs when the text is exactly 4 characters long, or on any edit once
                // dateOfBirthMatched is true. A null dateOfBirthMatched counts as not eligible.
                if (s.toString().length == 4 || vm.value.dateOfBirthMatched == true) {
                    CheckBeneficiaryScreen.matchDateOfBirth(this)
                }
            }
        }
    }
}
