package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import pl.velvenix.wfppit.productiontest.R

/**
 * Asked before a witness is added: proceed or cancel.
 */
class WitnessWarningDialog(private val onCancel: () -> Unit = {}, private val onProceed: () -> Unit = {}) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.mz_witness_warning_title)
            .setMessage(R.string.mz_witness_warning_message)
            .setPositiveButton(R.string.proceed) { _, _ -> onProceed() }
            .setNegativeButton(R.string.cancel) { _, _ -> onCancel() }
            .create()
}
