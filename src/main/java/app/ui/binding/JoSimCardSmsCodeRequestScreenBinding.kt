package app.ui.binding

import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton

/**
 * The views of jo_sim_card_sms_code_request_screen that its screen binds (it looks them up itself).
 */
class JoSimCardSmsCodeRequestScreenBinding(
    val root: ConstraintLayout,
    val description: TextView,
    val documentValue: TextView,
    val offlineMessage: TextView,
    val progressBar: ProgressBar,
    val sendCodeBtn: MaterialButton,
    val toolbar: Toolbar,
    val updateNumberBtn: MaterialButton,
)
