/*
 * Dispatches one callback over seven branches chosen by index. Indexes 0, 1, 3 and 5 take a
 * document id, store the matching document as a dropdown's selection and revalidate the owning
 * view model's form. Indexes 2, 4 and every other index fill a lazy list with one row per witness
 * form section, followed by a single trailing item. receiver, capture1 and value are cast to the
 * types the chosen branch expects, so they must match the index; a mismatch throws at the cast.
 * Every branch returns Unit.
 */
package app.upload

import lorratra.TESimcardsLorraTraViewModel
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.madagascar.nav.ScreenContentLambda
import app.witness3.HTDravoDorViewModel
import app.witness3.HTDravoDorViewState
import cfwitness.CFDravoDorViewState
import database.query.DocumentDropdownState
import functional.ValueCallback
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.ui.countries.cf.pridatia.dravodor.CFDravoDorScreen
import pl.velvenix.wfppit.ui.countries.ht.pridatia.dravodor.HTDravoDorScreen
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner.CardScannerContent
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.dravodor.TEGalroViaDravoDorScreen as TESimcardsDravoDorScreen
import simcards.witness.TESimcardsDravoDorViewModel
import simcards.witness.TESimcardsDravoDorViewState

// Shared callback for several screens and view models; the index selects the behaviour.
class ZWDravoDorLambdas(
    val receiver: Any,
    val index: Int,
    val capture1: Any,
) : ValueCallback<Any?> {
    /**
     * Suppresses the warnings from casting composableLambdaInstance results to generic composable
     * function types below.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(value: Any?): Any =
        when (index) {
            0 -> {
                // The dropdown branches differ only in the view model type cast here. Each one
                // needs documentHelper, stringResources and validateForm.
                val viewModel = receiver as ZWDravoDorViewModel
                val dropdown = capture1 as DocumentDropdownState
                val documentId = value as String
                // Looks up the full document so the stored selection carries both its id and a
                // localized display name, not the raw id alone.
                val document = viewModel.documentHelper.findDocument(documentId)
                // The selection must be written before validateForm runs.
                // ZWDravoDorViewModel.validateForm reads selectedOption.value and keeps confirm
                // disabled while any dropdown selection is null.
                dropdown.selectedOption.value =
                    DropdownItem(document.id, viewModel.stringResources.getString(document.nameResId))
                viewModel.validateForm()
                Unit
            }

            // Same steps as index 0, for the view model type cast here.
            1 -> {
                val viewModel = receiver as TESimcardsLorraTraViewModel
                val dropdown = capture1 as DocumentDropdownState
                val documentId = value as String
                val document = viewModel.documentHelper.findDocument(documentId)
                dropdown.selectedOption.value =
                    DropdownItem(document.id, viewModel.stringResources.getString(document.nameResId))
                viewModel.validateForm()
                Unit
            }

            2 -> {
                // In the list-building branches, value must be the LazyListScope being filled.
                // holderState supplies the sections.
                val holderState = receiver as HTDravoDorViewState
                val screen = capture1 as HTDravoDorScreen
                val scope = value as LazyListScope
                val witnessFormSections = holderState.witnessFormSections
                // Adds one row per witness section. With three sections, the row content is called
                // with indexes 0, 1 and 2; an empty list adds no rows. The same sections list goes
                // to both the content type and the row content, so both see the same entries.
                scope.items(
                    count = witnessFormSections.size,
                    contentType = HTDravoDorScreen.HTWitnessKey(witnessFormSections),
                    itemContent =
                        composableLambdaInstance(
                            802480018,
                            true,
                            HTDravoDorScreen.WitnessRowContent(witnessFormSections),
                        ) as @Composable LazyItemScope.(Int) -> Unit,
                )
                // Added after the rows, so the trailing content always sits below the last witness
                // section, even when there are none.
                scope.item(
                    content =
                        composableLambdaInstance(
                            901075379,
                            true,
                            CardScannerContent(screen, 12, holderState),
                        ) as @Composable LazyItemScope.() -> Unit,
                )
                Unit
            }

            // Dropdown branch for HTDravoDorViewModel, with the same order of steps as index 0.
            3 -> {
                val viewModel = receiver as HTDravoDorViewModel
                val dropdown = capture1 as DocumentDropdownState
                val documentId = value as String
                val document = viewModel.documentHelper.findDocument(documentId)
                dropdown.selectedOption.value =
                    DropdownItem(document.id, viewModel.stringResources.getString(document.nameResId))
                viewModel.validateForm()
                Unit
            }

            4 -> {
                // Same list shape as index 2, for the TESimcards types, with a different number
                // passed to CardScannerContent.
                val holderState = receiver as TESimcardsDravoDorViewState
                val screen = capture1 as TESimcardsDravoDorScreen
                val scope = value as LazyListScope
                val witnessFormSections = holderState.witnessFormSections
                scope.items(
                    count = witnessFormSections.size,
                    contentType = TESimcardsDravoDorScreen.TESimcardsWitnessKey(witnessFormSections),
                    itemContent =
                        composableLambdaInstance(
                            802480018,
                            true,
                            TESimcardsDravoDorScreen.TESimcardsWitnessRow(witnessFormSections),
                        ) as @Composable LazyItemScope.(Int) -> Unit,
                )
                scope.item(
                    content =
                        composableLambdaInstance(
                            1520707043,
                            true,
                            CardScannerContent(screen, 14, holderState),
                        ) as @Composable LazyItemScope.() -> Unit,
                )
                Unit
            }

            // Dropdown branch for TESimcardsDravoDorViewModel, again storing the selection before
            // validating.
            5 -> {
                val viewModel = receiver as TESimcardsDravoDorViewModel
                val dropdown = capture1 as DocumentDropdownState
                val documentId = value as String
                val document = viewModel.documentHelper.findDocument(documentId)
                dropdown.selectedOption.value =
                    DropdownItem(document.id, viewModel.stringResources.getString(document.nameResId))
                viewModel.validateForm()
                Unit
            }

            else -> {
                // Any index other than 0 to 5 lands here, including negative values, so such an
                // index is cast to the CF types. The trailing item here uses ScreenContentLambda
                // instead of CardScannerContent.
                val holderState = receiver as CFDravoDorViewState
                val screen = capture1 as CFDravoDorScreen
                val scope = value as LazyListScope
                val witnessFormSections = holderState.witnessFormSections
                scope.items(
                    count = witnessFormSections.size,
                    contentType = CFDravoDorScreen.CFWitnessKey(witnessFormSections),
                    itemContent =
                        composableLambdaInstance(
                            802480018,
                            true,
                            CFDravoDorScreen.WitnessItemContent(witnessFormSections),
                        ) as @Composable LazyItemScope.(Int) -> Unit,
                )
                scope.item(
                    content =
                        composableLambdaInstance(
                            565057651,
                            true,
                            ScreenContentLambda(screen, 1, holderState),
                        ) as @Composable LazyItemScope.() -> Unit,
                )
                Unit
            }
        }
}
