package pl.velvenix.wfppit.ui.common.interactor

/**
 * Colombia's card scanner's name for the card error message (the DI hands it a
 * GetScopecardErrorMsgInteractor).
 */
typealias GetCardErrorMessageUseCase = GetScopecardErrorMsgInteractor
