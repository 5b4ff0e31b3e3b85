/*
 * Runs the interactor on the stored flow data, then opens the confirmation screen with that same
 * data.
 */
package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardverificationsuccess

internal suspend fun TEGalroViaVerificationSuccessViewModel.distribute() {
    // If this call throws, the navigation below never runs.
    interactor(cardTeldaTixData)

    navigator.navigate(
        TEGalroViaVerificationSuccessScreenDirections.ShowConfirmationScreen(
            templateGalroViaTeldaTixData = cardTeldaTixData
        )
    )
}
