package app.parcel

/** Repeatable annotation for classes and properties, kept only in source. */
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
@Repeatable
annotation class RepeatableParcelAnnotation
