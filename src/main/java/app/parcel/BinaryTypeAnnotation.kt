/*
 * Marks type uses; kept in class files, not readable at runtime.
 */
package app.parcel

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.BINARY)
annotation class BinaryTypeAnnotation
