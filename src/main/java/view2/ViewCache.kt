/*
 * Runtime-retained annotation choosing a view cache implementation, hash map by default.
 */
package view2

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlinx.android.extensions.CacheImplementation

@Retention(AnnotationRetention.RUNTIME)
annotation class ViewCache(
    val cache: CacheImplementation = CacheImplementation.HASH_MAP
)
