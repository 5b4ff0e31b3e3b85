package pl.velvenix.wfppit.ui.teldatix.distribute.scanner

import android.widget.Spinner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.clicks.DocumentHelper
import pl.velvenix.wfppit.domain.model.PersonalDocumentWithBeneficiary
import pl.velvenix.wfppit.main.BaseDialogFragment

/**
 * The distribute flow's choice of document, with only what its callers use:
 * ScreenMembersInjector4's case 11 (the field it sets), DistributionClickHandler's case 16 and
 * DistributionClickListener's case 14 (Mali's choice of document, by that name: the documents, the spinner
 * and the choice they read). No graph or direction leads to it, and it has no view model of its own.
 */
class ChooseDocumentDialog : BaseDialogFragment() {
    lateinit var documentHelper: DocumentHelper

    class Args(val documents: List<PersonalDocumentWithBeneficiary>)

    class Binding(val documentSpinner: Spinner)

    /** Holds the document chosen. */
    class ChooseDocumentViewModel : ViewModel() {
        val selectedDocument = MutableLiveData<PersonalDocumentWithBeneficiary>()
        fun selectDocument(document: PersonalDocumentWithBeneficiary) { selectedDocument.value = document }
    }

    var args = Args(emptyList())
    var binding: Binding? = null
    val vm = ChooseDocumentViewModel()
}
