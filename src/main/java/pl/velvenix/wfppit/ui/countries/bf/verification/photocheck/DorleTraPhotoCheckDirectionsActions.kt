/*
 * Adds two factories to the photo check's directions companion. Each wraps the flow data in a
 * direction, one to the card verification and one to the verification confirmation.
 */
package pl.velvenix.wfppit.ui.countries.bf.verification.photocheck

import androidx.navigation.NavDirections
import pl.velvenix.wfppit.ui.countries.bf.verification.DorleTraFlowData

/*
 * The factories the photo check's view model calls on the directions' companion.
 */

fun DorleTraPhotoCheckScreenDirections.Companion.openCardVerificationScreenAction(dorleTraFlowData: DorleTraFlowData): NavDirections =
    DorleTraPhotoCheckScreenDirections.OpenCardVerificationScreen(dorleTraFlowData)

/**
 * Returns plain NavDirections, so callers see none of the concrete class's members.
 */
fun DorleTraPhotoCheckScreenDirections.Companion.openVerificationConfirmationScreenAction(dorleTraFlowData: DorleTraFlowData): NavDirections =
    DorleTraPhotoCheckScreenDirections.OpenVerificationConfirmationScreen(dorleTraFlowData)
