/*
 * Marker for classes, stored in compiled class files but not visible through reflection.
 */
package parcel

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class BinaryClassMarker
