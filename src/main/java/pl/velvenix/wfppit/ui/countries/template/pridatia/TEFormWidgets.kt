/*
 * Two shared Compose pieces for the template forms. One is a top app bar whose back icon asks the
 * given view model's navigator to go back. The other is a padded column of two label-value rows:
 * the role with the name, then a household label with the number.
 */
package pl.velvenix.wfppit.ui.countries.template.pridatia

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.compose.wrappers.LabelValueRow
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.productiontest.R

/**
 * The scope card flow's witness and ID forms' bar: the title on the given colours, and back to the
 * screen before.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTopBarWithBackButton(appBarTitle: AnnotatedString?, backgroundColor: Color, foregroundColor: Color, viewModel: BaseViewModel) {
    // A null title is shown as an empty AnnotatedString, so the bar keeps its title slot.
    TopAppBar(
        title = { Text(appBarTitle ?: AnnotatedString("")) },
        navigationIcon = {
            IconButton(onClick = { viewModel.navigator.navigateBack() }) {
                // The icon is tinted with foregroundColor, the same colour the title gets below.
                Icon(painterResource(R.drawable.back_arrow_blue_icon), contentDescription = stringResource(R.string.back), tint = foregroundColor)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = backgroundColor, titleContentColor = foregroundColor),
    )
}

/**
 * Who the ID is for: their role and name, and their household.
 */
@Composable
fun BeneficiaryInfoWidget(beneficiaryRole: String, name: String, number: String) {
    Column(Modifier.padding(horizontal = 12.dp)) {
        LabelValueRow(beneficiaryRole, name)
        // Kotlin's uppercase() ignores the device locale, so this label is uppercased the same way
        // everywhere, while the number is shown as given.
        LabelValueRow(stringResource(R.string.household_information).uppercase(), number)
    }
}
