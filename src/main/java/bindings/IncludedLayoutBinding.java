package bindings;

/**
 * Bare: the included layout's binding that ConfirmationScreenBinding's second constructor (another
 * screen's binding merged into it) takes. No file declares it and nothing calls that constructor, so
 * it holds no members.
 */
public final class IncludedLayoutBinding {
}
