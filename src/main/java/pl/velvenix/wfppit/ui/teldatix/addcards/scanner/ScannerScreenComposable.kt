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
import pl.velvenix.wfppit.ui.countries.cf.pridatia.lorratra.CFLorraTraViewState
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.dravodor.CGPinDravoDorScreen
import app.sync3.PinDravoDorViewState
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.welbevia.CGPinWelbeViaCallbacks
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.welbevia.CGPinWelbeViaScreen
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.welbevia.CGPinWelbeViaViewState
import ui.cmaddwitness.DravoDorViewState
import pl.velvenix.wfppit.ui.countries.cm.pridatia.dravodor.CMDravoDorScreen
import pl.velvenix.wfppit.ui.countries.cm.pridatia.cardverification.CMCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.cm.pridatia.cardverification.CMCardsState
import pl.velvenix.wfppit.ui.countries.cm.pridatia.welbevia.CMWelbeViaScreen
import pl.velvenix.wfppit.ui.countries.cm.pridatia.welbevia.CMWelbeViaViewState
import pl.velvenix.wfppit.ui.countries.ht.pridatia.lorratra.HTLorraTraCallbacks
import pl.velvenix.wfppit.ui.countries.ht.pridatia.lorratra.HTLorraTraScreen
import app.haiti.lorratra.HTLorraTraViewState
import pl.velvenix.wfppit.ui.countries.ht.pridatia.cardverification.HTCardVerificationScreen
import app.haiti.cardflow.HTCardVerificationViewState
import pl.velvenix.wfppit.ui.countries.mg.pridatia.lorratra.MGLorraTraScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.lorratra.MGLorraTraViewState
import pl.velvenix.wfppit.ui.countries.mg.pridatia.dravodor.MGDravoDorScreen
import app.madagascar.witness.MGDravoDorViewState
import pl.velvenix.wfppit.ui.countries.mg.pridatia.cardverification.MGCardVerificationCallbacks
import pl.velvenix.wfppit.ui.countries.mg.pridatia.cardverification.MGCardVerificationScreen
import app.madagascar.cardverification.MGCardVerificationViewState
import pl.velvenix.wfppit.ui.countries.mg.pridatia.documentverification.MGDocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.documentverification.MGDocumentVerificationState
import pl.velvenix.wfppit.ui.countries.pe.pridatia.dravodor.PEDravoDorScreen
import pl.velvenix.wfppit.ui.countries.pe.pridatia.dravodor.PEDravoDorViewState
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.lorratra.TESimcardsLorraTraScreen
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.lorratra.TESimcardsLorraTraState
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.welbevia.TESimcardsWelbeViaCallbacks
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.welbevia.TESimcardsWelbeViaScreen
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.welbevia.TESimcardsWelbeViaState
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.documentverification.TESimcardsDocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.documentverification.TESimcardsDocumentVerificationState
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.duplicateidselection.DuplicateIdSelectionLambdas
import pl.velvenix.wfppit.ui.countries.template.verification.scopecards.startingscreen.ScopeCardsStartingScreenCallbacks
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.documentphotomatch.DocumentPhotoMatchCallbacks
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.startingscreen.SimcardsStartingScreenCallbacks
import pl.velvenix.wfppit.ui.countries.zw.pridatia.cardverification.ZWCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.cardverification.ZwVerificationUiState
import pl.velvenix.wfppit.ui.countries.zw.pridatia.welbevia.WelbeViaState
import pl.velvenix.wfppit.ui.countries.zw.pridatia.welbevia.ZWWelbeViaCallbacks
import pl.velvenix.wfppit.ui.countries.zw.pridatia.welbevia.ZWWelbeViaScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.documentverification.ZWDocumentVerificationCallbacks
import pl.velvenix.wfppit.ui.countries.zw.pridatia.documentverification.ZWDocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.documentverification.ZWDocumentVerificationState
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.canceldistribution.scanner.CancelDistributionScannerScreen
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.canceldistribution.scanner.CancelDistributionScannerViewState
import pl.velvenix.wfppit.ui.teldatix.cards.returned.scanner.ReturnCardsScannerCallback
import pl.velvenix.wfppit.ui.teldatix.cards.returned.scanner.ReturnCardsScannerCallbacks
import pl.velvenix.wfppit.ui.teldatix.cards.returned.scanner.ReturnCardsScannerScreen
import pl.velvenix.wfppit.ui.teldatix.cards.returned.scanner.ReturnCardsScannerViewState
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.scanner.HandoverCardsComposableLambdas
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.scanner.HandoverCardsScannerCallbacks
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.scanner.SRFHandoverCardsScannerScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.scanner.SRFHandoverCardsScannerViewState
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.SRFAddCardsScannerCallback
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.SRFAddCardsScannerCallbacks
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.SRFAddCardsScannerScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.SRFAddCardsScannerViewState
import screencontent.ScreenContentLambdas
import app.ui.topbar.FlashButtons
import app.ui.topbar.NavIcon
import app.ui.topbar.TitleBar
import composeutils.Lowered
import androidx.compose.ui.res.stringResource

