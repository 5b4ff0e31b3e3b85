/*
 * Routes clicks from the distribution screens to the right handler. The handler is chosen by the
 * index given at construction, and target is cast to the type that index expects. Indexes 0 to 2
 * call submit on their screens, and 3 handles a tapped document tile. Any other index saves the
 * modify-ID form into the shared view-model state and moves on to card verification.
 */
package pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution

import android.view.View
import android.widget.Spinner
import androidx.navigation.ActionOnlyNavDirections
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentGridItemView
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.utils.UseCaseException

internal class TDScopecardsClickListener(
    private val actionIndex: Int,
    private val target: Any,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A target that does not match its index fails with ClassCastException at click time, not
        // at construction.
        when (actionIndex) {
            0 -> (target as TDScopecardsDravoDorScreen).submit()
            1 -> (target as TDScopecardsBeneficiaryDocumentMissingScreen).submit()
            2 -> (target as TDScopecardsDocumentVerificationScreen).submit()
            3 -> {
                with((target as SearchByVerifyFlowViewModel).viewModel) {
                    (view as DocumentGridItemView).document?.let { document ->
                        if (document.key == "SEARCH_BY_FIELDS") {
                            setValue(
                                value.withSelectedDocument(documentHelper.findDocument("SEARCH_BY_FIELDS"))
                            )
                            navigator.navigate(
                                ActionOnlyNavDirections(R.id.showTDScopecardsSearchByScreen)
                            )
                        } else {
                            requestScan(
                                ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN,
                                document
                            )
                        }
                    }
                }
            }

            else -> {
                with(target as TDScopecardsModifyIdScreen) {
                    // The spinner position becomes a document title. The same title is used as the
                    // key for looking up the selected document below.
                    val documentType = documentHelper.getDocumentTitle(
                        (binding!!.documentTypeSpinner as Spinner).selectedItemPosition,
                        false
                    )

                    val documentNumber = binding!!.documentNumberEditText.text.toString()
                    val operationType = navArgs.operationType.logAction
                    val selectedDocument = documentHelper.getDocumentByKey(documentType)

                    try {
                        viewModel.run {
                            // beneficiaryDocument may throw UseCaseException. The catch then shows
                            // the exception's string resource, and neither the state nor the
                            // navigation changes.
                            val document = beneficiaryDocument(
                                documentNumber,
                                documentType,
                                operationType
                            )
                            // The beneficiary copy takes the new ID type and number, and with no
                            // beneficiary it stays null. updateNumber runs inside also, so the
                            // selected document carries the typed number before it is stored.
                            setValue(
                                value.withDocument(
                                    document
                                ).withBeneficiary(
                                    value.beneficiary?.copy(
                                        idType = documentType,
                                        idNumber = documentNumber
                                    )
                                ).also {
                                    selectedDocument.updateNumber(documentNumber)
                                }.withSelectedDocument(selectedDocument)
                            )

                            navigator.navigate(
                                ActionOnlyNavDirections(R.id.showTDScopecardsCardVerificationScreen)
                            )
                        }
                    } catch (exc: UseCaseException) {
                        viewModel.messageDisplayer.showStringRes(exc.stringResId)
                    }
                }
            }
        }
    }
}
