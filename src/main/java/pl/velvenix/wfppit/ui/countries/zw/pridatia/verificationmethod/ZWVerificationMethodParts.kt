/*
 * Compose building blocks and navigation directions for the verification method screen. They are a
 * title-only toolbar, a Modifier extension for raised card surfaces, fixed theme values grouped in
 * nested objects, and NavDirections builders. Two of the directions carry an "address" string
 * argument, and the scanner direction carries none.
 */
package pl.velvenix.wfppit.ui.countries.zw.pridatia.verificationmethod

import android.os.Bundle
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.background
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R

/*
 * Zimbabwe's other verification method (phone/fingerprint, PIN, voucher): what its screen names,
 * written from it.
 */

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BaseToolbar(title: String) {
    // No navigationIcon is given, so this bar has no back arrow.
    TopAppBar(title = { Text(title) })
}

/** A card's raised surface, bordered when a colour is given. */
fun Modifier.surface(borderColor: Color?): Modifier {
    // The same shape is used for shadow, clip and border, so all three follow the 8.dp corners.
    val shape = RoundedCornerShape(8.dp)
    // Order matters here: the shadow comes before the clip so it is not cut off, and the
    // background comes after the clip so it fills only the rounded shape.
    val base = shadow(2.dp, shape).clip(shape).background(Color.White)
    // The border is drawn over the background. With a null colour the surface has no border.
    return if (borderColor == null) base else base.border(1.dp, borderColor, shape)
}

/** The spacing, text styles and colours the screen reads. */
object AppTheme {
    object dimens {
        /**
         * These are fixed values, not tied to any theme, and do not change with configuration.
         */
        val screenMargin = 16.dp
        val spaceXXLarge = 32.dp
        val spaceNormal = 8.dp
    }

    object typography {
        val regularTitle = TextStyle(fontSize = 18.sp)
        val h5Bold = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
        val horizontalSeparatorText = TextStyle(fontSize = 14.sp)
    }

    object colors {
        /**
         * The colours use a 0xFF alpha byte, so both are fully opaque.
         */
        val darkestGreyText = Color(0xFF212121)
        val lightGreyText = Color(0xFF757575)
    }
}

/** The method's three ways on; no graph holds the screens they name. */
object ZWVerificationMethodScreenPlatformDestinations {
    /**
     * The address is stored under the "address" key of the arguments bundle.
     */
    fun showPhoneFingerprintScreen(address: String): NavDirections = withAddress(R.id.showPhoneFingerprintScreen, address)

    fun showPinVerificationScreen(address: String): NavDirections = withAddress(R.id.showPinVerificationScreen, address)

    /**
     * ActionOnlyNavDirections carries an empty arguments bundle.
     */
    fun showScannerScreen(): NavDirections = ActionOnlyNavDirections(R.id.showScannerScreen)

    /**
     * Each call builds a new NavDirections, with its action id and bundle fixed when it is made.
     */
    private fun withAddress(actionId: Int, address: String) = object : NavDirections {
        override val actionId = actionId
        override val arguments = Bundle().apply { putString("address", address) }
    }
}
