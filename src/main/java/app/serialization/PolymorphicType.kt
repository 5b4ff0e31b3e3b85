package app.serialization

/**
 * Names the discriminator for the annotated class.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class PolymorphicType(val discriminator: String)
