package pl.velvenix.domain.common.distribution.usecases

import app.distribution.model.ReturnAction

/**
 * The return as it is sent. The pit-2 database has no table of returns, so the action goes
 * straight on to its send; the items' returned state is what stays on the device.
 */
class SaveReturnActionUseCase {
    suspend operator fun invoke(action: ReturnAction): ReturnAction = action
}
