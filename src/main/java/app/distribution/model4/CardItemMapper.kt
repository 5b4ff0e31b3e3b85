package app.distribution.model4

/**
 * Handed to the card scanners' view models, which call none of its members.
 */
class CardItemMapper
