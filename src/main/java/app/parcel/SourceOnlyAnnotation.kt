package app.parcel

/** Annotation for properties, kept only in source. */
@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
annotation class SourceOnlyAnnotation
