/*
 * Turns screen state into view updates for the simcards screens, with the screen kind fixed at
 * construction. Kinds 0 and 1 cast the input to SimcardsScreenData and write the beneficiary's
 * name, gender, date of birth, phone and document type into the screen's binding; kind 1 also
 * drives the loading bar and which id layouts and buttons show. Any other kind takes a single
 * Witness, merges it into the shared view model's witness list and pushes new screen data. The
 * casts throw ClassCastException when kind, screen and data disagree.
 */
package pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution

import android.view.View
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.utils.formatDateOnly

// Shared callback for three screens: kind 0 updates the modify id screen, 1 the collector search screen,
// any other value edits a witness on the witnesses list screen.
class SimcardsScreenUpdater(
    private val screen: MLSimcardsBaseScreen,
    private val kind: Int
): (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when(kind) {
            0 -> {
                screen as MLSimcardsModifyIdScreen
                data as SimcardsScreenData
                val beneficiary = data.beneficiary
                val beneficiaryDocument = data.beneficiaryDocument
                // The chosen document's type takes precedence over the beneficiary's own
                // idType. If both are absent, id is null.
                val id = if (beneficiaryDocument == null) beneficiary?.idType else beneficiaryDocument.idType
                val documentTypePosition = screen.getDocumentHelper().findDocumentPosition(id, false)
                // The non-null assertion throws if the view binding is gone, so invoke must run
                // only while the screen's view exists.
                val binding = screen.binding!!
                binding.documentTypeSpinner.setSelection(documentTypePosition)
                // With no beneficiary, the name from the screen data is shown and gender, date of
                // birth and phone are set to null text.
                binding.beneficiaryInfo.setBeneficiaryName(beneficiary?.name ?: data.name)
                binding.collectorInfo.genderValue.text = beneficiary?.gender
                binding.collectorInfo.dateOfBirthValue.text = beneficiary?.dateOfBirth?.let { formatDateOnly(it) }
                binding.collectorInfo.phoneNumberValue.text = beneficiary?.phoneNumber
            }
            1 -> {
                screen as MLSimcardsSearchByCollectorScreen
                data as SimcardsScreenData
                val beneficiaryDocument = data.beneficiaryDocument
                val binding = screen.binding!!
                val beneficiary = data.beneficiary
                binding.beneficiaryInfo.setBeneficiaryName(beneficiary?.name ?: data.name)
                binding.collectorInfo.genderValue.text = beneficiary?.gender
                binding.collectorInfo.dateOfBirthValue.text = beneficiary?.dateOfBirth?.let { formatDateOnly(it) }
                binding.collectorInfo.phoneNumberValue.text = beneficiary?.phoneNumber
                // Same precedence as kind 0: the chosen document's idType, else the beneficiary's,
                // else null; the one display name fills both id type labels.
                val id = if (beneficiaryDocument == null) beneficiary?.idType else beneficiaryDocument.idType
                val documentTypeName = screen.getDocumentHelper().findDocumentType(id).displayName()
                binding.idType.text = documentTypeName
                binding.verifyIdType.text = documentTypeName
                // A missing holder or a holder with a null value passes null to setDate.
                binding.distributedCardInfo.setDate(data.dateHolder?.value?.let { formatDateOnly(it) })
                binding.progressBar.visibility = if(data.isLoading) View.VISIBLE else View.GONE
                val witnesses = data.witnessCollection
                // Witness mode needs witnesses enabled in the country config, at least one
                // witness, and no beneficiary; only the verify id layout stays visible.
                if (screen.getConfiguration().countryConfig.options.witnessesEnabled && !witnesses.isNullOrEmpty() && beneficiary == null) {
                    binding.selectBeneficiaryLayout.visibility = View.GONE
                    binding.idLayout.visibility = View.GONE
                    binding.verifyIdLayout.visibility = View.VISIBLE
                    binding.idMessage.visibility = View.GONE
                    binding.dravoDorBtn.visibility = View.GONE
                    binding.addIdBtn.visibility = View.GONE
                    binding.proceedBtn.visibility = View.GONE
                    binding.collectorInfo.root.visibility = View.GONE
                } else {
                    binding.selectBeneficiaryLayout.visibility = View.GONE
                    // True only for a beneficiary with at least one document whose idNumber is
                    // non-blank; for example, documents with idNumber null and "  " give false, as
                    // does a null beneficiary.
                    val hasDocuments = beneficiary?.personalDocuments?.any { !it.idNumber.isNullOrBlank() } == true
                    binding.idLayout.visibility = if(hasDocuments) View.VISIBLE else View.GONE
                    // With documents but none chosen, the verify id layout shows; once a document
                    // is chosen, proceedBtn is the only one of the verify layout, message and
                    // buttons left visible.
                    binding.verifyIdLayout.visibility = if(hasDocuments && beneficiaryDocument == null) View.VISIBLE else View.GONE
                    binding.idMessage.visibility = if(!hasDocuments && beneficiaryDocument == null) View.VISIBLE else View.GONE
                    // The dravo dor button also needs the country's witness button option;
                    // otherwise, with no documents and none chosen, it shows alongside the id
                    // message and the add id button.
                    binding.dravoDorBtn.visibility = if(!hasDocuments && beneficiaryDocument == null && screen.getConfiguration().countryConfig.options.witnessButton.enabled) View.VISIBLE else View.GONE
                    binding.idMessage.visibility = if(!hasDocuments && beneficiaryDocument == null) View.VISIBLE else View.GONE
                    binding.idMessage.text = if(hasDocuments) {
                        screen.getString(R.string.no_id_message_document_in_system)
                    } else {
                        screen.getString(R.string.no_id_message)
                    }
                    binding.addIdBtn.visibility = if(!hasDocuments && beneficiaryDocument == null) View.VISIBLE else View.GONE
                    binding.proceedBtn.visibility = if(beneficiaryDocument != null) View.VISIBLE else View.GONE
                    binding.collectorInfo.root.visibility = if(screen.getConfiguration().countryConfig.options.modifyIdEnabled) View.VISIBLE else View.GONE
                }
            }
            else -> {
                // Reads the current screen data, has the witnesses helper fold the edited witness
                // into its witness list, and pushes the result back as new screen data.
                screen as MLSimcardsWitnessesListScreen
                val witness = data as Witness
                val viewModel = screen.getDistributeSharedVm()
                val screenData = viewModel.getScreenData()
                viewModel.updateScreenData(
                    screenData.withWitnesses(viewModel.witnessesHelper.updateWitness(screenData.witnesses, witness))
                )
            }
        }
    }
}
