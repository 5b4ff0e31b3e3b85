/*
 * Holds a composable lambda that draws an empty Column, which the verification-method screen uses
 * as its top bar.
 */
package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.verificationmethod

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

object ComposableContents {
    val content = @Composable {
        Column {

        }
    }
}
