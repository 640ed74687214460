/*
 * Marker for type usages, kept in class files but not readable by reflection.
 */
package parcel

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.BINARY)
annotation class BinaryTypeMarker
