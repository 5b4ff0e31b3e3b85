package app.ui.distribution

/**
 * The card check's state as simcards' ScreenContentLambda's case 3 (the Template scope card check's bar) casts it:
 * TECardVerificationViewState.
 */
interface CardVerificationState
