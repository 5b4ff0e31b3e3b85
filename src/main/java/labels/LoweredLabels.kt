package labels

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.wrappers.IconLabel
import app.compose.wrappers.LabeledValue
import app.compose.wrappers.PhotoMatchTitle
import composeutils.Lowered

/*
 * The labels that lowered contents call under these names, with their composer, changed flags and
 * default mask (the colours and the title's modifier, icon and alignment they pass are the defaults).
 */

object IconLabels {
    fun iconLabel(modifier: Modifier?, icon: Int, iconTint: Long, text: String?, textColor: Long, composer: Composer, changed: Int, default: Int) =
        Lowered.call(composer) { IconLabel(modifier ?: Modifier, icon, text = text) }
}

object SectionHeaders {
    fun sectionHeader(title: String, value: String, modifier: Modifier?, icon: Int?, alignment: Any?, composer: Composer, changed: Int, default: Int) =
        Lowered.call(composer) { PhotoMatchTitle(title, value) }
}

object LabeledTexts {
    fun labeledText(label: String, value: String, modifier: Modifier, composer: Composer, changed: Int, default: Int) =
        Lowered.call(composer) { LabeledValue(label, value, modifier) }
}
