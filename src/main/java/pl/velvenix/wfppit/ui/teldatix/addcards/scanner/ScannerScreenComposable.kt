/*
 * Implements a two-argument function whose body is picked by caseId on each invoke, with target
 * and receiver holding whatever values that body reads. Bodies 0, 2, 3 and 4 emit FlashButtons for
 * a scanner screen. Bodies 7, 9, 10, 12, 16 and 17 emit a TitleBar with a NavIcon and remembered
 * content. Body 6 copies coroutine context elements into an array. Each Compose body takes the
 * Composer as p1 and change bits as p2, skips when Compose allows it, and otherwise rebuilds its
 * remembered callbacks only when the screen instance differs from the one seen before.
 */
package pl.velvenix.wfppit.ui.teldatix.addcards.scanner

import androidx.compose.runtime.Composer
import composables.rememberComposableContent
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref.IntRef
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.localizedString
import pl.velvenix.wfppit.ui.countries.cf.pridatia.lorratra.CFLorraTraScreen
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.dravodor.CGPinDravoDorScreen
import app.sync3.PinDravoDorViewState
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.welbevia.CGPinWelbeViaCallbacks
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.welbevia.CGPinWelbeViaScreen
import pincollector.CGPinWelbeViaViewState
import pl.velvenix.wfppit.ui.countries.cm.pridatia.dravodor.CMDravoDorScreen
import pl.velvenix.wfppit.ui.countries.cm.pridatia.cardverification.CMCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.cm.pridatia.welbevia.CMWelbeViaScreen
import app.haiti.lorratra.ScreenAction as HTLorraTraCallbacks
import pl.velvenix.wfppit.ui.countries.ht.pridatia.lorratra.title
import pl.velvenix.wfppit.ui.countries.ht.pridatia.lorratra.HTLorraTraScreen
import app.haiti.lorratra.HTLorraTraViewState
import pl.velvenix.wfppit.ui.countries.ht.pridatia.cardverification.HTCardVerificationScreen
import app.haiti.cardflow.HTCardVerificationViewState
import pl.velvenix.wfppit.ui.countries.mg.pridatia.lorratra.MGLorraTraScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.dravodor.MGDravoDorScreen
import app.madagascar.witness.MGDravoDorViewState
import app.madagascar.cardverification.MGCardVerificationActions as MGCardVerificationCallbacks
import pl.velvenix.wfppit.ui.countries.mg.pridatia.cardverification.MGCardVerificationScreen
import app.madagascar.cardverification.MGCardVerificationViewState
import pl.velvenix.wfppit.ui.countries.mg.pridatia.documentverification.MGDocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.pe.pridatia.dravodor.PEDravoDorScreen
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.lorratra.TESimcardsLorraTraScreen
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.welbevia.TESimcardsWelbeViaCallbacks
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.welbevia.TESimcardsWelbeViaScreen
import welbevia.TESimcardsWelbeViaState
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.documentverification.TESimcardsDocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.duplicateidselection.DuplicateIdSelectionLambdas
import pl.velvenix.wfppit.ui.countries.template.verification.scopecards.startingscreen.ScreenActionHandler as ScopeCardsStartingScreenCallbacks
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.documentphotomatch.ActionDispatcher as DocumentPhotoMatchCallbacks
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.startingscreen.StartingScreenClickHandler as SimcardsStartingScreenCallbacks
import pl.velvenix.wfppit.ui.countries.zw.pridatia.cardverification.ZWCardVerificationScreen
import welbevia.WelbeViaState
import pl.velvenix.wfppit.ui.countries.zw.pridatia.welbevia.ZWWelbeViaCallbacks
import pl.velvenix.wfppit.ui.countries.zw.pridatia.welbevia.ZWWelbeViaScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.documentverification.ZWDocumentVerificationCallbacks
import pl.velvenix.wfppit.ui.countries.zw.pridatia.documentverification.ZWDocumentVerificationScreen
import documentverification.ZWDocumentVerificationState
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.canceldistribution.scanner.CancelDistributionScannerScreen
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.canceldistribution.scanner.CancelDistributionScannerViewState
import pl.velvenix.wfppit.ui.teldatix.cards.returned.scanner.ReturnCardsScannerStopCallback as ReturnCardsScannerCallback
import pl.velvenix.wfppit.ui.teldatix.cards.returned.scanner.ReturnCardsScannerCallbacks
import pl.velvenix.wfppit.ui.teldatix.cards.returned.scanner.ReturnCardsScannerScreen
import pl.velvenix.wfppit.ui.teldatix.cards.returned.scanner.scannerMethodType
import pl.velvenix.wfppit.ui.countries.template.cardsreturn.scanner.TEReturnScannerViewState as ReturnCardsScannerViewState
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.scanner.ScannerResultHandler as HandoverCardsComposableLambdas
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.scanner.HandoverCardsScannerCallbacks
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.scanner.SRFHandoverCardsScannerScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.SRFAddCardsScannerViewState as SRFHandoverCardsScannerViewState
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.AddCardsScannerCallback as SRFAddCardsScannerCallback
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.SRFAddCardsScannerCallbacks
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.SRFAddCardsScannerScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.SRFAddCardsScannerViewState
import screencontent.ScreenContentLambdas
import app.ui.topbar.FlashButtons
import app.ui.topbar.loweredNavIcon as NavIcon
import app.ui.topbar.TitleBar
import composeutils.Lowered
import androidx.compose.ui.res.stringResource
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.SRFAddCardsScannerViewState as AddCardsScannerViewState
import pl.velvenix.wfppit.ui.teldatix.addcards.scanner.ScannerEnableAction as AddCardsScannerCallback

