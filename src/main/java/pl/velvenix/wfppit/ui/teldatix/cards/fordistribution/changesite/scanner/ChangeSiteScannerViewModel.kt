/*
 * Turns scanned barcode text into change-site selections of distribution items. The selection
 * lives in a separate working state, and each outcome is reported through the observable view
 * state's label plus a feedback sound. processCode runs inside launchLoadingSingular: it parses
 * the code into a PiCode, picks box or single-item handling from the state's scan mode, and clears
 * the last scanned code afterwards. Box mode fetches a box's contents and treats a missing box as
 * a new one. Single-item mode matches the PI against the combined local items and rejects
 * repackaging mismatches, duplicates, over-limit scans and already-synced items. reset restores
 * both states to their initial values.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.scanner

import pl.velvenix.wfppit.domain.interactors.box.GetForDistributionItemsUseCase
import pl.velvenix.wfppit.domain.interactors.box.GetDistributedItemsUseCase
import pl.velvenix.wfppit.domain.interactors.box.ForDistributionBoxByNumberInteractor
import pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiInteractor
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.utils.FeedbackSounds
import pl.velvenix.wfppit.utils.StringResources
import subtypes.PaymentInstrumentSubTypesListProvider

class ChangeSiteScannerViewModel(
    val getBoxPiDetails: BoxPiInteractor,
    val getForDistributionItems: GetForDistributionItemsUseCase,
    val getForDistributionBoxByNumber: ForDistributionBoxByNumberInteractor,
    val getDistributedItems: GetDistributedItemsUseCase,
    val getSupportedSubTypes: PaymentInstrumentSubTypesListProvider,
    val configuration: SessionConfig,
    val soundResources: FeedbackSounds,
    val stringResources: StringResources,
) : ObservableViewModel<ChangeSiteScannerViewState>(ChangeSiteScannerViewState()) {

    /**
     * Maximum number of items that may be selected for release, read from the session
     * configuration once at construction.
     */
    val limit = configuration.configuration.limit


    /**
     * Working selection, kept apart from the observable view value. It is only replaced through
     * copy, and reset rebuilds it with the configured scan mode.
     */
    var state = ChangeSiteScannerState(configuration.configuration.scanMode)

    /**
     * Fetches the for-distribution items and the distributed items, the latter called with true.
     * It stores both lists and their concatenation, which single-item matching and the box-mode PI
     * lookup search.
     */
    private suspend fun loadLocalPIs() {
        val localOfRepackaged = getForDistributionItems()
        val distributed = getDistributedItems(true)

        state = state
            .copy(
                combinedItems = localOfRepackaged.plus(distributed)
            )
            .copy(
                localPis = localOfRepackaged
            )
            .copy(
                distributedItems = distributed
            )


    }

    /**
     * Entry point for each scanned string. When a step rejects the scan, the label it sets stays
     * on screen as the reason.
     */
    fun processCode(code: String) {

        launchLoadingSingular {

            try {
                // If PiCode.from yields null, the previous lastScannedCode is used instead. Only
                // when both are null is the scan rejected with the invalid-code label and the
                // error sound.
                val piCodeFromBarcode = PiCode.from(code)
                state = state.copy(
                    lastScannedCode = piCodeFromBarcode ?: state.lastScannedCode ?: kotlin.run {
                        value = value.copy(
                            scannedCodeLabel = stringResources.invalidCodeLabel
                        )
                        soundResources.error()
                        return@launchLoadingSingular
                    }
                )
            } catch (e: IllegalArgumentException) {
                value = value.copy(
                    scannedCodeLabel = stringResources.invalidCodeLabel
                )
                soundResources.error()
                return@launchLoadingSingular
            }

            // The raw text is shown first; a handler overwrites it when it accepts or rejects the
            // item.
            value = value.copy(scannedCodeLabel = code)
            if (state.isBoxScanMode) {
                processBoxScanMode()
            } else {
                // The assertion holds because the parse step either set lastScannedCode or
                // returned.
                processSingleItemScanMode(state.lastScannedCode!!)
            }

            // This runs after either handler finishes, including after its early rejections, so
            // the next scan starts with no carried-over code.
            state = state.copy(lastScannedCode = null)

        }
    }

    /**
     * In box mode the scanned code's pi is used as the box number.
     */
    private suspend fun processBoxScanMode() {
        val code = requireNotNull(state.lastScannedCode?.pi) {
            return
        }
        val itemsInsideBoxes = try {
            // A NoItemException is not an error here. The local lists are reloaded, the number is
            // recorded in boxesForChangeSite and the box-created sound plays.
            getForDistributionBoxByNumber.execute(code)


        } catch (noItem: NoItemException) {
            loadLocalPIs()
            state = state.copy(boxesForChangeSite = state.boxesForChangeSite?.plus(code))
            soundResources.boxCreated()
            return
        } catch (e: WFPException) {
            value = value.copy(scannedCodeLabel = e.message)
            soundResources.error()
            return
        }


        val itemsForRelease = itemsInsideBoxes
            .map {
                it
            }

        // Counts box items that are in neither the invalid list nor the sync selection. For
        // example, a box of 3 items with 1 already selected gives 2 < 3, so the whole box is
        // rejected.
        val nonScannedAmount = itemsForRelease
            .filter {
                !state.isAlreadyAddedToInvalidItems(it) && !state.isAlreadyAddedToSync(it)
            }
            .size

        val anyItemAlreadySynced = itemsForRelease.any {
            state.isAlreadyAddedToSync(it)
        }


        if (itemsForRelease.any { state.isAlreadyAddedToInvalidItems(it) } || nonScannedAmount < itemsForRelease.size) {
            soundResources.error()
            value = value.copy(scannedCodeLabel = stringResources.boxCanNotByReleasedBecauseItemsWereAlreadyFound)
            return
        } else {
            // With usePi, only the scanned PI's own record from combinedItems is added. Otherwise
            // every item in the box is added.
            if (state.usePi) {


                val pires = state.combinedItems.find {
                    it.piNumber == state.lastScannedCode!!.pi
                } ?: kotlin.run {
                    value = value.copy(scannedCodeLabel = "No PI ($code) found in database")
                    soundResources.error()
                    return
                }

                // An item whose upload action has already been performed cannot be released.
                if (pires.syncStatusForState.uploadActionPerformed()) {
                    soundResources.error()
                    value = value.copy(scannedCodeLabel = stringResources.boxCanNotByReleasedBecausedAlreadySynced)
                    return

                }

                // The limit is checked on the enlarged list, and returning from inside apply
                // leaves state with its previous selection. For example, with limit 10 and 10
                // already selected, adding one more gives 11 and is rejected.
                state = state.copy(
                    piToRelease = state.piToRelease?.plus(pires)
                        ?.apply {
                            if (size > limit) {
                                soundResources.error()
                                value =
                                    value.copy(scannedCodeLabel = stringResources.invalidCodeLabel)
                                return
                            }
                        }
                )
            } else {
                state = state.copy(
                    piToRelease = state.piToRelease?.plus(itemsForRelease)
                        ?.apply {
                            if (size > limit) {
                                soundResources.error()
                                value =
                                    value.copy(scannedCodeLabel = stringResources.invalidCodeLabel)
                                return
                            }
                        }
                )

            }

            if (anyItemAlreadySynced) {
                soundResources.error()
                value =
                    value.copy(scannedCodeLabel = stringResources.boxCanNotByReleasedBecausedAlreadySynced)
                return
            }


        }


        // Only an accepted box reaches here; its number is recorded after the sound.
        soundResources.boxCreated()

        state = state.copy(boxesForChangeSite = state.boxesForChangeSite?.plus(code))


    }


    /**
     * Validates one scanned PI. If it passes every check, it is added to allPiToRelease and
     * becomes the only entry of piToRelease.
     */
    private fun processSingleItemScanMode(
        piCodeFromBarcode: PiCode
    ) {

        val pi = requireNotNull(piCodeFromBarcode.pi) {
            return
        }


        // Matching is by piNumber. No match means the PI is not in the local lists and is reported
        // with the distribution-outside-country label.
        val formChange = state.combinedItems.find {
            it.piNumber == pi
        }

        if (formChange == null) {
            soundResources.error()
            value =
                value.copy(scannedCodeLabel = stringResources.distributionOutsideOfCountryFailute)
                soundResources.error()
            return
        }

        // When the code carries a batch and the item's repackaged packaging equals that batch plus
        // a dash, the scan goes to invalidScannedItems and is rejected.
        if(piCodeFromBarcode.batch != null){


            val packagingItemMatchScannedValue = formChange.repackaged?.packaging?.equals(piCodeFromBarcode.batch?.plus("-")) == true

            if(packagingItemMatchScannedValue){

                state = (state.piToRelease?.plus(formChange) ?: listOf(formChange))
                    .let {
                        if (state.invalidScannedItems != null) {
                            state.invalidScannedItems?.plus(it)
                        } else {
                            it
                        }
                    }
                    .let {
                        state.copy(invalidScannedItems = it)
                    }

                value = value.copy(scannedCodeLabel = stringResources.error)
                soundResources.error()
                return

            }
        }


        // A repackaged item passes only when its packaging plus a dash equals the scanned pi. For
        // example, packaging "A1" passes only for pi "A1-"; any other pi is recorded as invalid.
        if (formChange.repackaged != null) {

            val packagingItemMatchScannedValue = formChange.repackaged?.packaging?.plus("-")?.equals(piCodeFromBarcode.pi) == true

            if(!packagingItemMatchScannedValue){

                state = (state.piToRelease?.plus(formChange) ?: listOf(formChange))
                    .let {
                        if (state.invalidScannedItems != null) {
                            state.invalidScannedItems?.plus(it)
                        } else {
                            it
                        }
                    }
                    .let {
                        state.copy(invalidScannedItems = it)
                    }

                value = value.copy(scannedCodeLabel = stringResources.error)
                soundResources.error()
                return

            }
        }

        // An item already in allPiToRelease counts as a duplicate scan and is recorded as invalid.
        if (state.allPiToRelease.contains(formChange)) {
            state = (state.piToRelease?.plus(formChange) ?: listOf(formChange))
                .let {
                    if (state.invalidScannedItems != null) {
                        state.invalidScannedItems?.plus(it)
                    } else {
                        it
                    }
                }
                .let {
                    state.copy(invalidScannedItems = it)
                }

            value = value.copy(scannedCodeLabel = stringResources.error)
            soundResources.error()
            return

        }

        // The limit is checked before adding. With limit 5, a sixth scan is rejected here, while
        // the fifth is accepted and triggers the limit-reached cue below.
        if (state.allPiToRelease.size >= limit) {
            soundResources.error()
            value = value.copy(scannedCodeLabel = stringResources.invalidCodeLabel)
            return
        }

        // An item whose upload was already performed is added to the invalid list and rejected.
        val anyItemAlreadySynced = formChange.syncStatusForState.uploadActionPerformed()


        if (anyItemAlreadySynced) {
            state = state.copy(
                invalidScannedItems = state.invalidScannedItems?.plus(formChange)
            )
            soundResources.error()
            value = value.copy(scannedCodeLabel = stringResources.boxCanNotByReleasedBecausedAlreadySynced)
            return

        }

        // Accepted: the item accumulates in allPiToRelease, while piToRelease holds just this
        // item.
        soundResources.scannedKit()
        state =
            state.copy(
                allPiToRelease = state.allPiToRelease.plus(formChange)
            )
                .copy(piToRelease = listOf(formChange))

        // Reaching the limit adds an extra cue, but the scan still counts as accepted.
        if (state.allPiToRelease.size >= limit) {
            soundResources.limitReached()
        }
        // first() is the item just accepted, since piToRelease was set to a single-item list.
        val label =
            "PI ${state.piToRelease?.first()?.barcode} change site status. Please verify."

        value = value.copy(
            scannedCodeLabel = label
        )
    }

    /**
     * Restores the initial view state and rebuilds the working state, discarding all selections.
     */
    fun reset() {
        value = ChangeSiteScannerViewState()
        state = ChangeSiteScannerState(configuration.configuration.scanMode)
    }

    /**
     * Sets resume to true and clears the label; isLoading is left as it is.
     */
    fun showLoading() {
        value = value.withResume(true).copy(scannedCodeLabel = null)
    }



    /** Close leaves the screen (the R8 click hub StartingScreenClickHandler's case 5). */
    fun onCloseClicked() = navigator.navigateUp()
}