// One class serves many two-argument bodies; caseId selects which one runs.
class ScannerScreenComposable(
    @JvmField val target: Any?,
    @JvmField val caseId: Int,
    @JvmField val receiver: Any?
) : (Any?, Any?) -> Any? {

    /**
     * Drops unusedArg and stores loadable as receiver, so a branch built this way reads the
     * fragment from target and the loadable from receiver.
     */
    constructor(fragment: BaseFragment, loadable: Loadable, unusedArg: Int, caseId: Int) : this(fragment, caseId, loadable)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Ids 0 to 23 have their own branches. Every other value, negative ones included, falls
        // through to the MGDocumentVerificationScreen branch.
        when (caseId) {
            0 -> {
                // Branches 0, 2, 3, 4 and 10 take the state from target and the screen from
                // receiver. All other Compose branches read them the other way round.
                val state = target as AddCardsScannerViewState
                val screen = receiver as AddCardsForDistributionScannerScreen
                val composer = p1 as Composer
                val changed = p2 as Int
                // Stays false for every scanner method type except CAMERA.
                var isCameraScanner = false
                // A value of 2 in the low two bits of changed marks the inputs as unchanged. Then
                // the composer may skip the body instead of recomposing it.
                if ((changed and 3) != 2 || !composer.skipping) {
                    val flashOffLabel = Lowered.call(composer) { stringResource(R.string.flash_off) }
                    val flashOnLabel = Lowered.call(composer) { stringResource(R.string.flash_on) }
                    if (state.scannerMethodType == ScannerMethodType.CAMERA) {
                        isCameraScanner = true
                    }
                    // The three remembered values are read and written in a fixed order, because
                    // rememberedValue returns slots by position. Reordering these blocks, or
                    // making one conditional, would hand each callback another slot's cached
                    // value.
                    val firstChanged = composer.changedInstance(screen)
                    var firstCallback = composer.rememberedValue()
                    val empty = Composer.Empty
                    // A callback is rebuilt on first composition, when the slot still holds
                    // Composer.Empty, or when a different screen instance arrives. Otherwise the
                    // cached object is reused, so its identity stays stable across recompositions.
                    if (firstChanged || firstCallback === empty) {
                        firstCallback = AddCardsScannerCallbacks(screen, 1)
                        composer.updateRememberedValue(firstCallback)
                    }
                    val secondChanged = composer.changedInstance(screen)
                    var secondCallback = composer.rememberedValue()
                    if (secondChanged || secondCallback === empty) {
                        secondCallback = AddCardsScannerCallback(screen)
                        composer.updateRememberedValue(secondCallback)
                    }
                    val thirdChanged = composer.changedInstance(screen)
                    var thirdCallback = composer.rememberedValue()
                    if (thirdChanged || thirdCallback === empty) {
                        thirdCallback = ScopeCardsStartingScreenCallbacks(3, screen)
                        composer.updateRememberedValue(thirdCallback)
                    }
                    // The callbacks go in the same order they were remembered. Each is cast only
                    // to () -> Unit, so an object that is not a Function0 fails here rather than
                    // inside FlashButtons.
                    FlashButtons(flashOffLabel, flashOnLabel, isCameraScanner, firstCallback as () -> Unit, secondCallback as () -> Unit, thirdCallback as () -> Unit, composer, 0, 0)
                } else {
                    // Skipping must jump to the group end so the slot table stays aligned with
                    // what the last execution recorded.
                    composer.skipToGroupEnd()
                }
            }

            // p2 is ignored here. The callee gets flags built from 1 instead of the caller's
            // changed bits.
            1 -> (target as CancelDistributionScannerScreen).ScannerFrame(receiver as CancelDistributionScannerViewState, p1 as Composer, Lowered.updateChangedFlags(1))

            2 -> {
                val state = target as ReturnCardsScannerViewState
                val screen = receiver as ReturnCardsScannerScreen
                val composer = p1 as Composer
                val changed = p2 as Int
                var isCameraScanner = false
                // Same skip rule as branch 0.
                if ((changed and 3) != 2 || !composer.skipping) {
                    val flashOffLabel = Lowered.call(composer) { stringResource(R.string.flash_off) }
                    val flashOnLabel = Lowered.call(composer) { stringResource(R.string.flash_on) }
                    if (state.scannerMethodType == ScannerMethodType.CAMERA) {
                        isCameraScanner = true
                    }
                    // Same three-slot remember order as branch 0. Here the callbacks are the
                    // return-cards ones, passed to FlashButtons in this order.
                    val firstChanged = composer.changedInstance(screen)
                    var firstCallback = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (firstChanged || firstCallback === empty) {
                        firstCallback = ReturnCardsScannerCallback(screen)
                        composer.updateRememberedValue(firstCallback)
                    }
                    val secondChanged = composer.changedInstance(screen)
                    var secondCallback = composer.rememberedValue()
                    if (secondChanged || secondCallback === empty) {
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
                    // Keeps the slot table aligned when the body is skipped.
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                val state = target as SRFHandoverCardsScannerViewState
                val screen = receiver as SRFHandoverCardsScannerScreen
                val composer = p1 as Composer
                val changed = p2 as Int
                var isCameraScanner = false
                // Same skip rule as branch 0.
                if ((changed and 3) != 2 || !composer.skipping) {
                    val flashOffLabel = Lowered.call(composer) { stringResource(R.string.flash_off) }
                    val flashOnLabel = Lowered.call(composer) { stringResource(R.string.flash_on) }
                    if (state.scannerMethodType == ScannerMethodType.CAMERA) {
                        isCameraScanner = true
                    }
                    // Three remembered slots in fixed positional order, each rebuilt only on first
                    // composition or a new screen instance.
                    val firstChanged = composer.changedInstance(screen)
                    var firstCallback = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (firstChanged || firstCallback === empty) {
                        firstCallback = ScopeCardsStartingScreenCallbacks(6, screen)
                        composer.updateRememberedValue(firstCallback)
                    }
                    val secondChanged = composer.changedInstance(screen)
                    var secondCallback = composer.rememberedValue()
                    if (secondChanged || secondCallback === empty) {
                        secondCallback = DocumentPhotoMatchCallbacks(9, screen)
                        composer.updateRememberedValue(secondCallback)
                    }
                    val thirdChanged = composer.changedInstance(screen)
                    var thirdCallback = composer.rememberedValue()
                    if (thirdChanged || thirdCallback === empty) {
                        thirdCallback = HandoverCardsScannerCallbacks(screen, 1)
                        composer.updateRememberedValue(thirdCallback)
                    }
                    FlashButtons(flashOffLabel, flashOnLabel, isCameraScanner, firstCallback as () -> Unit, secondCallback as () -> Unit, thirdCallback as () -> Unit, composer, 0, 0)
                } else {
                    // Keeps the slot table aligned when the body is skipped.
                    composer.skipToGroupEnd()
                }
            }

            4 -> {
                val state = target as SRFAddCardsScannerViewState
                val screen = receiver as SRFAddCardsScannerScreen
                val composer = p1 as Composer
                val changed = p2 as Int
                var isCameraScanner = false
                // Same skip rule as branch 0.
                if ((changed and 3) != 2 || !composer.skipping) {
                    val flashOffLabel = Lowered.call(composer) { stringResource(R.string.flash_off) }
                    val flashOnLabel = Lowered.call(composer) { stringResource(R.string.flash_on) }
                    if (state.scannerMethodType == ScannerMethodType.CAMERA) {
                        isCameraScanner = true
                    }
                    // Three remembered slots in fixed positional order, each rebuilt only on first
                    // composition or a new screen instance.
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
                    // Keeps the slot table aligned when the body is skipped.
                    composer.skipToGroupEnd()
                }
            }

            // p2 is ignored. The callee gets flags built from 1.
            5 -> (target as CGPinDravoDorScreen).Content(receiver as PinDravoDorViewState, p1 as Composer, Lowered.updateChangedFlags(1))

            6 -> {
                // Copies each context element into the next free array slot.
                val elements = target as Array<CoroutineContext?>
                // The same IntRef is shared across calls, so successive elements fill consecutive
                // slots. The array must have at least as many slots as elements passed in, or the
                // write throws ArrayIndexOutOfBoundsException. For example, with index 0 the first
                // element lands in slot 0 and index becomes 1. The next element then lands in slot
                // 1.
                val index = receiver as IntRef
                val element = p2 as CoroutineContext.Element
                elements[index.element++] = element
            }

            7 -> {
                val screen = target as CGPinWelbeViaScreen
                val state = receiver as CGPinWelbeViaViewState
                val composer = p1 as Composer
                val changed = p2 as Int
                // Same skip rule as branch 0.
                if ((changed and 3) != 2 || !composer.skipping) {
                    val title = Lowered.call(composer) { stringResource(R.string.selected_collector) }
                    val screenChanged = composer.changedInstance(screen)
                    var navigationCallback = composer.rememberedValue()
                    // One remembered slot, rebuilt on first composition or when the screen
                    // instance changes.
                    if (screenChanged || navigationCallback === Composer.Empty) {
                        navigationCallback = CGPinWelbeViaCallbacks(screen, 1)
                        composer.updateRememberedValue(navigationCallback)
                    }
                    // The integer key passed to rememberComposableContent must stay the same
                    // across compositions. Each call site uses its own key, so content is not
                    // confused between screens.
                    TitleBar(title, NavIcon(1, navigationCallback as () -> Unit),
                        rememberComposableContent(-776541609, DuplicateIdSelectionLambdas(23, state), composer), composer, 384, 0)
                } else {
                    // Keeps the slot table aligned when the body is skipped.
                    composer.skipToGroupEnd()
                }
            }

            // p2 is ignored. The callee gets flags built from 1.
            8 -> (target as ZWCardVerificationScreen).Content(receiver as ZwVerificationUiState, p1 as Composer, Lowered.updateChangedFlags(1))

            9 -> {
                val screen = target as ZWWelbeViaScreen
                val state = receiver as WelbeViaState
                val composer = p1 as Composer
                val changed = p2 as Int
                // Same skip rule and single remembered navigation callback as branch 7.
                if ((changed and 3) != 2 || !composer.skipping) {
                    val title = Lowered.call(composer) { stringResource(R.string.selected_collector) }
                    val screenChanged = composer.changedInstance(screen)
                    var navigationCallback = composer.rememberedValue()
                    if (screenChanged || navigationCallback === Composer.Empty) {
                        navigationCallback = ZWWelbeViaCallbacks(screen, 1)
                        composer.updateRememberedValue(navigationCallback)
                    }
                    TitleBar(title, NavIcon(1, navigationCallback as () -> Unit),
                        rememberComposableContent(-1186490732, HandoverCardsComposableLambdas(12, state), composer), composer, 384, 0)
                } else {
                    // Keeps the slot table aligned when the body is skipped.
                    composer.skipToGroupEnd()
                }
            }

            10 -> {
                val state = target as HTLorraTraViewState
                val screen = receiver as HTLorraTraScreen
                val composer = p1 as Composer
                val changed = p2 as Int
                // Same skip rule as branch 0.
                if ((changed and 3) != 2 || !composer.skipping) {
                    // Unlike the other title-bar branches, the title comes from the state instead
                    // of a localized resource.
                    val title = state.title
                    val screenChanged = composer.changedInstance(screen)
                    var navigationCallback = composer.rememberedValue()
                    if (screenChanged || navigationCallback === Composer.Empty) {
                        navigationCallback = HTLorraTraCallbacks(screen, 0)
                        composer.updateRememberedValue(navigationCallback)
                    }
                    TitleBar(title, NavIcon(1, navigationCallback as () -> Unit),
                        rememberComposableContent(1217977316, ScreenContentLambdas(2, state), composer), composer, 384, 0)
                } else {
                    // Keeps the slot table aligned when the body is skipped.
                    composer.skipToGroupEnd()
                }
            }

            // p2 is ignored. The callee gets flags built from 1.
            11 -> (target as TESimcardsLorraTraScreen).Content(receiver as TESimcardsLorraTraState, p1 as Composer, Lowered.updateChangedFlags(1))

            12 -> {
                val screen = target as ZWDocumentVerificationScreen
                val state = receiver as ZWDocumentVerificationState
                val composer = p1 as Composer
                val changed = p2 as Int
                // Same skip rule and single remembered navigation callback as branch 7, with a
                // different title resource.
                if ((changed and 3) != 2 || !composer.skipping) {
                    val title = Lowered.call(composer) { stringResource(R.string.verify_collector) }
                    val screenChanged = composer.changedInstance(screen)
                    var navigationCallback = composer.rememberedValue()
                    if (screenChanged || navigationCallback === Composer.Empty) {
                        navigationCallback = ZWDocumentVerificationCallbacks(screen, 1)
                        composer.updateRememberedValue(navigationCallback)
                    }
                    TitleBar(title, NavIcon(1, navigationCallback as () -> Unit),
                        rememberComposableContent(1388569820, ScreenContentLambdas(3, state), composer), composer, 384, 0)
                } else {
                    // Keeps the slot table aligned when the body is skipped.
                    composer.skipToGroupEnd()
                }
            }

            // Branches 13, 14 and 15 ignore p2 and pass flags built from 1.
            13 -> (target as MGLorraTraScreen).Content(receiver as MGLorraTraViewState, p1 as Composer, Lowered.updateChangedFlags(1))

            14 -> (target as HTCardVerificationScreen).Content(receiver as HTCardVerificationViewState, p1 as Composer, Lowered.updateChangedFlags(1))

            15 -> (target as MGDravoDorScreen).Content(receiver as MGDravoDorViewState, p1 as Composer, Lowered.updateChangedFlags(1))

            16 -> {
                val screen = target as MGCardVerificationScreen
                val state = receiver as MGCardVerificationViewState
                val composer = p1 as Composer
                val changed = p2 as Int
                // Same skip rule and single remembered navigation callback as branch 7.
                if ((changed and 3) != 2 || !composer.skipping) {
                    val title = Lowered.call(composer) { stringResource(R.string.selected_collector) }
                    val screenChanged = composer.changedInstance(screen)
                    var navigationCallback = composer.rememberedValue()
                    if (screenChanged || navigationCallback === Composer.Empty) {
                        navigationCallback = MGCardVerificationCallbacks(screen, 1)
                        composer.updateRememberedValue(navigationCallback)
                    }
                    TitleBar(title, NavIcon(1, navigationCallback as () -> Unit),
                        rememberComposableContent(1626441927, ScreenContentLambdas(12, state), composer), composer, 384, 0)
                } else {
                    // Keeps the slot table aligned when the body is skipped.
                    composer.skipToGroupEnd()
                }
            }

            17 -> {
                val screen = target as TESimcardsWelbeViaScreen
                val state = receiver as TESimcardsWelbeViaState
                val composer = p1 as Composer
                val changed = p2 as Int
                // Same skip rule and single remembered navigation callback as branch 7.
                if ((changed and 3) != 2 || !composer.skipping) {
                    val title = Lowered.call(composer) { stringResource(R.string.selected_collector) }
                    val screenChanged = composer.changedInstance(screen)
                    var navigationCallback = composer.rememberedValue()
                    if (screenChanged || navigationCallback === Composer.Empty) {
                        navigationCallback = TESimcardsWelbeViaCallbacks(screen, 1)
                        composer.updateRememberedValue(navigationCallback)
                    }
                    TitleBar(title, NavIcon(1, navigationCallback as () -> Unit),
                        rememberComposableContent(-220467190, ScreenContentLambdas(14, state), composer), composer, 384, 0)
                } else {
                    // Keeps the slot table aligned when the body is skipped.
                    composer.skipToGroupEnd()
                }
            }

            // Branches 18 to 23 and the fallback ignore p2 and pass flags built from 1.
            18 -> (target as CMDravoDorScreen).Content(receiver as DravoDorViewState, p1 as Composer, Lowered.updateChangedFlags(1))

            19 -> (target as CFLorraTraScreen).Content(receiver as CFLorraTraViewState, p1 as Composer, Lowered.updateChangedFlags(1))

            20 -> (target as CMCardVerificationScreen).Content(receiver as CMCardsState, p1 as Composer, Lowered.updateChangedFlags(1))

            21 -> (target as PEDravoDorScreen).Content(receiver as PEDravoDorViewState, p1 as Composer, Lowered.updateChangedFlags(1))

            22 -> (target as TESimcardsDocumentVerificationScreen).Content(receiver as TESimcardsDocumentVerificationState, p1 as Composer, Lowered.updateChangedFlags(1))

            23 -> (target as CMWelbeViaScreen).Content(receiver as CMWelbeViaViewState, p1 as Composer, Lowered.updateChangedFlags(1))

            else -> (target as MGDocumentVerificationScreen).Content(receiver as MGDocumentVerificationState, p1 as Composer, Lowered.updateChangedFlags(1))
        }
        // Every branch returns Unit, including the array-filling branch 6.
        return Unit
    }
}
