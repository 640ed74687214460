/*
 * Marker for properties that exists only in source and is dropped at compilation.
 */
package parcel

@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
annotation class SourcePropertyMarker
