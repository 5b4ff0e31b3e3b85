package app.serialization

/**
 * Lists names for the annotated property.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.PROPERTY)
annotation class PolymorphicNames(vararg val names: String)
