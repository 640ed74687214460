/*
 * Annotation class with binary retention and no explicit target list.
 */
package app.annotations

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.BINARY)
@SinceKotlin("1.2")
internal annotation class BinaryMarker
