package pl.velvenix.wfppit.mvvm

import android.content.Context
import android.widget.Toast

/**
 * Shows a view model's short messages as toasts (BI's household beneficiary choice).
 */
class ToastController(val context: Context)

fun ToastController.showToast(stringResId: Int) = Toast.makeText(context, stringResId, Toast.LENGTH_SHORT).show()
