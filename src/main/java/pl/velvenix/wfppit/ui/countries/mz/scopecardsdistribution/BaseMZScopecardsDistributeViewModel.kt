/*
 * Holds the distribution flow's single ScopecardsDistributeState and moves through its screens
 * with navigator. Beneficiary loading and distribution run as singular loading jobs; the subclass
 * supplies refreshBeneficiariesCoroutine, and distribute and resetNavigation are extensions on
 * MZScopecardsDistributeViewModel kept in the companion. closeScreen returns to the start screen,
 * then resetState empties the state and clears the registry callback, if one was given.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import android.os.Bundle
import app.clicks.DocumentHelper
import navigation.ActionDirections
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.displayAlert
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.utils.FeedbackSounds
import pl.velvenix.wfppit.utils.StringResources
import registry.ModifyIdScreenRegistry

abstract class BaseMZScopecardsDistributeViewModel constructor(
    internal val distribute: Distribute,
    internal val getBeneficiaries: GetBeneficiaries,
    private val callback: ModifyIdScreenRegistry?,
    internal val documentHelper: DocumentHelper,
    private val configuration: SessionConfig,
    private val soundResources: FeedbackSounds,
    private val stringResources: StringResources
) : ObservableViewModel<ScopecardsDistributeState>(ScopecardsDistributeState()) {

    /**
     * Read once, when the view model is built; passed to every alert as maxNumberOfScans, so a
     * later configuration change is not seen here.
     */
    internal val maxItems = configuration.configuration.maxNumberOfScans

    /**
     * Every part of the state goes back to empty or null: no data visible, not processing, not
     * scanning, no alert, flags cleared. Each step builds on the previous value, and the whole
     * result is set at once.
     */
    internal fun resetState() {
        setValue(
            value
                .withBeneficiary(null)
                .withPaymentInstrument(null)
                .withVoucherId(null)
                .withNoDataVisible(isNoDataVisible = true)
                .copy(isProcessing = false)
                .withCardId(null)
                .copy(scannedCode = null)
                .withError(null)
                .withScanning(false)
                .clearScannedItems()
                .withSelectedDocument(null)
                .withDistributionResult(null)
                .withScanType(null)
                .withScannedCards(emptyList())
                .withBeneficiaries(emptyList())
                .withDocuments(emptyList())
                .withPhoto(null)
                .withSignature(null)
                .clearVerification()
                .withVouchers(emptyList())
                .withVerifiedId(null)
                .withVerificationMethod(null)
                .withHousehold(null)
                .withAlert(null)
                .clearFlags()
        )
        // A null callback is skipped; the state reset still holds.
        callback?.clear()
    }

    internal fun navigateToFlow(scopeFlowType: FlowType?) {
        // Only CARDS_DISTRIBUTION moves on; null or any other flow type leaves the screen as it
        // is.
        when (scopeFlowType) {
            FlowType.CARDS_DISTRIBUTION -> navigator.navigate(
                ActionDirections(R.id.showMZScopecardsDistributeCardsBeneficiaryScreen)
            )
            else -> Unit
        }
    }

    internal fun navigateToScanner(scanType: ScanType, selectedItem: Document?) {
        // A personal ID as the chosen document reloads the beneficiaries first; a null item has no
        // type, so nothing reloads.
        if (selectedItem?.type == "PERSONAL_ID") {
            refreshBeneficiaries()
        }

        setValue(
            if (scanType == ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN) {
                value.withSelectedDocument(selectedItem)
                    .withScanType(scanType)
            } else {
                value.withScanType(scanType)
            }
        )

        navigator.navigateWithArgs(
            ActionDirections(R.id.showMZScopecardsDistributeScannerScreen),
            Bundle().apply {
                // With no item, the scanner gets an empty bundle.
                selectedItem?.let {
                    putSerializable("selected_item_key", it)
                }
            }
        )
    }

    fun closeScreen() {
        navigator.popBackStack(R.id.mzScopecardsStartScreen, false)
        // The state is cleared after the pop, so the start screen finds it empty.
        resetState()
    }

    internal fun refreshBeneficiaries() {
        // Runs refreshBeneficiariesCoroutine as a singular loading job, the same way distribute
        // runs distributeCoroutine.
        launchLoadingSingular {
            refreshBeneficiariesCoroutine()
        }
    }

    /**
     * Loads the site's beneficiaries into the state.
     */
    abstract suspend fun refreshBeneficiariesCoroutine()

    fun showEmptyState() {
        setValue(value.withNoDataVisible(true).withAlert(null))
    }

    fun showAlert(
        messageId: Int,
        showAlert: Boolean = true,
        vararg args: Any?
    ) {
        // The error sound plays only when showAlert is true; the alert is shown either way.
        if (showAlert) soundResources.playError()
        displayAlert(messageDisplayer, messageId, *args, maxNumberOfScans = maxItems)
    }

    companion object {
        /**
         * Called with only paymentInstrument, it passes null voucher, card and beneficiary and
         * finishOnSuccess true to distributeCoroutine.
         */
        internal fun MZScopecardsDistributeViewModel.distribute(
            paymentInstrument: PaymentInstrument,
            voucherId: String? = null,
            cardId: String? = null,
            beneficiary: Beneficiary? = null,
            finishOnSuccess: Boolean = true
        ) {
            launchLoadingSingular {
                distributeCoroutine(
                    paymentInstrument,
                    voucherId,
                    cardId,
                    beneficiary,
                    finishOnSuccess
                )
            }
        }

        internal fun MZScopecardsDistributeViewModel.resetNavigation() {
            // Navigates through the Restart direction with -1 and null as its arguments.
            navigator.navigate(ScopecardsDistributeDirections.Restart(-1, null))
        }
    }
}
