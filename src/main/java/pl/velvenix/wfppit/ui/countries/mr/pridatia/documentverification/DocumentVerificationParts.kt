/*
 * Shared pieces of MR's document-check screen: the errors a check can report, the number field
 * with its validation result, fragment helpers for building the view model and going back, and
 * small Compose parts for the toolbar, description, household card and error text. The field keeps
 * its text in a MutableState it owns and pushes every edit through the validate callback, so the
 * caller gets the raw text and whether it is blank in one call, while the error text composes only
 * when the caller says it should.
 */
package pl.velvenix.wfppit.ui.countries.mr.pridatia.documentverification

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.mvvm.createViewModel

/** What the document check tells of: the server out of reach, or the number not the collector's. */
sealed interface MRDocumentVerificationError

/**
 * A single object, so callers can match it with `is` or compare it by identity.
 */
object NoInternetConnection : MRDocumentVerificationError

/**
 * Sealed, so a `when` over MRDocumentVerificationError that names NoInternetConnection and both
 * objects here needs no else branch.
 */
sealed class ValidateDocumentNumberError : MRDocumentVerificationError {
    object BeneficiaryNotMatch : ValidateDocumentNumberError()
    object BeneficiaryNotInHousehold : ValidateDocumentNumberError()
}

/** The number typed, and whether it may be checked (it is not blank). */
data class ValidationResult(val text: String, val isValid: Boolean)

/**
 * The document number field: each change is validated and handed on.
 */
class DocumentNumberField(val text: MutableState<String> = mutableStateOf("")) {
    /**
     * The state is written before validate runs, so the callback sees the field already showing
     * the new text; "   " gives isValid false, while " 12 " gives true and is passed on with its
     * spaces kept.
     */
    @Composable
    fun DiditTextField(label: String, modifier: Modifier, placeholder: String, validate: (String, ValidationResult) -> Unit) {
        OutlinedTextField(
            value = text.value,
            onValueChange = {
                text.value = it
                validate(it, ValidationResult(it, it.isNotBlank()))
            },
            modifier = modifier.fillMaxWidth(),
            label = { Text(label) },
            placeholder = { Text(placeholder) },
        )
    }
}

/** The screen's view model, built by its factory, navigating with the screen's controller. */
fun <T : BaseViewModel> Fragment.provideViewModel(viewModelFactory: ViewModelProvider.Factory, viewModelClass: Class<T>): T =
    createViewModel(ViewModelProvider(this, viewModelFactory), viewModelClass, findNavController(), view)

/**
 * Pops one entry off this fragment's navigation back stack; the Boolean popBackStack returns is
 * ignored, so with nothing to pop the screen simply stays.
 */
fun Fragment.onBack() {
    findNavController().popBackStack()
}

@Composable
fun PreviewTheme(content: @Composable () -> Unit) {
    // Uses MaterialTheme's default colours and typography, so previews do not depend on the app's
    // own theme.
    MaterialTheme(content = content)
}

/**
 * TopAppBar is marked experimental in Material 3, hence the opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ToolbarConfig(title: String, onBack: () -> Unit, @DrawableRes rightIcon: Int, onRightClicked: () -> Unit) {
    // Back arrow on the left and one action icon on the right; rightIcon must be a drawable that
    // painterResource can load.
    TopAppBar(
        title = { Text(title) },
        navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } },
        actions = { IconButton(onClick = onRightClicked) { Icon(painterResource(rightIcon), null) } },
    )
}

@Composable
fun DescriptionText(text: String, modifier: Modifier) {
    Text(text, modifier)
}

/** The collector's role, name and household. */
@Composable
fun HouseholdCard(beneficiaryRole: String, beneficiaryName: String, householdInfo: String) {
    // Only horizontal padding is set, so spacing above and below is left to the caller.
    Column(Modifier.padding(horizontal = 16.dp)) {
        Text(beneficiaryRole, style = MaterialTheme.typography.labelMedium)
        Text(beneficiaryName, style = MaterialTheme.typography.titleMedium)
        Text(householdInfo)
    }
}

@Composable
fun StandardErrorText(text: String, modifier: Modifier, isVisible: Boolean) {
    // When isVisible is false nothing is composed, so the text takes no space at all rather than
    // being blanked.
    if (isVisible) Text(text, modifier, color = MaterialTheme.colorScheme.error)
}
