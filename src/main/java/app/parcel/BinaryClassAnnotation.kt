package app.parcel

/** Annotation, which can be attached only to class and written in class files but not accessible at runtime. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class BinaryClassAnnotation
