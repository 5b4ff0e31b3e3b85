/*
 * Gives each screen of Chad's scope card flow a holder for its views. Each is built by a companion
 * inflate that creates the layout detached from its parent and looks every child up by id under
 * the root. The scanner screen's holder also wires input: readCodes sets up typed entry and starts
 * a ScannerCamera, so a camera read and a confirmed typed code reach the same onCode callback.
 */
package app.ui.binding

import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.camera.view.PreviewView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import app.injection.ScannerCamera
import pl.velvenix.wfppit.productiontest.R

// The bindings of the screens of Chad's scope card distribution.

/**
 * Who of the household collects (td_choose_beneficiary_screen).
 */
class TdChooseBeneficiaryScreenBinding(val root: View, val toolbar: Toolbar, val householdSpinner: Spinner,
    val beneficiaryName: TextView, val nextBtn: Button) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): TdChooseBeneficiaryScreenBinding {
            // attachToRoot is false, so parent only lends layout parameters and the caller adds
            // root to the hierarchy. The same holds for every inflate here.
            val root = inflater.inflate(R.layout.td_choose_beneficiary_screen, parent, false)
            return TdChooseBeneficiaryScreenBinding(root, root.requireView(R.id.toolbar), root.requireView(R.id.householdSpinner),
                root.requireView(R.id.beneficiaryName), root.requireView(R.id.nextBtn))
        }
    }
}

/**
 * The collector's ID on record (td_document_verification_screen).
 */
class TdDocumentVerificationScreenBinding(val root: View, val toolbar: Toolbar, val progressBar: ProgressBar,
    val beneficiaryName: TextView, val documentType: TextView, val documentNumber: TextView, val verifyBtn: Button,
    val editIdBtn: Button, val proceedBtn: Button) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): TdDocumentVerificationScreenBinding {
            val root = inflater.inflate(R.layout.td_document_verification_screen, parent, false)
            // Arguments must follow the constructor's order by hand. verifyBtn, editIdBtn and
            // proceedBtn are all Buttons, so swapping two of them would still compile and hand
            // callers the wrong button.
            return TdDocumentVerificationScreenBinding(root, root.requireView(R.id.toolbar), root.requireView(R.id.progressBar),
                root.requireView(R.id.beneficiaryName), root.requireView(R.id.documentType), root.requireView(R.id.documentNumber),
                root.requireView(R.id.verifyBtn), root.requireView(R.id.editIdBtn), root.requireView(R.id.proceedBtn))
        }
    }
}

/**
 * A collector without an ID on record (td_document_missing_screen).
 */
class TdDocumentMissingScreenBinding(val root: View, val toolbar: Toolbar, val progressBar: ProgressBar,
    val beneficiaryName: TextView, val messageText: TextView, val addIdBtn: Button, val dravoDorBtn: Button) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): TdDocumentMissingScreenBinding {
            val root = inflater.inflate(R.layout.td_document_missing_screen, parent, false)
            // addIdBtn and dravoDorBtn are both Buttons, so their order here, too, is kept only by
            // matching the constructor.
            return TdDocumentMissingScreenBinding(root, root.requireView(R.id.toolbar), root.requireView(R.id.progressBar),
                root.requireView(R.id.beneficiaryName), root.requireView(R.id.messageText), root.requireView(R.id.addIdBtn),
                root.requireView(R.id.dravoDorBtn))
        }
    }
}

/**
 * The card scanned for the collector (td_card_verification_screen).
 */
class TdCardVerificationScreenBinding(val root: View, val toolbar: Toolbar, val progressBar: ProgressBar,
    val beneficiaryName: TextView, val scanCardLayout: View, val cardNumber: TextView, val distributeBtn: Button) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): TdCardVerificationScreenBinding {
            val root = inflater.inflate(R.layout.td_card_verification_screen, parent, false)
            // scanCardLayout is declared a plain View, so whatever view type carries that id is
            // accepted for it.
            return TdCardVerificationScreenBinding(root, root.requireView(R.id.toolbar), root.requireView(R.id.progressBar),
                root.requireView(R.id.beneficiaryName), root.requireView(R.id.scanCardLayout), root.requireView(R.id.cardNumber),
                root.requireView(R.id.distributeBtn))
        }
    }
}

/**
 * The scanner, by camera or typed (td_scanner_screen).
 */
class TdScannerScreenBinding(val root: View, val toolbar: Toolbar, val viewFinder: PreviewView, val codeInput: EditText,
    val okButton: Button, val manualSearchBtn: Button) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): TdScannerScreenBinding {
            val root = inflater.inflate(R.layout.td_scanner_screen, parent, false)
            return TdScannerScreenBinding(root, root.requireView(R.id.toolbar), root.requireView(R.id.viewFinder),
                root.requireView(R.id.codeInput), root.requireView(R.id.okButton), root.requireView(R.id.manualSearchBtn))
        }
    }

    /**
     * The screen's camera, started: a code it reads, or one typed then OK (enabled only while
     * something is typed, by the screen's watcher where it has one), goes to onCode.
     */
    fun readCodes(screen: Fragment, watcher: TextWatcher? = null, onCode: (String) -> Unit): ScannerCamera {
        // A caller's watcher replaces the default rule entirely and leaves okButton's enabling to
        // it. Without a watcher, okButton is enabled only while the text holds a non-whitespace
        // character: "  " disables it and " A1 " enables it. A null text gives null == false,
        // which is false, so it also disables the button.
        if (watcher != null) codeInput.addTextChangedListener(watcher)
        else codeInput.doAfterTextChanged { text -> okButton.isEnabled = text?.isBlank() == false }
        // The text is read and trimmed at click time, so " A1 " reaches onCode as "A1". A second
        // readCodes call replaces this click listener but adds another text listener.
        okButton.setOnClickListener { onCode(codeInput.text.toString().trim()) }
        // The camera follows the fragment's view lifecycle, so readCodes must run while the
        // fragment has a view. viewLifecycleOwner throws when there is none, and requireContext
        // throws when the fragment is not attached.
        return ScannerCamera(screen.requireContext(), screen.viewLifecycleOwner, viewFinder).apply {
            awaitCameraProvider()
            // Both handlers end in the caller's onCode, with a barcode passing only its code, so
            // camera reads and typed codes are handled alike. Analysis starts only after both
            // handlers are set.
            this.onCode = onCode
            onBarcode = { barcode -> onCode(barcode.code) }
            startBarcodeAnalysis()
        }
    }
}

/**
 * The card given (td_scopecards_confirmation_screen).
 */
class TdConfirmationScreenBinding(val root: View, val titleText: TextView, val beneficiaryName: TextView,
    val documentText: TextView, val cardText: TextView, val witnessesText: TextView, val distributorName: TextView,
    val okBtn: Button) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): TdConfirmationScreenBinding {
            val root = inflater.inflate(R.layout.td_scopecards_confirmation_screen, parent, false)
            // Six of these arguments are TextViews, so their order is also checked only against
            // the constructor's.
            return TdConfirmationScreenBinding(root, root.requireView(R.id.titleText), root.requireView(R.id.beneficiaryName),
                root.requireView(R.id.documentText), root.requireView(R.id.cardText), root.requireView(R.id.witnessesText),
                root.requireView(R.id.distributorName), root.requireView(R.id.okBtn))
        }
    }
}
