package app.callbacks

/**
 * What a Descriptor binds itself to.
 */
interface BindTarget
