/*
 * Applies an office picked from the dropdown to either ChooseOfficeDialog or
 * ReturnSelectOfficeScreen, chosen by mode as in the touch listener. In both cases the keyboard is
 * hidden and the office is read from the adapter at the clicked position. When m_2.s is true for
 * that office, any chosen unit is dropped.
 */
package ui.officeselect

import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import app.ui.adapters.OfficeSpinnerAdapter
import io.sentry.hints.m_2
import pl.velvenix.wfppit.session.hideKeyboard
import pl.velvenix.wfppit.ui.common.customviews.InstantAutoCompleteTextView
import pl.velvenix.wfppit.ui.common.screens.sendreceive.ChooseOfficeDialog
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.returnselectoffice.ReturnSelectOfficeScreen

class OfficeItemClickListener(
    private val mode: Int,
    private val fragment: Fragment,
    private val adapter: OfficeSpinnerAdapter
) : AdapterView.OnItemClickListener {

    companion object {
        const val MODE_DIALOG = 0
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        when (mode) {
            MODE_DIALOG -> {
                val dialog = fragment as ChooseOfficeDialog
                dialog.activity?.let { hideKeyboard(it) }

                // A null item leaves the click without effect.
                val office = adapter.getItem(position)
                office?.let {
                    // The dialog keeps the choice in its own fields. The input shows the office
                    // name with the cursor placed after its last character.
                    dialog.selectedOffice = it
                    (dialog.binding!!.officeInput as InstantAutoCompleteTextView).setText(
                        dialog.selectedOffice?.name.toString()
                    )
                    (dialog.binding!!.officeInput as InstantAutoCompleteTextView).setSelection(
                        (dialog.binding!!.officeInput as InstantAutoCompleteTextView).text?.length
                            ?: 0
                    )
                    // True clears the unit and disables its input, and false enables it again, so
                    // the unit field follows each new office pick.
                    if (m_2.s(it)) {
                        dialog.selectedUnit = null
                        (dialog.binding!!.unitInput as InstantAutoCompleteTextView).text.clear()
                        (dialog.binding!!.unitInput as InstantAutoCompleteTextView).isEnabled =
                            false
                    } else {
                        (dialog.binding!!.unitInput as InstantAutoCompleteTextView).isEnabled =
                            true
                    }
                }
            }
            else -> {
                val screen = fragment as ReturnSelectOfficeScreen
                screen.activity?.let { hideKeyboard(it) }
                val office = adapter.getItem(position)
                office?.let {
                    // The screen state is replaced with a copy rather than changed in place, so a
                    // new state object is assigned on every pick. Unit is set to null only on the
                    // true branch.
                    screen.viewModel.value = if (!m_2.s(it)) {
                        screen.viewModel.value.copy(office = it)
                    } else {
                        screen.viewModel.value.copy(office = it).copy(unit = null)
                    }
                }
            }

        }
    }
}
