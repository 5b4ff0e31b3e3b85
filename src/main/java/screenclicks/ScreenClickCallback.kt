package screenclicks

import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.lorratra.MZLorraTraScreen

/**
 * The R8 click lambda lowered content hands a Save, by kind: 11 is Mozambique's ID form (the document
 * kept for who collects, then the card check).
 */
class ScreenClickCallback(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            11 -> (target as MZLorraTraScreen).viewModel.onSave()
        }
    }
}
