/*
 * Gives the scope card screens typed handles on their views. Each companion inflate reads one
 * layout without attaching it, finds each needed view by id and passes the views to the
 * constructor in its parameter order. Lookups go through requireView, so a layout that lacks an id
 * fails at inflate with a NullPointerException naming that id. A view whose class does not fit a
 * typed parameter fails with a cast error. The confirmation binding differs: only its button is
 * found at inflate, and its other views are found on each read. The bindings share no state, and
 * each inflate call builds a new view tree.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.VerificationMethodBinding
import pl.velvenix.wfppit.productiontest.R
import androidx.recyclerview.widget.RecyclerView
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem

// The bindings of the screens of Mali's scope card distribution.

/**
 * Who collects has no ID: add it, or witnesses vouch for them (td_document_missing_screen's binding
 * under the name Mali's screen gives it).
 */
typealias WelbeViaBinding = TdDocumentMissingScreenBinding

/**
 * The card check (ml_card_verification_screen): the root, who collects, scan the card, the card's
 * details, the card section, back to change, the verification method, loading, ask for the method,
 * the toolbar and the witnesses.
 */
class MlScopecardsCardVerificationBinding(val root: View, val beneficiaryInfo: View, val scanCardBtn: View, val cardInfo: View,
    val cardSection: View, val changeBtn: View, val verificationMethod: VerificationMethodBinding, val progressBar: View,
    val sendOtpLayout: View, val toolbar: View, val witnessesRecyclerView: View) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): MlScopecardsCardVerificationBinding {
            // Passing parent lets the inflater give root the parent's layout params, while
            // attachToRoot false leaves adding root to the caller; with a null parent the root's
            // layout_ attributes are dropped.
            val root = inflater.inflate(R.layout.ml_card_verification_screen, parent, false)
            // verificationMethod is an included layout whose root view is handed to
            // VerificationMethodBinding.bind, so that field holds the nested binding rather than
            // the view. The arguments follow the constructor's order, and most parameters are
            // plain View, so swapping two ids would still compile but bind the wrong views.
            return MlScopecardsCardVerificationBinding(root, root.requireView(R.id.beneficiaryInfo), root.requireView(R.id.scanCardBtn),
                root.requireView(R.id.cardInfo), root.requireView(R.id.cardSection), root.requireView(R.id.changeBtn),
                VerificationMethodBinding.bind(root.requireView(R.id.verificationMethod)), root.requireView(R.id.progressBar),
                root.requireView(R.id.sendOtpLayout), root.requireView(R.id.toolbar), root.requireView(R.id.witnessesRecyclerView))
        }
    }
}

/**
 * Who of the household collects (ml_choose_beneficiary_screen): the choice, the toolbar, then the
 * root.
 */
class MlScopecardsChooseBeneficiaryBinding(val householdSpinner: View, val toolbar: View, val root: View) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): MlScopecardsChooseBeneficiaryBinding {
            val root = inflater.inflate(R.layout.ml_choose_beneficiary_screen, parent, false)
            // root is passed last here, unlike the other bindings, because this constructor takes
            // it as its last parameter.
            return MlScopecardsChooseBeneficiaryBinding(root.requireView(R.id.householdSpinner), root.requireView(R.id.toolbar), root)
        }
    }
}

/**
 * The card handed out (ml_scopecards_confirmation_screen).
 */
class MlScopecardsConfirmationBinding(val root: View, val okButton: Button) {
    /**
     * Unlike okButton, which inflate checks, these four getters call findViewById on every read
     * and keep nothing, so a missing id is not caught when the layout is inflated.
     */
    val message: TextView get() = root.findViewById(R.id.message)
    val collectorInfo: ConfirmationScreenItem get() = root.findViewById(R.id.collectorInfo)
    val witnessesInfoRecyclerView: RecyclerView get() = root.findViewById(R.id.witnessesInfoRecyclerView)
    val distributorInfo: ConfirmationScreenItem get() = root.findViewById(R.id.distributorInfo)
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): MlScopecardsConfirmationBinding {
            val root = inflater.inflate(R.layout.ml_scopecards_confirmation_screen, parent, false)
            return MlScopecardsConfirmationBinding(root, root.requireView(R.id.okBtn))
        }
    }
}

/**
 * A witness added or edited (ml_witness_form_screen).
 */
class MlWitnessFormBinding(val root: View, val toolbar: Toolbar, val titleTextView: TextView, val documentTypeSpinner: Spinner,
    val nameEditText: EditText, val documentNumberEditText: EditText, val phoneEditText: EditText, val cancelBtn: Button,
    val saveBtn: Button) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): MlWitnessFormBinding {
            val root = inflater.inflate(R.layout.ml_witness_form_screen, parent, false)
            // Each requireView result is cast to its parameter's type, for example toolbar to the
            // appcompat Toolbar, so the layout must use that class for the id and not just any
            // view.
            return MlWitnessFormBinding(root, root.requireView(R.id.toolbar), root.requireView(R.id.titleTextView),
                root.requireView(R.id.documentTypeSpinner), root.requireView(R.id.nameEditText), root.requireView(R.id.documentNumberEditText),
                root.requireView(R.id.phoneEditText), root.requireView(R.id.cancelBtn), root.requireView(R.id.saveBtn))
        }
    }
}

/**
 * The ID of who collects added or edited (modify_id_screen).
 */
class MlModifyIdBinding(val root: ConstraintLayout, val toolbar: Toolbar, val beneficiaryInfo: BeneficiaryInfoView,
    val documentTypeSpinner: Spinner, val documentNumberEditText: EditText, val cancelBtn: Button, val saveBtn: Button) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): MlModifyIdBinding {
            // The cast throws ClassCastException unless the root element of modify_id_screen is a
            // ConstraintLayout; ModifyIdScreenBinding reads the same layout and casts it the same
            // way.
            val root = inflater.inflate(R.layout.modify_id_screen, parent, false) as ConstraintLayout
            return MlModifyIdBinding(root, root.requireView(R.id.toolbar), root.requireView(R.id.beneficiaryInfo),
                root.requireView(R.id.documentTypeSpinner), root.requireView(R.id.documentNumberEditText), root.requireView(R.id.cancelBtn),
                root.requireView(R.id.saveBtn))
        }
    }
}
