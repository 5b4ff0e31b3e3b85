package pl.velvenix.wfppit.ui.countries.mg.pridatia.cardverificationsuccess

import pl.velvenix.wfppit.mvvm.launchLoadingSingular

/**
 * Navigation happens only after execute returns; if execute throws, the coroutine stops before
 * navigating. A tap while a distribution runs starts no other.
 */
internal fun MGCardVerificationSuccessViewModel.distribute() {
    launchLoadingSingular {
        distributeCardInteractor.execute(cardTeldaTixData)
        navigator.navigate(
            MGCardVerificationSuccessScreenDirections.actionShowConfirmationScreen(
                madagascarPridaTiaFlowData = cardTeldaTixData,
            ),
        )
    }
}
