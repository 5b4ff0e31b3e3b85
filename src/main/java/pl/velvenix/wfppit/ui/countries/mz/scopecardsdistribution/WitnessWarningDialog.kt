package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import pl.velvenix.wfppit.productiontest.R

/**
 * Asked before a witness is added: proceed or cancel. Proceed is handed to the screen that showed it
 * as the fragment result REQUEST_KEY, which reaches that screen also when both were recreated (a
 * rotation, a restored process); cancel only closes the dialog.
 */
class WitnessWarningDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.mz_witness_warning_title)
            .setMessage(R.string.mz_witness_warning_message)
            .setPositiveButton(R.string.proceed) { _, _ -> parentFragmentManager.setFragmentResult(REQUEST_KEY, Bundle()) }
            .setNegativeButton(R.string.cancel, null)
            .create()

    companion object {
        const val REQUEST_KEY = "witness_warning_request_key"
    }
}