// One class serves many two-argument bodies; caseId selects which one runs.
class ScannerScreenComposable(
    @JvmField val target: Any?,
    @JvmField val caseId: Int,
    @JvmField val receiver: Any?
) : (Any?, Any?) -> Any? {

    /**
     * Secondary constructor that stores fragment as target and loadable as receiver and discards
     * unusedArg, so calling it with (f, l, 0, 5) gives the same object as the primary call with
     * (f, 5, l). Which body runs still depends only on caseId, and that body casts target and
     * receiver to its own types.
     */
    constructor(fragment: BaseFragment, loadable: Loadable, unusedArg: Int, caseId: Int) : this(fragment, caseId, loadable)

    /**
     * The suppression covers the casts of remembered values to () -> Unit. At run time only the
     * Function0 interface is checked, not the return type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The bars' ids and 6 have their own branches. The screens' restart ids (1, 5, 8, 11, 13 to 15,
        // 18 to 23 and every other value) are the compiler's own in this build: nothing builds them.
        when (caseId) {
            // Flash bar for AddCardsForDistributionScannerScreen. Here target is the view state
            // and receiver the screen, the reverse of most title-bar branches.
            // AddCardsScannerViewState is an import alias of SRFAddCardsScannerViewState, and a
            // null or mismatched value makes either cast throw.
            0 -> {
                val state = target as AddCardsScannerViewState
                val screen = receiver as AddCardsForDistributionScannerScreen
                val composer = p1 as Composer
                val changed = p2 as Int
                var isCameraScanner = false
                // Compose skip check: the body runs unless the low two bits of changed equal 2 and
                // the composer is skipping. For example, changed = 2 with skipping true goes to
                // skipToGroupEnd, while changed = 0 or 1 runs the body whatever skipping says.
                if ((changed and 3) != 2 || !composer.skipping) {
                    val flashOffLabel = Lowered.call(composer) { stringResource(R.string.flash_off) }
                    val flashOnLabel = Lowered.call(composer) { stringResource(R.string.flash_on) }
                    // isCameraScanner starts false and becomes true only for
                    // ScannerMethodType.CAMERA. Any other method type leaves it false when it
                    // reaches FlashButtons.
                    if (state.scannerMethodType == ScannerMethodType.CAMERA) {
                        isCameraScanner = true
                    }
                    // Three remember blocks are read in a fixed order. Compose matches remembered
                    // values by position, so adding, removing, reordering or conditionally
                    // skipping one block would hand each later block another block's value.
                    val firstChanged = composer.changedInstance(screen)
                    var firstCallback = composer.rememberedValue()
                    // rememberedValue returns Composer.Empty on first composition, so the callback
                    // is built then. It is built again whenever changedInstance reports a screen
                    // instance different from the last one. Otherwise the stored object is reused
                    // and FlashButtons receives the same lambda instance as before.
                    val empty = Composer.Empty
                    if (firstChanged || firstCallback === empty) {
                        // Each callback is constructed around the current screen, which is why a
                        // new screen forces a rebuild. A reused callback would still hold the old
                        // screen.
                        firstCallback = AddCardsScannerCallbacks(screen, 1)
                        composer.updateRememberedValue(firstCallback)
                    }
                    // changedInstance is called once per block rather than once for all three,
                    // because each call records its argument in its own slot.
                    val secondChanged = composer.changedInstance(screen)
                    var secondCallback = composer.rememberedValue()
                    if (secondChanged || secondCallback === empty) {
                        // AddCardsScannerCallback here is the import alias of ScannerEnableAction
                        // from this package. It is not the receivecards AddCardsScannerCallback,
                        // which is imported as SRFAddCardsScannerCallback and used in case 4.
                        secondCallback = AddCardsScannerCallback(screen)
                        composer.updateRememberedValue(secondCallback)
                    }
                    val thirdChanged = composer.changedInstance(screen)
                    var thirdCallback = composer.rememberedValue()
                    if (thirdChanged || thirdCallback === empty) {
                        thirdCallback = ScopeCardsStartingScreenCallbacks(3, screen)
                        composer.updateRememberedValue(thirdCallback)
                    }
                    // The callbacks are passed in the order they were remembered. All three are ()
                    // -> Unit, so swapping arguments would bind them to other buttons with no type
                    // error.
                    FlashButtons(flashOffLabel, flashOnLabel, isCameraScanner, firstCallback as () -> Unit, secondCallback as () -> Unit, thirdCallback as () -> Unit, composer, 0, 0)
                } else {
                    // Skipped run: the composer moves past this group and keeps what was emitted
                    // last time, including the three remembered callbacks.
                    composer.skipToGroupEnd()
                }
            }

            // Flash bar for ReturnCardsScannerScreen, with state first and screen second as in
            // case 0. ReturnCardsScannerViewState aliases TEReturnScannerViewState, and
            // ReturnCardsScannerCallback aliases ReturnCardsScannerStopCallback.
            2 -> {
                val state = target as ReturnCardsScannerViewState
                val screen = receiver as ReturnCardsScannerScreen
                val composer = p1 as Composer
                val changed = p2 as Int
                var isCameraScanner = false
                if ((changed and 3) != 2 || !composer.skipping) {
                    val flashOffLabel = Lowered.call(composer) { stringResource(R.string.flash_off) }
                    val flashOnLabel = Lowered.call(composer) { stringResource(R.string.flash_on) }
                    // Same rule as case 0: only CAMERA turns the flag on.
                    if (state.scannerMethodType == ScannerMethodType.CAMERA) {
                        isCameraScanner = true
                    }
                    val firstChanged = composer.changedInstance(screen)
                    var firstCallback = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (firstChanged || firstCallback === empty) {
                        // Same three-slot order rule as case 0 applies. Changing the number or
                        // order of blocks here would misalign the stored callbacks.
                        firstCallback = ReturnCardsScannerCallback(screen)
                        composer.updateRememberedValue(firstCallback)
                    }
                    val secondChanged = composer.changedInstance(screen)
                    var secondCallback = composer.rememberedValue()
                    if (secondChanged || secondCallback === empty) {
                        // SimcardsStartingScreenCallbacks is the import alias of
                        // StartingScreenClickHandler. Here it is built with 6 and the return-cards
                        // screen.
                        secondCallback = SimcardsStartingScreenCallbacks(6, screen)
                        composer.updateRememberedValue(secondCallback)
                    }
                    val thirdChanged = composer.changedInstance(screen)
                    var thirdCallback = composer.rememberedValue()
                    if (thirdChanged || thirdCallback === empty) {
                        thirdCallback = ReturnCardsScannerCallbacks(screen, 1)
                        composer.updateRememberedValue(thirdCallback)
                    }
                    FlashButtons(flashOffLabel, flashOnLabel, isCameraScanner, firstCallback as () -> Unit, secondCallback as () -> Unit, thirdCallback as () -> Unit, composer, 0, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Flash bar for SRFHandoverCardsScannerScreen. Its state alias
            // SRFHandoverCardsScannerViewState names the same SRFAddCardsScannerViewState type
            // that cases 0 and 4 cast to.
            3 -> {
                val state = target as SRFHandoverCardsScannerViewState
                val screen = receiver as SRFHandoverCardsScannerScreen
                val composer = p1 as Composer
                val changed = p2 as Int
                var isCameraScanner = false
                if ((changed and 3) != 2 || !composer.skipping) {
                    val flashOffLabel = Lowered.call(composer) { stringResource(R.string.flash_off) }
                    val flashOnLabel = Lowered.call(composer) { stringResource(R.string.flash_on) }
                    if (state.scannerMethodType == ScannerMethodType.CAMERA) {
                        isCameraScanner = true
                    }
                    val firstChanged = composer.changedInstance(screen)
                    var firstCallback = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (firstChanged || firstCallback === empty) {
                        // ScopeCardsStartingScreenCallbacks is the import alias of the scope-cards
                        // ScreenActionHandler. Cases 0 and 4 build it too, but with 3 and 8
                        // instead of 6.
                        firstCallback = ScopeCardsStartingScreenCallbacks(6, screen)
                        composer.updateRememberedValue(firstCallback)
                    }
                    val secondChanged = composer.changedInstance(screen)
                    var secondCallback = composer.rememberedValue()
                    if (secondChanged || secondCallback === empty) {
                        // DocumentPhotoMatchCallbacks is the import alias of ActionDispatcher from
                        // the document photo match package. Here it is built with 9 and the
                        // handover screen.
                        secondCallback = DocumentPhotoMatchCallbacks(9, screen)
                        composer.updateRememberedValue(secondCallback)
                    }
                    val thirdChanged = composer.changedInstance(screen)
                    var thirdCallback = composer.rememberedValue()
                    if (thirdChanged || thirdCallback === empty) {
                        thirdCallback = HandoverCardsScannerCallbacks(screen, 1)
                        composer.updateRememberedValue(thirdCallback)
                    }
                    // As in the other flash bars, the first, second and third callbacks map to
                    // FlashButtons' fourth, fifth and sixth parameters.
                    FlashButtons(flashOffLabel, flashOnLabel, isCameraScanner, firstCallback as () -> Unit, secondCallback as () -> Unit, thirdCallback as () -> Unit, composer, 0, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Flash bar for SRFAddCardsScannerScreen, built with the same three-slot pattern as
            // case 0. Only the callback classes and their numbers differ.
            4 -> {
                val state = target as SRFAddCardsScannerViewState
                val screen = receiver as SRFAddCardsScannerScreen
                val composer = p1 as Composer
                val changed = p2 as Int
                var isCameraScanner = false
                if ((changed and 3) != 2 || !composer.skipping) {
                    val flashOffLabel = Lowered.call(composer) { stringResource(R.string.flash_off) }
                    val flashOnLabel = Lowered.call(composer) { stringResource(R.string.flash_on) }
                    if (state.scannerMethodType == ScannerMethodType.CAMERA) {
                        isCameraScanner = true
                    }
                    val firstChanged = composer.changedInstance(screen)
                    var firstCallback = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (firstChanged || firstCallback === empty) {
                        firstCallback = SRFAddCardsScannerCallbacks(screen, 1)
                        composer.updateRememberedValue(firstCallback)
                    }
                    val secondChanged = composer.changedInstance(screen)
                    var secondCallback = composer.rememberedValue()
                    if (secondChanged || secondCallback === empty) {
                        // This is the receivecards AddCardsScannerCallback under its SRF alias,
                        // not the ScannerEnableAction class that case 0 builds.
                        secondCallback = SRFAddCardsScannerCallback(screen)
                        composer.updateRememberedValue(secondCallback)
                    }
                    val thirdChanged = composer.changedInstance(screen)
                    var thirdCallback = composer.rememberedValue()
                    if (thirdChanged || thirdCallback === empty) {
                        thirdCallback = ScopeCardsStartingScreenCallbacks(8, screen)
                        composer.updateRememberedValue(thirdCallback)
                    }
                    FlashButtons(flashOffLabel, flashOnLabel, isCameraScanner, firstCallback as () -> Unit, secondCallback as () -> Unit, thirdCallback as () -> Unit, composer, 0, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // The one branch without a Composer: p1 is not read and only p2 is used. Nothing here
            // touches the remember slots.
            6 -> {
                // Copies each context element into the next free array slot.
                val elements = target as Array<CoroutineContext?>
                // index is shared across calls, so each invoke moves it forward by one. With
                // index.element = 2 the element goes to elements[2] and the counter becomes 3. The
                // array needs a free slot at that index, or the write throws
                // ArrayIndexOutOfBoundsException.
                val index = receiver as IntRef
                // p2 has to be a CoroutineContext.Element. Null or another type makes the cast
                // throw before anything is written.
                val element = p2 as CoroutineContext.Element
                elements[index.element++] = element
            }

            // Title bar for CGPinWelbeViaScreen. From this branch on, target is the screen and
            // receiver the state, except in case 10.
            7 -> {
                val screen = target as CGPinWelbeViaScreen
                val state = receiver as CGPinWelbeViaViewState
                val composer = p1 as Composer
                val changed = p2 as Int
                // Same change-bit rule as the flash bars: for example, changed = 2 while skipping
                // goes straight to skipToGroupEnd.
                if ((changed and 3) != 2 || !composer.skipping) {
                    val title = Lowered.call(composer) { stringResource(R.string.selected_collector) }
                    // Only one remember block is used here. The navigation callback is built on
                    // first composition and rebuilt when the screen instance changes.
                    val screenChanged = composer.changedInstance(screen)
                    var navigationCallback = composer.rememberedValue()
                    if (screenChanged || navigationCallback === Composer.Empty) {
                        navigationCallback = CGPinWelbeViaCallbacks(screen, 1)
                        composer.updateRememberedValue(navigationCallback)
                    }
                    // The navigation callback is wrapped by NavIcon with 1. The bar content comes
                    // from rememberComposableContent with this branch's fixed key and a
                    // DuplicateIdSelectionLambdas object around state. composer, 384 and 0 are
                    // passed as they stand.
                    TitleBar(title, NavIcon(1, navigationCallback as () -> Unit),
                        rememberComposableContent(-776541609, DuplicateIdSelectionLambdas(23, state), composer), composer, 384, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Title bar for ZWWelbeViaScreen with the selected_collector title.
            // HandoverCardsComposableLambdas is the import alias of ScannerResultHandler, built
            // here with 12 and WelbeViaState.
            9 -> {
                val screen = target as ZWWelbeViaScreen
                val state = receiver as WelbeViaState
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) != 2 || !composer.skipping) {
                    val title = Lowered.call(composer) { stringResource(R.string.selected_collector) }
                    val screenChanged = composer.changedInstance(screen)
                    var navigationCallback = composer.rememberedValue()
                    if (screenChanged || navigationCallback === Composer.Empty) {
                        // Rebuilt only on first composition or a new screen instance, so the
                        // NavIcon keeps one callback object across recompositions.
                        navigationCallback = ZWWelbeViaCallbacks(screen, 1)
                        composer.updateRememberedValue(navigationCallback)
                    }
                    TitleBar(title, NavIcon(1, navigationCallback as () -> Unit),
                        rememberComposableContent(-1186490732, HandoverCardsComposableLambdas(12, state), composer), composer, 384, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Title bar for HTLorraTraScreen. Unlike the other title bars, target is the state and
            // receiver the screen, so callers must pass them in that order or the casts throw.
            10 -> {
                val state = target as HTLorraTraViewState
                val screen = receiver as HTLorraTraScreen
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) != 2 || !composer.skipping) {
                    // The title comes from the state's title extension rather than a string
                    // resource, so it follows whichever state this object holds.
                    val title = state.title
                    val screenChanged = composer.changedInstance(screen)
                    var navigationCallback = composer.rememberedValue()
                    if (screenChanged || navigationCallback === Composer.Empty) {
                        // HTLorraTraCallbacks is the import alias of ScreenAction from
                        // app.haiti.lorratra. It is built with 0, where the other title bars pass
                        // 1 to their callback classes.
                        navigationCallback = HTLorraTraCallbacks(screen, 0)
                        composer.updateRememberedValue(navigationCallback)
                    }
                    TitleBar(title, NavIcon(1, navigationCallback as () -> Unit),
                        rememberComposableContent(1217977316, ScreenContentLambdas(2, state), composer), composer, 384, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Title bar for ZWDocumentVerificationScreen. It is the only title bar that uses
            // R.string.verify_collector instead of selected_collector.
            12 -> {
                val screen = target as ZWDocumentVerificationScreen
                val state = receiver as ZWDocumentVerificationState
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) != 2 || !composer.skipping) {
                    val title = Lowered.call(composer) { stringResource(R.string.verify_collector) }
                    val screenChanged = composer.changedInstance(screen)
                    var navigationCallback = composer.rememberedValue()
                    if (screenChanged || navigationCallback === Composer.Empty) {
                        navigationCallback = ZWDocumentVerificationCallbacks(screen, 1)
                        composer.updateRememberedValue(navigationCallback)
                    }
                    // The content is keyed by this branch's own fixed number and wraps
                    // ZWDocumentVerificationState through ScreenContentLambdas with 3.
                    TitleBar(title, NavIcon(1, navigationCallback as () -> Unit),
                        rememberComposableContent(1388569820, ScreenContentLambdas(3, state), composer), composer, 384, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Title bar for MGCardVerificationScreen. MGCardVerificationCallbacks is the import
            // alias of MGCardVerificationActions.
            16 -> {
                val screen = target as MGCardVerificationScreen
                val state = receiver as MGCardVerificationViewState
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) != 2 || !composer.skipping) {
                    val title = Lowered.call(composer) { stringResource(R.string.selected_collector) }
                    val screenChanged = composer.changedInstance(screen)
                    var navigationCallback = composer.rememberedValue()
                    if (screenChanged || navigationCallback === Composer.Empty) {
                        navigationCallback = MGCardVerificationCallbacks(screen, 1)
                        composer.updateRememberedValue(navigationCallback)
                    }
                    // ScreenContentLambdas is built with 12 here, while cases 10, 12 and 17 use 2,
                    // 3 and 14 with their own states.
                    TitleBar(title, NavIcon(1, navigationCallback as () -> Unit),
                        rememberComposableContent(1626441927, ScreenContentLambdas(12, state), composer), composer, 384, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Title bar for TESimcardsWelbeViaScreen. Its content lambda wraps
            // TESimcardsWelbeViaState through ScreenContentLambdas with 14.
            17 -> {
                val screen = target as TESimcardsWelbeViaScreen
                val state = receiver as TESimcardsWelbeViaState
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) != 2 || !composer.skipping) {
                    val title = Lowered.call(composer) { stringResource(R.string.selected_collector) }
                    val screenChanged = composer.changedInstance(screen)
                    var navigationCallback = composer.rememberedValue()
                    if (screenChanged || navigationCallback === Composer.Empty) {
                        // Same single-slot rule: first composition or a new screen instance builds
                        // a fresh callback, and otherwise the stored one is reused.
                        navigationCallback = TESimcardsWelbeViaCallbacks(screen, 1)
                        composer.updateRememberedValue(navigationCallback)
                    }
                    TitleBar(title, NavIcon(1, navigationCallback as () -> Unit),
                        rememberComposableContent(-220467190, ScreenContentLambdas(14, state), composer), composer, 384, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every branch, and any caseId without one, reaches this line. invoke therefore returns
        // Unit in all cases, and a caseId such as 1 or 5 does nothing.
        return Unit
    }
}
