/*
 * Provides three stateless composables: a top bar with a back arrow, a read-only block of a
 * beneficiary's labelled details, and a pair of full-width action buttons. No composable keeps
 * state. Every action is a callback supplied by the caller, and the fixed labels are read with
 * stringResource at composition.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.welbevia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.wrappers.LabelValueRow
import buttons.ProceedButton
import pl.velvenix.wfppit.productiontest.R
import theme.SpacingLocal

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ToolbarComponent(title: String, onBackPressed: () -> Unit) {
    // onBackPressed is passed straight to the icon button's onClick; the title is the caller's
    // text as given.
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = onBackPressed) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        },
    )
}

/**
 * The collector as the system knows them; the lines with no value are left out.
 */
@Composable
fun BeneficiaryItemDetails(role: String, fullName: String, birthDate: String?, phoneNumber: String?, householdInfo: String) {
    // The row order is fixed: name, role, optional birth date, optional phone, then household.
    // Only null drops an optional row; an empty string still draws a row with an empty value.
    Column {
        // uppercase() without a locale is locale-invariant, so the labels are capitalised the same
        // way in every language setting.
        LabelValueRow(stringResource(R.string.name).uppercase(), fullName)
        LabelValueRow(stringResource(R.string.role).uppercase(), role)
        birthDate?.let { LabelValueRow(stringResource(R.string.birth_date).uppercase(), it) }
        phoneNumber?.let { LabelValueRow(stringResource(R.string.phone_number).uppercase(), it) }
        LabelValueRow(stringResource(R.string.household_information).uppercase(), householdInfo)
    }
}

/**
 * A collector with no ID in the system is taken with an ID added now, or with witnesses.
 */
@Composable
fun CollectorActions(onAddId: () -> Unit, onAddWitness: () -> Unit) {
    // Both buttons fill the width and are separated by the x4 spacing; add ID always comes first.
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(SpacingLocal.current.x4)) {
        ProceedButton(Modifier.fillMaxWidth(), stringResource(R.string.add_id), onClick = onAddId)
        ProceedButton(Modifier.fillMaxWidth(), stringResource(R.string.add_witness), onClick = onAddWitness)
    }
}
