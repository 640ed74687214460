/*
 * Marker for classes and properties, repeatable on one element, discarded after compilation.
 */
package parcel

@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
@Repeatable
annotation class RepeatableMarker
