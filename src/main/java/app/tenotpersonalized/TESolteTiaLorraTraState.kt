package app.tenotpersonalized

/**
 * The Template not-personalized ID form's state as simcards' ScreenContentLambda's case 12 reads it (declared
 * nowhere): only its title. Nothing builds that case; the ID form in the build draws its own bar.
 */
class TESolteTiaLorraTraState(@JvmField val toolbarTitle: String)
