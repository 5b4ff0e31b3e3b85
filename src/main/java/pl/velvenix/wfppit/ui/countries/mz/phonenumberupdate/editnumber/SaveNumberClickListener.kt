/*
 * Handles a save click on the edit screen. It reads the typed digits, prefixes the country calling
 * code and asks the view model's interactor to update the card's number. Handled errors show a
 * message and keep the user on the screen. On success it stores the new number in the flow data
 * and navigates to the confirmation screen with it.
 */
package pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.editnumber

import android.view.View
import android.widget.EditText
import com.google.i18n.phonenumbers.NumberParseException
import pl.velvenix.wfppit.mvvm.currentState
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.utils.UseCaseException
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.MZPhoneNumberUpdateFlowData

class SaveNumberClickListener(
    private val screen: MZPhoneNumberUpdateEditScreen
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val viewModel : MZPhoneNumberUpdateEditViewModel = screen.viewModel
        // The text is read once, when the button is clicked, outside the launched block.
        val number = (screen.binding!!.phoneNumberEditText as EditText).text.toString()

        viewModel.launchLoadingSingular {
            // Mozambique country calling code
            var formattedNumber = "+258$number"
            // For example, entered text 123456789 becomes +258123456789; the text is neither
            // trimmed nor checked before the update call.
            try {
                // If the current state has no barcode, update is not called and execution still
                // goes on to the flow-data change and navigation.
                viewModel.currentState().cardBarcode?.let { cardBarcode ->
                    viewModel.interactor.update(
                        cardBarcode,
                        formattedNumber
                    )
                }
            }catch (e : Exception) {
                // Format errors get a fixed message, a UseCaseException shows its own string
                // resource, and both are logged; any other exception is rethrown.
                when(e) {
                    is NumberParseException, is IllegalArgumentException ->  {
                        viewModel.messageDisplayer.showStringRes(R.string.phone_number_format_is_incorrect)
                        viewModel.logger2.error("SIM card update error", e)
                    }
                    is UseCaseException -> {
                        viewModel.messageDisplayer.showStringRes(e.stringResId)
                        viewModel.logger2.error("SIM card update error", e)
                    }
                    else -> throw e
                }
                // Returning here leaves the flow data unchanged and skips navigation, so the user
                // stays on the edit screen.
                return@launchLoadingSingular
            }

            val flowData = viewModel.phoneNumberUpdateFlowData
            // Only the phone number changes; the barcode and other card fields are copied over as
            // they were.
            val newCardFlowData = flowData.cardFlowData.copy(phoneNumber = formattedNumber)
            viewModel.phoneNumberUpdateFlowData = MZPhoneNumberUpdateFlowData(
                cardFlowData = newCardFlowData
            )
            // The rebuilt flow data, now holding the prefixed number, is passed as the
            // confirmation action's argument.
            viewModel.navigator.navigate(
                MZPhoneNumberUpdateEditScreenDirections.actionToConfirmation(viewModel.phoneNumberUpdateFlowData)
            )
        }
    }
}
