/*
 * Marks type uses; kept only in source, dropped from class files.
 */
package app.parcel

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class SourceTypeAnnotation
