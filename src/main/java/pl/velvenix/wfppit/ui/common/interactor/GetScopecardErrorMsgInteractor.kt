/*
 * Resolves a card query, given as card number or media serial, to an Int message id.
 */
package pl.velvenix.wfppit.ui.common.interactor

interface GetScopecardErrorMsgInteractor {
    suspend operator fun invoke(query: String?, isCardNumber: Boolean): Int
}
