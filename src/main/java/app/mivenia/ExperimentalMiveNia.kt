package app.mivenia

/**
 * Opt-in marker for annotation classes; using a marked declaration without opting in is an error.
 */
@MustBeDocumented
@Retention(value = AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@RequiresOptIn(level = RequiresOptIn.Level.ERROR)
@SinceKotlin(version = "1.3")
annotation class ExperimentalMiveNia
