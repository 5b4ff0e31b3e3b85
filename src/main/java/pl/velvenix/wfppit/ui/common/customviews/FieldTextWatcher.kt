/*
 * A single TextWatcher shared by several screens, where kind selects which class cs is cast to and
 * what happens after each edit. Kind 0 updates a character counter on a CommentView, and kind 8
 * writes the typed household size into the view model's new beneficiary. The other kinds enable
 * the screen's confirm button only while the text is non-blank. The before and on-change callbacks
 * do nothing.
 */
package pl.velvenix.wfppit.ui.common.customviews

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

import com.google.android.material.button.MaterialButton

import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDDistributeScannerScreen
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionScannerScreen
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid.NEPersonalIdVerifyScannerScreen
import pl.velvenix.wfppit.ui.countries.ne.verification.cardlastfourscanner.NEVerificationCardLastFourScannerScreen
import pl.velvenix.wfppit.ui.countries.ne.verification.cardscanner.NEVerificationCardScannerScreen
import pl.velvenix.wfppit.ui.countries.ne.verification.householdscanner.NEVerificationHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionScannerScreen
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionNewBeneficiaryScreen
import pl.velvenix.wfppit.ui.countries.sy.scopecards.pridatia.SYScopecardsDistributionScannerScreen
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsDistributionScannerScreen

/**
 * kind and cs must match: cs is cast with `as`, so a mismatched pair throws ClassCastException on
 * the first edit.
 */
class FieldTextWatcher(val kind: Int, val cs: Any) : TextWatcher {
    override fun afterTextChanged(text: Editable?) {
        when (kind) {
            0 -> {
                // Null text counts as zero, so "hello" shows "5 / 200"; the 200 is only displayed
                // here, not enforced.
                val length = text?.length ?: 0
                val cs = cs as CommentView
                (cs.binding.source as TextView).text = "$length / 200"
            }

            1 -> {
                val target = this.cs as CDDistributeScannerScreen
                // `text?.isBlank() == false` is true only for non-null text with a non-whitespace
                // character, so null or "   " disables the button.
                target.binding!!.okButton.isEnabled = text?.isBlank() == false
            }

            2 -> {
                val target = this.cs as ETFoodDistributionScannerScreen
                // This screen's button is found through requireView(), which throws if the
                // fragment currently has no view.
                target.requireView().findViewById<MaterialButton>(R.id.getCardButton).isEnabled = text?.isBlank() == false
            }

            3 -> {
                val target = this.cs as NEPersonalIdVerifyScannerScreen
                target.binding!!.okBtn.isEnabled = text?.isBlank() == false
            }

            4 -> {
                val target = this.cs as NEVerificationCardLastFourScannerScreen
                target.binding!!.okButton.isEnabled = text?.isBlank() == false
            }

            5 -> {
                val target = this.cs as NEVerificationCardScannerScreen
                target.binding!!.okButton.isEnabled = text?.isBlank() == false
            }

            6 -> {
                val target = this.cs as NEVerificationHouseholdScannerScreen
                target.binding!!.okBtn.isEnabled = text?.isBlank() == false
            }

            7 -> {
                val target = this.cs as NSPinsDistributionScannerScreen
                target.binding!!.okButton.isEnabled = text?.isBlank() == false
            }

            8 -> {
                val target = this.cs as PSFoodDistributionNewBeneficiaryScreen
                // A leading zero is not accepted, the field is cleared instead
                if (text.toString() == "0") {
                    // setText("") fires afterTextChanged again, and that second pass takes the
                    // else branch with blank text, so householdSize becomes 0.
                    target.binding!!.householdSizeEditText.setText("")
                } else {
                    val viewModel = target.disbursementTeldaTixVM
                    val cs = text.toString()
                    val quantity = if (cs.isBlank()) {
                        0
                    } else {
                        // "05" is not equal to "0", so it reaches this line and gives 5; non-digit
                        // or out-of-range text such as "99999999999" makes toInt throw
                        // NumberFormatException.
                        cs.toInt()
                    }
                    // State changes only when a new beneficiary exists; typing "4" then replaces
                    // the state with a copy whose householdSize is 4.
                    val beneficiary = viewModel.currentState().newBeneficiary
                    if (beneficiary != null) {
                        viewModel.setState(
                            viewModel.currentState().withNewBeneficiary(beneficiary.copy(householdSize = quantity))
                        )
                    }
                }
            }

            9 -> {
                val target = this.cs as SYScopecardsDistributionScannerScreen
                target.binding!!.okButton.isEnabled = text?.isBlank() == false
            }

            else -> {
                val target = this.cs as TDScopecardsDistributionScannerScreen
                target.binding!!.okButton.isEnabled = text?.isBlank() == false
            }

        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (kind) {
            else -> Unit
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            else -> Unit
        }
    }

}
